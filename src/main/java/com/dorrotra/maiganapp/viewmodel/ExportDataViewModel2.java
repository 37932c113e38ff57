/*
 * Asks the server whether the user from SaveUtils.getUserId may export data, and reports the
 * answer through LiveData. exportAllowed is posted on code 0 and errorMessage on code -2; any
 * other code shows a message. exporting is true while the request runs.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.AccountUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import androidx.lifecycle.MutableLiveData;
import rx.Subscriber;

public class ExportDataViewModel2 extends BaseViewModel3 {
    public final MutableLiveData<Boolean> exporting = new MutableLiveData<>();
    public final MutableLiveData<Boolean> exportAllowed = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private AccountUseCase accountUseCase;
    public ExportDataViewModel2(Application application) {
        super(application);
        accountUseCase = ((MyApplication)application).getAccountUseCase();


    }
    @Override
    protected void onCleared() {
        super.onCleared();
        accountUseCase.unSubscribe();
    }

    public void checkExportPermission(){
        exporting.setValue(true);

        accountUseCase.canExportData(SaveUtils.getUserId(), new Subscriber<NetResponseEntity>() {

            @Override
            public void onCompleted() {

            }

            // A failed request only clears exporting; no message is shown.
            @Override
            public void onError(Throwable e) {
                System.out.println("123456" + this.getClass().getName());
                e.printStackTrace();
                exporting.setValue(false);

            }

            @Override
            public void onNext(NetResponseEntity response) {
                if (response != null) {
                    if (response.getCode() == 0) {
                        // These use postValue while exporting uses setValue, so observers can see
                        // exporting turn false before exportAllowed or errorMessage arrives.
                        exportAllowed.postValue(true);
                    } else if (response.getCode() == -2) {

                        errorMessage.postValue(response.getMessage());

                    } else {
                        showMessage(response.getMessage());
                    }
                } else {
                    System.out.println("123456" + this.getClass().getName());
                    // A null response is treated as a network error.
                    showMessage(getContext().getString(R.string.network_error));
                }
                hideProgress();
                exporting.setValue(false);



            }
        });
    }
}
