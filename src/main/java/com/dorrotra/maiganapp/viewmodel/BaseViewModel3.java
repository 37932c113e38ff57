/*
 * Shared base for the app's view models: it exposes progress and message state through LiveData,
 * failure signals through observable booleans, and performs login. login runs the account use case
 * on an IO thread and handles the reply on the main thread. On success it stores the token and
 * account, starts background jobs and posts a login event. syncTimeZone compares the device's
 * current offset with the stored one and, when they differ, stores the new one, updates the alert
 * manager and queues a job. Subclasses that override onCleared call super so the login
 * subscription is released.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.response.LoginResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.AccountUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.service.NetJobService;

import app.order.AlertManager;
import bracelet.BraceletServiceFactory;
import event.LoginStateEvent;
import rx.Subscriber;

import java.util.TimeZone;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseViewModel3 extends AndroidViewModel {
    /**
     * Show progress dialog.
     */
    public MutableLiveData<Boolean> showProgress = new MutableLiveData<Boolean>(false);

    /**
     * The body text of the progress dialog.
     */
    public MutableLiveData<String> messageData = new MutableLiveData<>();
    /**
     * Flipped rather than set to true on each login failure. ObservableBoolean notifies only when
     * its value changes, so flipping makes every failure reach observers. Observers should react
     * to the change, not to the value.
     */
    public ObservableBoolean loginFailed = new ObservableBoolean(false);
    /**
     * Flipped on each login network error, for the same reason as loginFailed.
     */
    public ObservableBoolean networkFailed = new ObservableBoolean(false);
    /**
     * Read by the progress view. showProgressWithTitle fills it before showProgress turns true.
     */
    public String subtitle = "";
    public String title = "";


    public BaseViewModel3(@NonNull Application application) {
        super(application);
    }

    public Context getContext() {
        return getApplication();
    }

    public final void hideProgress() {
        showProgress.setValue(false);
    }

    public void syncTimeZone(){
        // -100 is the default passed in, and the code below treats it as nothing stored yet.
        int timeZone = SaveUtils.getTimeZone(-100);
        //获取当前时区
        TimeZone defaultTimeZone = TimeZone.getDefault();
        // Whole hours from the raw offset, which leaves out daylight saving. Integer division
        // truncates: UTC+8 gives 28800000 ms / 1000 / 3600 = 8, and UTC+5:30 gives 5.
        int zoneID = defaultTimeZone.getRawOffset()/1000/3600;
        // The first run only records the zone. The alert and job steps run only when a stored zone
        // differs from the current one.
        if (timeZone == -100){ //未存储时区，直接存储
            SaveUtils.setTimeZone(zoneID);
        }else if (timeZone != zoneID){ //时区和存储时区不一致
            //保存当前时区信息
            SaveUtils.setTimeZone(zoneID);
            // The alert manager is disabled before its zone is updated, and then a job is queued.
            // The job number is passed as given.
            AlertManager alertManager = new BraceletServiceFactory(getApplication()).create();
            alertManager.setEnabled(false);
            alertManager.setTimeZone(zoneID);
            NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 23));
        }
    }


    public void scheduleSync(){
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 14));
    }

    /**
     * login calls this only after the account is saved, so getUserId reads the account just
     * stored. The application is told of the login before any job is queued.
     */
    protected void startBackgroundServices(Context c){
        ((MyApplication) getApplication()).onLogin();
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 2));
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 3));
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 11));
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 9));
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 17));
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 25));
        NetJobService.enqueue(getApplication(), NetJobService.createJob(getApplication(), 29));
        NetJobService.syncUser(getApplication(), SaveUtils.getUserId());
    }

    /**
     * Fetched from the application on the first login. onCleared unsubscribes it only if it was
     * ever fetched.
     */
    private AccountUseCase accountUseCase;
    @Override
    protected void onCleared(){
        if (accountUseCase != null){
            accountUseCase.unSubscribe();
        }
        super.onCleared();
    }

    /**
     * A null reply is ignored. A nonzero code shows the server message and flips loginFailed. Code
     * 0 with no data or no user info flips loginFailed without a message. A thrown error shows the
     * network error text and flips networkFailed.
     */
    public void login(){
        if (accountUseCase == null){
            accountUseCase = ((MyApplication) getApplication()).getAccountUseCase();
        }
        // Work runs on an IO thread and callbacks run on the main thread, which LiveData.setValue
        // in showMessage requires.
        accountUseCase.login(getApplication(), false).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NetResponseEntity<LoginResponseEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        System.out.println("123456"+getClass().getName());
                        showMessage(getApplication().getString(R.string.network_error));
                        networkFailed.set(!networkFailed.get());
                    }

                    @Override
                    public void onNext(NetResponseEntity<LoginResponseEntity> loginResponseEntityNetResponseEntity) {
                        if (loginResponseEntityNetResponseEntity != null){
                            if (loginResponseEntityNetResponseEntity.getCode() != 0){
                                showMessage(loginResponseEntityNetResponseEntity.getMessage());
                                loginFailed.set(!loginFailed.get());
                            }else {
                                LoginResponseEntity data = loginResponseEntityNetResponseEntity.getData();
                                if (data != null){
                                    Log.i("logout", "onNext: "+data);
                                    //保存token
                                    SaveUtils.saveToken(data.getAccessToken(),data.getRefreshToken(),data.getExpiresTime());
                                    //保存个人信息
                                    PersonalInfoEntity userInfo = data.getUserInfo();
                                    // The login type is read from storage, not from the reply, and
                                    // is written back unchanged with the account.
                                    int loginType = SaveUtils.getLoginType(getApplication());
                                    if (userInfo != null){
                                        SaveUtils.saveAccount(getApplication(),userInfo.getAccountGuid(),userInfo.getPhone(),userInfo.getZone(),"",data.getAccessToken(),data.getRefreshToken(),data.getExpiresTime(),loginType);
                                        // Jobs start and the login event is posted only when both
                                        // data and user info are present.
                                        startBackgroundServices(getApplication());
                                        //发送登录成功通知
                                        EventBus.getDefault().post(new LoginStateEvent(true));
                                    }else {
                                        loginFailed.set(!loginFailed.get());
                                    }

                                }else {
                                    loginFailed.set(!loginFailed.get());
                                }
                            }
                        }

                    }
                });
    }

    /**
     * The fields are set before showProgress turns true, so an observer that reacts to it reads
     * the new text.
     */
    public final void showProgressWithTitle(String title,String subtitle) {
        this.subtitle = subtitle;
        this.title = title;
        showProgress.setValue(true);
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void showMessage(String defMessage) {
        messageData.setValue(defMessage);
    }

}
