/*
 * Sends three blood-glucose calibration readings, and separately requests blood-glucose
 * authorization, both for the saved user id. Each is a single network call run on the io
 * scheduler, with its result delivered on the main thread. submitCalibration reports through the
 * calibrationResult LiveData and keeps the returned id in measurementId, which saveCalibrationTime
 * later persists. For that reason saveCalibrationTime should follow a successful calibration.
 * requestAuthority reports through a caller-supplied callback and stores the authorization end
 * time and flag in SaveUtils.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.dorrotra.domain.entity.net.response.BloodGlucoseAuthorEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.RequestData;
import com.dorrotra.domain.interactor.AppConfigUseCase;
import com.dorrotra.domain.interactor.DataUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.tencent.mm.opensdk.utils.Log;

import rx.android.schedulers.AndroidSchedulers;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import com.google.gson.Gson;

public class BloodGlucoseViewModel extends BaseViewModel3 {
    public boolean enabled = true;
    Gson gson = new Gson();
    public final MutableLiveData<Boolean> calibrationResult = new MutableLiveData<>();
    /**
     * Only requestAuthority stores its subscription here; the calibration subscription is not
     * kept.
     */
    private Subscription subscription;
    /**
     * Id returned by the last successful calibration; it stays at the long default 0 until one
     * succeeds.
     */
    private long measurementId;
    private final Application application;
    private final DataUseCase dataUseCase;
    private AppConfigUseCase appConfigUseCase;

    public BloodGlucoseViewModel(Application application) {
        super(application);
        this.application = application;
        // Both use cases come from MyApplication, so the Application passed in must be that class
        // or the cast throws ClassCastException.
        appConfigUseCase = ((MyApplication) application).getAppConfigUseCase();
        dataUseCase = ((MyApplication) application).getDataUseCase();
    }

    /**
     * The readings are passed through without range checks. Observers of calibrationResult get
     * true on an accepted response and false on a transport error. A rejected response only shows
     * its message and posts nothing.
     */
    public void submitCalibration(float fasting,
                                  float onePostFasting,
                                  float twoPostFasting) {
        try {
            RequestData entity = new RequestData();
            entity.setFastingBloodGlucose(fasting);
            entity.setOneFastingBloodGlucose(onePostFasting);
            entity.setTwoFastingBloodGlucose(twoPostFasting);
            entity.setAccountGuid(SaveUtils.getUserId());

            // The request runs on the io scheduler, and the callbacks run on the main thread
            // because LiveData.setValue must be called there.
            dataUseCase.bloodSugarCalibration(entity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleSubscriber<NetResponseEntity<Long>>() {
                        @Override public void onError(Throwable e) {
                            System.out.println("123456"+e.getMessage());
                            showMessage(getContext().getString(R.string.network_error));
                            e.printStackTrace();
                            calibrationResult.setValue(false);
                        }

                        @Override public void onSuccess(NetResponseEntity<Long> response) {
                            // A response counts as accepted only when it reports success and
                            // carries a non-null id.
                            if (response.isSuccess() && response.getData() != null) {
                                measurementId = response.getData();
                                // The readings are stored locally only after the server accepts
                                // them, so the saved values always match the last accepted
                                // calibration.
                                SaveUtils.saveFasting(fasting);
                                SaveUtils.saveOnefasting(onePostFasting);
                                SaveUtils.saveTwofasting(twoPostFasting);
                                calibrationResult.setValue(true);
                            } else {
                                showMessage(response.getMessage());
                            }
                        }
                    });
        } catch (Exception e) {
            Log.d("11",e.toString());
            showMessage("Exception" + e.getMessage());
        }

    }

    public void saveCalibrationTime() {
        SaveUtils.saveCalibrationTime(measurementId);
    }

    /**
     * Each branch of onError and onSuccess calls the callback once, on the main thread. Local
     * state changes only when the response is accepted and its end time parses.
     */
    public void requestAuthority(BloodGlucoseAuthorityCallback callback) {
        subscription = dataUseCase.requestBloodGlucoseAuthority(SaveUtils.getUserId())
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(new SingleSubscriber<NetResponseEntity<BloodGlucoseAuthorEntity>>() {
                           @Override public void onError(Throwable e) {
                               System.out.println("123456"+e.getMessage());
                               showMessage(getContext().getString(R.string.network_error));
                               e.printStackTrace();
                               callback.onResult(false);
                           }

                           @Override public void onSuccess(NetResponseEntity<BloodGlucoseAuthorEntity> response) {
                               if (response.isSuccess() && response.getData() != null) {
                                   // The end time goes through its text form. For example, 42
                                   // becomes "42" and is parsed back to 42, and a null end time is
                                   // stored as 0.
                                   String stamp = response.getData().getEndTime() != null
                                                  ? String.valueOf(response.getData().getEndTime())
                                                  : String.valueOf(0L);
                                   try {
                                       // The time is saved before the authorized flag, and true is
                                       // reported only after both writes. If the text is not a
                                       // plain long, it lands in the catch and reports false.
                                       SaveUtils.setBloodGlucoseAuthorTime(Long.parseLong(stamp));
                                       SaveUtils.setBloodGlucoseAuthorized(true);
                                       callback.onResult(true);
                                   } catch (NumberFormatException ex) {
                                       ex.printStackTrace();
                                       callback.onResult(false);
                                   }
                               } else {
                                   showMessage(response.getMessage());
                                   callback.onResult(false);
                               }
                           }
                       });
    }

    public interface BloodGlucoseAuthorityCallback {
        void onResult(boolean allowed);
    }

}
