/*
 * Exports the signed-in user's data after checking an email verification code and password, and
 * requests that code by email. sendEmailCode clears codeSendFailed, then sets it from the outcome.
 * exportUserData shows a progress dialog and sets exporting while its request runs. On success it
 * posts the returned text to exportedData. Both the error path and the response path clear the
 * progress dialog and exporting.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.dorrotra.domain.entity.net.request.ExportDataRequestEntity;
import com.dorrotra.domain.entity.net.request.GetEmailVerificationCodeEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.AccountUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import rx.Subscriber;

public class ExportDataViewModel extends BaseViewModel3 {
    public final ObservableBoolean sendingCode = new ObservableBoolean(false);
    public final ObservableBoolean exporting = new ObservableBoolean(false);
    /**
     * Receives the export text on a code 0 response. A null payload is posted as an empty string,
     * so observers get a non-null value.
     */
    public final MutableLiveData<String> exportedData = new MutableLiveData<>();
    public final MutableLiveData<String> exportPath = new MutableLiveData<>();
    public final ObservableBoolean codeSendFailed = new ObservableBoolean(false);
    private AccountUseCase accountUseCase;

    public ExportDataViewModel(Application application) {
        super(application);
        accountUseCase = ((MyApplication) application).getAccountUseCase();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        accountUseCase.unSubscribe();
    }

    /**
     * Trims both inputs before building the request. The user id comes from SaveUtils.getUserId().
     * A nonzero code shows the server message and posts nothing. A null response only prints, but
     * it still clears the progress dialog and exporting.
     */
    public void exportUserData(String code, String password) {
        code = code.trim();
        password = password.trim();
        showProgressWithTitle(getApplication().getString(R.string.export_data_verifying), getApplication().getString(R.string.please_wait));
        ExportDataRequestEntity entity = new ExportDataRequestEntity(SaveUtils.getUserId(),
                code, password);
        exporting.set(true);
        accountUseCase.exportData(entity, new Subscriber<NetResponseEntity<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("123456" + this.getClass().getName());
                hideProgress();
                e.printStackTrace();
                exporting.set(false);
            }

            @Override
            public void onNext(NetResponseEntity<String> resp) {
                if (resp != null) {
                    if (resp.getCode() == 0) {
                        String info = resp.getData();
                        if (info == null) {
                            info = "";
                        }
                        // postValue works from any thread and delivers the value on the main
                        // thread.
                        exportedData.postValue(info);
                    } else {
                        showMessage(resp.getMessage());
                    }
                } else {
                    System.out.println("123456" + this.getClass().getName());
                }
                hideProgress();
                exporting.set(false);
            }
        });
    }

    /**
     * Clears the failure flag before each send so a previous failure does not linger. The flag
     * becomes true on a network error or a nonzero response code. The server message is shown for
     * every non-null response, whether it succeeded or failed.
     */
    public void sendEmailCode(String email) {
        codeSendFailed.set(false);
        accountUseCase.getEmailVerificationCode(
                new GetEmailVerificationCodeEntity(
                        email,
                        1), new Subscriber<NetResponseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        codeSendFailed.set(true);
                        System.out.println("123456" + this.getClass().getName());
                    }

                    @Override
                    public void onNext(NetResponseEntity resp) {
                        Log.i("viewModel", "onNext: " + resp);
                        if (resp != null) {
                            codeSendFailed.set(resp.getCode() != 0);
                            showMessage(resp.getMessage());
                        } else {
                            System.out.println("123456" + this.getClass().getName());
                        }
                    }
                });
    }
}
