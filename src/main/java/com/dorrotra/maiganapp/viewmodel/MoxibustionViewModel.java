/*
 * Backs the moxibustion page. loadPageStatus fetches the combined status for a device into
 * moxibustionStatus and statusLiveData. Later steps (binding a device, starting use, choosing a
 * course week, marking the plan read) change that same model object and publish it again.
 * loadPageStatus, bindDevice and startUsingMoxibustion raise loading at the start and lower it in
 * their callbacks. openBuyPage prefers a URL cached through SaveUtils and otherwise asks
 * AppConfigUseCase for one, caching the answer.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.model.MoxibustionModel;
import app.model.MoxibustionWeekModel;

import com.dorrotra.domain.entity.net.response.MoxibustionCombinedResponse;
import com.dorrotra.domain.entity.net.response.MoxibustionWeekPlanResponse;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.NetworkUrlResponse;
import com.dorrotra.domain.interactor.AppConfigUseCase;
import com.dorrotra.domain.interactor.MoxibustionUseCase;
import com.dorrotra.domain.rx.GoToLoginEvent;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import rx.Subscriber;
import org.greenrobot.eventbus.EventBus;

public class MoxibustionViewModel extends BaseViewModel2 {

    private final MoxibustionUseCase moxibustionUseCase;
    private final AppConfigUseCase appConfigUseCase;

    public MutableLiveData<MoxibustionModel> statusLiveData = new MutableLiveData<>();
    /**
     * The single model instance. Every later update changes it in place and publishes it again, so
     * observers receive this same object each time.
     */
    public MoxibustionModel moxibustionStatus;

    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> planVisible = new MutableLiveData<>(false);
    /**
     * Receives either a URL or the literal "error" when the URL request fails.
     */
    public MutableLiveData<String> buyUrl = new MutableLiveData<>();

    public MoxibustionViewModel(Application application) {
        super(application);
        MyApplication app = (MyApplication) application;
        moxibustionUseCase = app.getMoxibustionUseCase();
        appConfigUseCase = app.getAppConfigUseCase();
    }

    public void loadPageStatus(String deviceGuid) {
        loading.setValue(true);

        moxibustionUseCase.getMoxibustionPageStatus(SaveUtils.getUserId(), deviceGuid,
                new Subscriber<NetResponseEntity<MoxibustionCombinedResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loading.setValue(false);
                        // A request error and a code-0 response with no data both publish null. A
                        // non-zero code publishes nothing and only clears loading.
                        statusLiveData.setValue(null);
                    }

                    @Override
                    public void onNext(NetResponseEntity<MoxibustionCombinedResponse> responseEntity) {
                        loading.setValue(false);
                        if (responseEntity.getCode() == 0) {
                            MoxibustionCombinedResponse data = responseEntity.getData();
                            if (data != null) {
                                moxibustionStatus = new MoxibustionModel(data);
                                statusLiveData.setValue(moxibustionStatus);
                            } else {
                                statusLiveData.setValue(null);
                            }
                        }
                    }
                });
    }

    public void openBuyPage() {
        String cachedUrl = SaveUtils.getMoxibustionBuyUrl();
        // A non-empty cached URL skips the request and is set synchronously; otherwise the result
        // arrives later through postValue.
        if (!TextUtils.isEmpty(cachedUrl)) {
            buyUrl.setValue(cachedUrl);
            return;
        }
        appConfigUseCase.getNetworkUrl(SaveUtils.getUserId(), "moxibus", new Subscriber<NetResponseEntity<NetworkUrlResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                buyUrl.postValue("error");
            }

            @Override
            public void onNext(NetResponseEntity<NetworkUrlResponse> urlResponse) {
                // An unsuccessful response stops here with nothing posted. A successful one caches
                // the URL even when it is empty, but only a non-empty URL is posted.
                if (!urlResponse.isSuccess()) return;
                if (urlResponse.getData() != null) {
                    String url = urlResponse.getData().getUrl();
                    SaveUtils.setMoxibustionBuyUrl(url);
                    if (!TextUtils.isEmpty(url)) {
                        buyUrl.postValue(url);
                    }
                }
            }
        });
    }

    public void showPlan() {
        planVisible.setValue(true);
    }

    public void updateCourseIndex(int index) {
        // The week plan does the selecting, and the whole status model is posted again so
        // observers redraw.
        moxibustionStatus.weekPlan.selectIndex(index);
        statusLiveData.postValue(moxibustionStatus);
    }

    public void markPlanRead() {
        if (moxibustionStatus == null) return;
        // Sends only when a status, a week plan and its guid all exist. Both the reply and any
        // error are ignored.
        if (moxibustionStatus.weekPlan != null && moxibustionStatus.weekPlan.guid != null) {
            moxibustionUseCase.markRead(moxibustionStatus.weekPlan.guid, new Subscriber<NetResponseEntity>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(NetResponseEntity netResponseEntity) {

                }
            });
        }

    }

    public void bindDevice(String deviceCode) {
        loading.setValue(true);

        moxibustionUseCase.bindMoxibustion(SaveUtils.getUserId(), deviceCode,
                new Subscriber<NetResponseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.setValue(false);
                        e.printStackTrace();
                        showMessage(getApplication().getString(R.string.network_error_try_later));
                    }

                    @Override
                    public void onNext(NetResponseEntity responseEntity) {
                        loading.setValue(false);
                        // On success the local model is marked bound without reloading from the
                        // server, published again, and the plan is made visible through showPlan.
                        if (responseEntity.isSuccess()) {
                            showMessage(getApplication().getString(R.string.moxibustion_scan_succeed));
                            moxibustionStatus.bound = true;
                            statusLiveData.postValue(moxibustionStatus);
                            showPlan();
                        } else {
                            responseEntity.getMessage();
                            showMessage(responseEntity.getMessage());
                        }
                    }
                });
    }

    public void startUsingMoxibustion() {
        loading.setValue(true);

        moxibustionUseCase.usingMoxibustion(SaveUtils.getUserId(), new Subscriber<NetResponseEntity<MoxibustionWeekPlanResponse>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                loading.setValue(false);
                // On error, the current model is published again without changes.
                statusLiveData.setValue(moxibustionStatus);
            }

            @Override
            public void onNext(NetResponseEntity<MoxibustionWeekPlanResponse> response) {
                loading.setValue(false);
                if (response.isSuccess()) {
                    // Success sets inUse, and replaces weekPlan only when the reply carries one;
                    // otherwise the old week plan is kept. SaveUtils.usingMoxibustion is called
                    // after publishing.
                    moxibustionStatus.inUse = true;
                    MoxibustionWeekPlanResponse data = response.getData();
                    if (data != null) {
                        moxibustionStatus.weekPlan = new MoxibustionWeekModel(data);
                    }
                    statusLiveData.setValue(moxibustionStatus);
                    SaveUtils.usingMoxibustion();
                } else {
                    // Code 40_101 posts a GoToLoginEvent on the default EventBus instead of
                    // showing a message; any other failure shows the server message.
                    if (response.getCode() == 40_101) {
                        EventBus.getDefault().post(new GoToLoginEvent());
                    } else
                        showMessage(response.getMessage());
                }
            }
        });
    }
}
