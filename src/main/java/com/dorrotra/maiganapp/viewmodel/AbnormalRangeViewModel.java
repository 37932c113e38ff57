package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.ThresholdRequestEntity;
import com.dorrotra.domain.interactor.ExceptionUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.data.model.ThresholdModel;

import app.mapper.ThresholdConverter;
import rx.Subscriber;

/**
 * Edits one pair of blood-pressure alert limits of a ThresholdModel: type 0 the ps pair, type 1 the
 * pd pair. The values are {lower, upper}; 0 means no limit.
 */
public class AbnormalRangeViewModel extends BaseViewModel3 {
    private ExceptionUseCase thresholdUseCase;
    public ThresholdModel thresholdModel;
    public final ObservableField<String> title = new ObservableField<>("");
    /**
     * Flipped once the server has taken the limits; thresholdModel then holds what it saved.
     */
    public final ObservableBoolean saveSuccess = new ObservableBoolean(false);
    private int type;
    private int[] values;

    public AbnormalRangeViewModel(@NonNull Application application) {
        super(application);
        thresholdUseCase = ((MyApplication) application).getExceptionUseCase();
    }

    public void setType(int type) {
        this.type = type;
    }

    public int[] getValues() {
        return values;
    }

    public void setValues(int[] values) {
        this.values = values;
    }

    /**
     * Writes the values into the pair of thresholdModel that the type names, then sends the whole
     * model to the server. A failed save leaves the screen open with the server's message.
     */
    public void save() {
        if (type == 0) {
            thresholdModel.psLowerLimit = values[0];
            thresholdModel.psUpperLimit = values[1];
        } else {
            thresholdModel.pdLowerLimit = values[0];
            thresholdModel.pdUpperLimit = values[1];
        }
        ThresholdRequestEntity params = ThresholdConverter.toRequestEntity(thresholdModel);
        params.setAccountGuid(SaveUtils.getUserId(getApplication()));
        thresholdUseCase.setThreshold(params, new Subscriber<NetResponseEntity<ThresholdRequestEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showMessage(getApplication().getString(R.string.network_error));
            }

            @Override
            public void onNext(NetResponseEntity<ThresholdRequestEntity> response) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        thresholdModel = ThresholdConverter.toModel(response.getData());
                    }
                    saveSuccess.set(!saveSuccess.get());
                } else {
                    showMessage(response.getMessage());
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        thresholdUseCase.unSubscribe();
        super.onCleared();
    }
}
