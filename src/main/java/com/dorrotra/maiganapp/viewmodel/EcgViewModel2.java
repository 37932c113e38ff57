/*
 * Holds what an ECG screen shows. The constructor turns the locally stored user profile into
 * display strings and takes the ECG use case from the application. setModel stores an entity,
 * checks whether it belongs to the signed-in user, cuts its samples into chart-sized segments and
 * flips refreshTrigger so bound views redraw. The segment size is read from isHorizontalScroll
 * during setModel, so that flag must be set before the model arrives.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.databinding.ObservableBoolean;

import com.dorrotra.domain.entity.UserInfo;
import com.dorrotra.domain.entity.database.EcgDataEntity;
import com.dorrotra.domain.interactor.EcgUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import app.share.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EcgViewModel2 extends BaseViewModel3 {
    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    public final ObservableBoolean refreshTrigger = new ObservableBoolean(false);
    public final ObservableBoolean isEmptyData = new ObservableBoolean(false);
    public final ObservableBoolean isHorizontalScroll = new ObservableBoolean(false);
    public final ObservableBoolean isOwner = new ObservableBoolean(false);

    public EcgDataEntity ecgEntity;
    public boolean isReady = false;

    private EcgUseCase ecgUseCase;

    public String userName;
    public String userAge;
    public String userSex;
    public String userHeight;
    public String userWeight;

    public EcgViewModel2(Application application) {
        super(application);

        MyApplication app = (MyApplication) application;
        ecgUseCase = app.getEcgUseCase();

        UserInfo userInfo = UserInfo.getLocalUserInfo(application);
        userName = userInfo.getName();
        userAge = String.valueOf(userInfo.getAge(application));
        // Sex code 1 maps to the man string, 2 to the woman string, and any other value to the
        // undisclosed label.
        if (userInfo.getSex() == 1)
            userSex = application.getString(R.string.man);
        else if (userInfo.getSex() == 2)
            userSex = application.getString(R.string.woman);
        else
            userSex = application.getString(R.string.sex_secret);

        // Height and weight are rounded to the nearest whole number before becoming text, so 172.6
        // shows as "173".
        userHeight = String.valueOf(Math.round(userInfo.getHeight()));
        userWeight = String.valueOf(Math.round(userInfo.getWeight()));
    }

    /**
     * Cleared and refilled by splitData on each setModel; each entry is one chart-width slice of
     * the samples.
     */
    public List<float[]> segments = new ArrayList<>();

    private void splitData(EcgDataEntity ecgDataEntity) {
        segments.clear();
        float[] data = ecgDataEntity.getEcgData();
        // Horizontal-scroll mode sizes slices from the fixed horizontal chart width; otherwise the
        // screen width is used. ScreenUtils converts either width to a point count.
        int splitSize = isHorizontalScroll.get() ?
                ScreenUtils.getPointCount(getApplication().getResources().getDimensionPixelSize(R.dimen.ecg_horizontal_width)) :
                ScreenUtils.getScreenPointCount(getApplication());

        int length;
        // length is assigned inside the body before the increment uses it. For example, 2500
        // samples with a split size of 1000 give slices of 1000, 1000 and 500; an empty array
        // gives no slices.
        for (int i = 0; i < data.length; i += length) {
            length = Math.min(data.length - i, splitSize);
            // Stops the loop when the split size is zero or negative; otherwise i would never
            // advance.
            if (length <= 0)
                break;
            // The step below overwrites the first copied sample instead of adding one, so each
            // slice keeps its length of at most splitSize.
            float[] segment = new float[length];
            System.arraycopy(data, i, segment, 0, length);
            // 每段首点取上一段的末点，使相邻段连续
            if (i == 0)
                segment[0] = data[i];
            else
                segment[0] = data[i - 1];
            segments.add(segment);
        }
    }

    @Override
    protected void onCleared() {
        Log.i("viewModel", "onCleared: ");
        super.onCleared();
        ecgUseCase.unSubscribe();
    }

    public void setModel(EcgDataEntity model) {
        Log.i("viewModel", "setModel: " + model);
        // Objects.equals treats two nulls as equal, so a missing id on both sides also counts as
        // owned.
        isOwner.set(Objects.equals(model.userId, SaveUtils.getUserId(getApplication())));

        ecgEntity = model;
        splitData(model);
        // Toggling instead of setting true makes every call fire a change, even a repeat call.
        refreshTrigger.set(!refreshTrigger.get());
    }
}
