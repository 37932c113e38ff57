/*
 * Queries and revokes the current user's calibration through CalibrationUseCase and exposes the
 * outcomes as LiveData. Both calls use the saved user id. A response code of 0 is success and any
 * other code is shown as a message, while errors are only printed and leave every LiveData
 * unchanged.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import com.dorrotra.domain.entity.net.response.CalibrationStatusResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.CalibrationUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import androidx.lifecycle.MutableLiveData;
import rx.Subscriber;

public class CalibrationViewModel extends BaseViewModel3 {

  public final MutableLiveData<Boolean> needCalibration =
          new MutableLiveData<>();

  public final MutableLiveData<Boolean> calibrationStatus =
      new MutableLiveData<>();

  public final MutableLiveData<Boolean> calibratedState =
      new MutableLiveData<>();

  public final MutableLiveData<Boolean> revokeResult =
      new MutableLiveData<>();

  private CalibrationUseCase calibrationUseCase;

  public CalibrationViewModel(Application application) {
    super(application);
    calibrationUseCase = ((MyApplication) application).getCalibrationUseCase();
  }

  /**
   * On success with data, needCalibration is set true only when the user is not calibrated and is
   * never reset here, while calibratedState is posted with the flag. Missing data posts false.
   */
  public void loadCalibrationStatus() {
    calibrationUseCase.getCalibrateStatus(SaveUtils.getUserId(),
        new Subscriber<NetResponseEntity<CalibrationStatusResponseEntity>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            System.out.println("123456"+getClass().getName());

          }

          @Override
          public void onNext(NetResponseEntity<CalibrationStatusResponseEntity> entity) {
            if (entity.getCode() == 0) {
              CalibrationStatusResponseEntity calibrationData = entity.getData();
              if(calibrationData!= null ) {
                if(!calibrationData.isCalibrated()) {
                  needCalibration.setValue(true);
                }

                // postValue hands the value to the main thread later, unlike the setValue above,
                // which applies immediately.
                calibratedState.postValue(calibrationData.isCalibrated());
              } else {
                calibratedState.postValue(false);
              }
            } else {
              showMessage(entity.getMessage());
            }
          }
        });
  }


  /**
   * revokeResult only ever receives true. A failed code shows the server message, and an error
   * changes nothing.
   */
  public void revokeCalibration() {
    calibrationUseCase.getRevokeCalibrate(SaveUtils.getUserId(),
            new Subscriber<NetResponseEntity>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
                System.out.println("123456"+getClass().getName());

              }

              @Override
              public void onNext(NetResponseEntity entity) {
                if (entity.getCode() == 0) {
                  revokeResult.setValue(true);
                } else {
                  showMessage(entity.getMessage());
                }
              }
            });
  }

}
