/*
 * Collects one remark and saves it on commit. The glucose photo is uploaded on an IO thread, and
 * its reply is handled on the main thread: the returned address replaces glucoseImage. commit
 * first checks that a glucose value has its status, then builds pwRemark. It sends only the text,
 * with the record and user ids, to the server. Only after the server accepts does it write the
 * full remark, glucose fields included, to the local database and raise finishEvent. glucoseStatus
 * stays set between commits, so an earlier choice still counts when a later call passes -1.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorrotra.domain.entity.net.request.SetPwMarkRequestEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.DataUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.data.model.PwRemarkModel;

import java.io.File;

import app.data.net.FileNetRepository;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The remark of one pulse-wave measurement (MeasurePwResultRemarkActivity): the text, and where the
 * measurement shows glucose, the glucose value, its photo, the measuring status (-2..-5) and method
 * (0, 1); -1 stands for none chosen. commit saves the remark on the server and on the phone, then
 * finishEvent closes the screen with pwRemark.
 */
public class CommentViewModel extends BaseViewModel3 {
    /**
     * Only handed out by getMaxRemarkLength; commit itself does not cut or check the remark's
     * length.
     */
    private static final int MAX_REMARK_LENGTH = 200;

    public final MutableLiveData<Boolean> finishEvent = new MutableLiveData<>(false);
    public final MutableLiveData<String> glucoseImage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showWarning = new MutableLiveData<>(false);
    public PwRemarkModel pwRemark;
    /**
     * Kept across commits: after a commit with status 3, a later commit with statusCode -1 still
     * uses 3.
     */
    public int glucoseStatus = -1;

    private final DataUseCase dataUseCase;
    private String recordId;
    private boolean showGlucose;
    private float glucoseValue;

    public CommentViewModel(@NonNull Application application) {
        super(application);
        dataUseCase = ((MyApplication) application).getDataUseCase();
    }

    public int getMaxRemarkLength() {
        return MAX_REMARK_LENGTH;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setShowGlucose(boolean showGlucose) {
        this.showGlucose = showGlucose;
    }

    /**
     * The address of the glucose photo, as saved with the remark or as the upload returned it.
     */
    public void updateRemark(String filePath) {
        glucoseImage.setValue(filePath);
    }

    public void updateGlucoseValue(float value) {
        glucoseValue = value;
    }

    /**
     * 0 while no value is set.
     */
    public float getGlucoseValue() {
        return glucoseValue;
    }

    public void uploadGlucoseImage(File file) {
        new FileNetRepository(getApplication()).uploadFile(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NetResponseEntity<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(getApplication().getString(R.string.upload_image_fail));
                    }

                    @Override
                    public void onNext(NetResponseEntity<String> response) {
                        // Code 0 is success, and the returned data becomes the photo address; a
                        // null reply or any other code gives the same failure toast as a network
                        // error.
                        if (response != null && response.getCode() == 0) {
                            glucoseImage.setValue(response.getData());
                        } else {
                            showMessage(getApplication().getString(R.string.upload_image_fail));
                        }
                    }
                });
    }

    /**
     * A glucose value needs its measuring status: without one only showWarning is raised and
     * nothing is saved.
     */
    public void commit(final String remark, int statusCode, final int methodIndex) {
        // -1 means the screen chose no new status, so the one kept from before stays.
        if (statusCode != -1) {
            glucoseStatus = statusCode;
        }
        // With showGlucose true, glucoseValue 5.6 and no status, the warning shows and nothing is
        // sent; with glucoseValue 0 no status is needed.
        if (showGlucose && glucoseValue > 0 && glucoseStatus == -1) {
            showWarning.setValue(true);
            return;
        }
        showWarning.setValue(false);
        // Copied into finals so that the reply handler writes the same photo and status that went
        // into pwRemark, even if the fields change while the request runs.
        final String image = glucoseImage.getValue();
        final int status = glucoseStatus;
        // A zero glucose value and a -1 status or method become null in the model.
        pwRemark = new PwRemarkModel(recordId, showGlucose, remark, glucoseValue > 0 ? glucoseValue : null, image,
                status == -1 ? null : status, methodIndex == -1 ? null : methodIndex);
        dataUseCase.setPwRemark(new SetPwMarkRequestEntity(recordId, SaveUtils.getUserId(), remark),
                new Subscriber<NetResponseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(getApplication().getString(R.string.network_error));
                    }

                    @Override
                    public void onNext(NetResponseEntity response) {
                        if (response != null && response.getCode() == 0) {
                            // The database gets the raw values (glucose 0, status or method -1)
                            // rather than pwRemark's nulls.
                            dataUseCase.updateRemarkInDB(recordId, remark, glucoseValue, image, status, methodIndex);
                            finishEvent.setValue(true);
                        } else if (response != null) {
                            showMessage(response.getMessage());
                        }
                    }
                });
    }
}
