/*
 * Drives a profile tab. From local data, loadAllSections builds the menu lists, the user name and
 * avatar, the WeChat and QQ binding text, and the bracelet sync state. loadServiceData fetches
 * service companies and bought services from the server and reads the stored glucose authorization
 * flag. Binding an account sends stored credentials with the third-party ids, then reloads
 * personal info from the server, saves it locally and reads it back into the display fields.
 * Choosing a company runs checkServiceAuthority, which posts either a page URL to serviceUrl or
 * the company to pendingService. reportState must be set before loadMineItems, because it is read
 * only while that list is built.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.dorrotra.domain.entity.UserInfo;
import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.request.BindAccountRequestEntity;
import com.dorrotra.domain.entity.net.response.BindAccountResponseEntity;
import com.dorrotra.domain.entity.net.response.BoughtServiceResponseEntity;
import com.dorrotra.domain.entity.net.response.CheckServiceAuthorityResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.ServiceCompanyResponseEntity;
import com.dorrotra.domain.interactor.AccountUseCase;
import com.dorrotra.domain.interactor.PersonalInfoUseCase;
import com.dorrotra.domain.interactor.ServeUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import app.mapper.BoughtServiceMapper;
import app.mapper.ServiceCompanyMapper;
import app.model.CompanyModel;
import app.model.MineMenuItem;
import app.model.ServiceModel;
import app.order.AlertManager;
import bracelet.BraceletServiceFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineViewModel extends BaseViewModel2 {
    public androidx.lifecycle.MutableLiveData<List<MineMenuItem>> mineItems = new androidx.lifecycle.MutableLiveData<>();

    public androidx.lifecycle.MutableLiveData<List<MineMenuItem>> measureItems = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<List<MineMenuItem>> helpItems = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<List<CompanyModel>> serviceCompanies = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Receives a company the user may not open yet: any auth status other than 1 or 2, or a code-0
     * reply without data.
     */
    public androidx.lifecycle.MutableLiveData<CompanyModel> pendingService = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Full page address built by openServiceUrl.
     */
    public androidx.lifecycle.MutableLiveData<String> serviceUrl = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<String> accountText = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<List<ServiceModel>> boughtServices = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<String> userName = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Both binding texts hold the stored nickname, or the not-bound string when none is stored.
     */
    public androidx.lifecycle.MutableLiveData<String> qqBindText = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<String> weChatBindText = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<String> avatarUrl = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Mirrors whether a bracelet is bound, as set by loadSyncState.
     */
    public androidx.lifecycle.MutableLiveData<Boolean> syncEnabled = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Busy flag shared by loadPersonalInfo and bindAccount.
     */
    public androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Always written together by loadGlucoseAuthorization, with opposite values.
     */
    public androidx.lifecycle.MutableLiveData<Boolean> bloodGlucoseAuthorized = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> bloodGlucoseUnauthorized = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Left unchanged when no bracelet is bound; empty when one is bound but has never synced.
     */
    public androidx.lifecycle.MutableLiveData<String> syncTimeText = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> dataLoaded = new androidx.lifecycle.MutableLiveData<>();
    /**
     * 0 by default; loadMineItems gives the weekly report entry a true last flag only while this
     * is 0.
     */
    private int reportState = 0;
    /**
     * Bracelet store; its bound state gates the sync section and the alarm menu entry.
     */
    private AlertManager syncStorage;
    private PersonalInfoUseCase personalInfoUseCase;
    private AccountUseCase accountUseCase;
    private ServeUseCase serveUseCase;

    public MineViewModel(Application context) {
        super(context);
        syncStorage = new BraceletServiceFactory(context).create();
        MyApplication app = (MyApplication) context;
        personalInfoUseCase = app.getPersonalInfoUseCase();
        accountUseCase = app.getAccountUseCase();
        serveUseCase = app.getServeUseCase();
        dataLoaded.setValue(false);
    }

    /**
     * Fixed three-entry help list that no condition changes.
     */
    private void loadHelpItems() {
        List<MineMenuItem> items = new ArrayList<>();
        items.add(new MineMenuItem(209, getApplication().getString(R.string.mine_useguid), R.drawable.mine_use, true));
        items.add(new MineMenuItem(210, getApplication().getString(R.string.mine_questions), R.drawable.mine_questions, true));
        items.add(new MineMenuItem(211, getApplication().getString(R.string.mine_service), R.drawable.mine_service, true));
        helpItems.setValue(items);
    }

    /**
     * Three fixed entries, plus the alarm entry only while a bracelet is bound, so calling this
     * again after binding or unbinding changes the list.
     */
    private void loadMeasureItems() {
        List<MineMenuItem> items = new ArrayList<>();
        items.add(new MineMenuItem(217, getApplication().getString(R.string.mine_weight_update), R.drawable.mine_weight, true));
        items.add(new MineMenuItem(701, getApplication().getString(R.string.mine_disease_update), R.drawable.mine_disease_history, true));
        items.add(new MineMenuItem(53, getApplication().getString(R.string.mine_font_size), R.drawable.mine_font_size, true));
        if (isSyncEnabled()) {
            items.add(new MineMenuItem(349, getApplication().getString(R.string.mine_measure_alarm), R.drawable.mine_vibrate, true));
        }
        measureItems.setValue(items);
    }

    /**
     * Appends phone, zone and code query parameters, plus serviceCode when the company has a
     * featured service. With phone 100, zone 86 and an empty code, the result is pageUrl +
     * "?phone=100&zone=86&code=".
     */
    private void openServiceUrl(CompanyModel companyModel, String c) {
        String suffix;
        if (companyModel.featuredService == null) {
            suffix = "?phone=" + SaveUtils.getPhone(getApplication()) + "&zone=" + SaveUtils.getZone(getApplication()) + "&code=" + c;
        } else {
            suffix = "?phone=" + SaveUtils.getPhone(getApplication()) + "&zone=" + SaveUtils.getZone(getApplication()) + "&code="
                    + c + "&serviceCode=" + companyModel.featuredService.serviceCode;
        }
        serviceUrl.setValue(companyModel.pageUrl + suffix);
    }

    /**
     * Fetches the profile for the stored user. On code 0 with data, it saves the profile through
     * both SaveUtils and UserInfo before calling loadUserInfo, which reads from local storage, so
     * this order matters. A non-zero code shows the server message, and loading is cleared on
     * every reply or error.
     */
    private void loadPersonalInfo() {
        loading.setValue(true);
        personalInfoUseCase.getInfo(0, SaveUtils.getUserId(getApplication()), new Subscriber<NetResponseEntity<PersonalInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                loading.setValue(false);
            }

            @Override
            public void onNext(NetResponseEntity<PersonalInfoEntity> responseEntity) {
                if (responseEntity.getCode() == 0) {
                    PersonalInfoEntity entity = responseEntity.getData();
                    if (entity != null) {
                        SaveUtils.savePersonalInfo(getApplication(), entity);
                        UserInfo.saveLocalUserInfo(getApplication(), entity);
                        loadUserInfo();
                    }
                } else {
                    showMessage(responseEntity.getMessage());
                }
                loading.setValue(false);
            }
        });
    }

    /**
     * A lastSyncTime of 0 means the bracelet has never synced and gives empty text instead of a
     * formatted date.
     */
    private void loadSyncState() {
        if (syncStorage.isBound()) {
            long lastSyncTime = syncStorage.getLastSyncTime();
            String lastSyncTimeText;
            if (lastSyncTime != 0) {
                lastSyncTimeText = String.format(Locale.getDefault(), getApplication().getString(R.string.i_sync_time), DateFormat.format("yyyy-MM-dd HH:mm:ss", lastSyncTime));
            } else {
                lastSyncTimeText = "";
            }
            syncEnabled.setValue(true);
            syncTimeText.setValue(lastSyncTimeText);
        } else {
            syncEnabled.setValue(false);
        }
    }

    /**
     * Everything here is read from local storage; TextUtils.isEmpty treats a null name the same as
     * an empty one.
     */
    private void loadUserInfo() {
        UserInfo info = UserInfo.getLocalUserInfo(getApplication());
        userName.setValue(info.getName());
        avatarUrl.setValue(info.getAvatarUrl());
        String weChatName = SaveUtils.getWeChatName();
        String qqName = SaveUtils.getQQName();
        if (TextUtils.isEmpty(weChatName)) {
            weChatName = getApplication().getString(R.string.not_bond);
        }
        weChatBindText.setValue(weChatName);
        if (TextUtils.isEmpty(qqName)) {
            qqName = getApplication().getString(R.string.not_bond);
        }
        qqBindText.setValue(qqName);
    }

    /**
     * An error and a non-zero code both post an empty list, so observers always get a list; only
     * the non-zero code shows the server message.
     */
    public void loadServiceCompanies() {
        serveUseCase.getCompanies(SaveUtils.getUserId(), new Subscriber<NetResponseEntity<List<ServiceCompanyResponseEntity>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                System.out.println("123456" + getClass().getName());
                serviceCompanies.setValue(new ArrayList<>());
            }

            @Override
            public void onNext(NetResponseEntity<List<ServiceCompanyResponseEntity>> entity) {
                if (entity.getCode() == 0) {
                    List<CompanyModel> companies = ServiceCompanyMapper.transform(entity.getData());
                    serviceCompanies.setValue(companies);
                } else {
                    serviceCompanies.setValue(new ArrayList<>());
                    showMessage(entity.getMessage());
                }
            }
        });
    }

    /**
     * Builds every local section synchronously in this order, without any request. loadMineItems
     * uses reportState and the stored glucose flag as they are at call time.
     */
    public void loadAllSections() {
        loadMineItems();
        loadUserInfo();
        loadMeasureItems();
        loadHelpItems();
        loadSyncState();
    }

    public boolean isBloodGlucoseAuthorized() {
        return SaveUtils.isBloodGlucoseAuthorized();
    }

    public boolean isMale() {
        return UserInfo.getLocalUserInfo(getApplication()).getSex() == 1;
    }

    public String getDeviceModel() {
        return syncStorage.getDeviceModel();
    }

    public boolean isSyncEnabled() {
        return syncStorage.isBound();
    }

    /**
     * Posts the stored flag and its negation, so exactly one of the two is true afterwards.
     */
    public void loadGlucoseAuthorization() {
        boolean authorized = SaveUtils.isBloodGlucoseAuthorized();
        bloodGlucoseUnauthorized.setValue(!authorized);
        bloodGlucoseAuthorized.setValue(authorized);
    }

    public void setReportState(int reportState) {
        this.reportState = reportState;
    }

    /**
     * Unsubscribes the personal-info and account use cases.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        personalInfoUseCase.unSubscribe();
        accountUseCase.unSubscribe();
    }

    /**
     * The request runs on the io scheduler and is observed on the main thread, which lets the
     * callbacks call setValue. On success the busy flag clears, a success message is shown, and
     * loadPersonalInfo sets the flag again while it reads the new binding from the server.
     */
    public void bindAccount(BindAccountRequestEntity entity) {
        loading.setValue(true);
        accountUseCase.bindAccount(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NetResponseEntity<BindAccountResponseEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loading.setValue(false);
                        System.out.println("123456" + getClass().getName());
                    }

                    @Override
                    public void onNext(NetResponseEntity<BindAccountResponseEntity> responseEntity) {
                        loading.setValue(false);
                        if (responseEntity.getCode() == 0) {
                            showMessage(getApplication().getString(R.string.bind_wechat_or_qq_success));
                            loadPersonalInfo();
                        } else {
                            showMessage(responseEntity.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends bind type 2 with the stored login type, user id, phone, password and zone.
     */
    public void bindWechat(String openId, String unionId, String accessToken, String nickName, String avatarUrl) {
        BindAccountRequestEntity request = new BindAccountRequestEntity();
        request.setAccessToken(accessToken);
        request.setAvatarUrl(avatarUrl);
        request.setNickName(nickName);
        request.setLoginType(SaveUtils.getLoginType(getApplication()));
        request.setOpenId(openId);
        request.setUnionId(unionId);
        request.setAccountGuid(SaveUtils.getUserId(getApplication()));
        request.setBindAccountType(2);
        request.setPhone(SaveUtils.getPhone(getApplication()));
        request.setPassword(SaveUtils.getPassword(getApplication()));
        request.setZone(SaveUtils.getZone(getApplication()));
        bindAccount(request);
    }

    /**
     * The same request as bindWechat except for bind type 1.
     */
    public void bindQq(String openId, String unionId, String accessToken, String nickName, String avatarUrl) {
        BindAccountRequestEntity request = new BindAccountRequestEntity();
        request.setAccessToken(accessToken);
        request.setAvatarUrl(avatarUrl);
        request.setNickName(nickName);
        request.setLoginType(SaveUtils.getLoginType(getApplication()));
        request.setOpenId(openId);
        request.setUnionId(unionId);
        request.setAccountGuid(SaveUtils.getUserId(getApplication()));
        request.setBindAccountType(1);
        request.setPhone(SaveUtils.getPhone(getApplication()));
        request.setPassword(SaveUtils.getPassword(getApplication()));
        request.setZone(SaveUtils.getZone(getApplication()));
        bindAccount(request);
    }

    /**
     * Asks the server whether the user may open the company's page. Status 2 opens it with an
     * empty code and status 1 with the returned auth code; any other status, or a missing body,
     * posts the company to pendingService. A non-zero code or an error posts nothing, so observers
     * get no answer.
     */
    public void checkServiceAuthority(CompanyModel companyModel) {
        serveUseCase.checkServiceAuthor(SaveUtils.getUserId(), companyModel.id, new Subscriber<NetResponseEntity<CheckServiceAuthorityResponseEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                System.out.println("123456" + getClass().getName());
            }

            @Override
            public void onNext(NetResponseEntity<CheckServiceAuthorityResponseEntity> entity) {
                if (entity.getCode() == 0) {
                    CheckServiceAuthorityResponseEntity authorizeData = entity.getData();
                    if (authorizeData != null) {
                        if (authorizeData.getAuthStatus() == 2) {// 可以无条件访问
                            openServiceUrl(companyModel, "");
                        } else if (authorizeData.getAuthStatus() == 1) {// 需要授权码访问
                            openServiceUrl(companyModel, authorizeData.getAuthCode());
                        } else {// 不可访问
                            pendingService.setValue(companyModel);
                        }
                    } else {
                        pendingService.setValue(companyModel);
                    }
                }
            }
        });
    }

    /**
     * Uses the same empty-list fallback as loadServiceCompanies: errors and non-zero codes post an
     * empty list.
     */
    public void loadBoughtServices() {
        serveUseCase.getBoughtServices(SaveUtils.getUserId(), new Subscriber<NetResponseEntity<List<BoughtServiceResponseEntity>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                boughtServices.setValue(new ArrayList<>());
                System.out.println("123456" + getClass().getName());
            }

            @Override
            public void onNext(NetResponseEntity<List<BoughtServiceResponseEntity>> entity) {
                if (entity.getCode() == 0) {
                    List<ServiceModel> services = BoughtServiceMapper.transform(entity.getData());
                    boughtServices.setValue(services);
                } else {
                    boughtServices.setValue(new ArrayList<>());
                    showMessage(entity.getMessage());
                }
            }
        });
    }

    /**
     * Six fixed entries. The weekly report's last flag is true only when reportState is 0, and the
     * glucose calibration entry is appended only when the stored glucose flag is set.
     */
    public void loadMineItems() {
        List<MineMenuItem> items = new ArrayList<>();
        items.add(new MineMenuItem(84, getApplication().getString(R.string.mine_my_bp), R.drawable.mine_bp, true));
        items.add(new MineMenuItem(908, getApplication().getString(R.string.mine_abnormal_bp), R.drawable.mine_abnormal, true));
        items.add(new MineMenuItem(887, getApplication().getString(R.string.mine_medication_plan), R.drawable.mine_medication, true));
        items.add(new MineMenuItem(293, getApplication().getString(R.string.mine_ecg), R.drawable.mine_ecg, true));
        items.add(new MineMenuItem(840, getApplication().getString(R.string.mine_sport), R.drawable.mine_sport, true));
        items.add(new MineMenuItem(973, getApplication().getString(R.string.mine_weekly_report), R.drawable.mine_report, reportState == 0));

        if (isBloodGlucoseAuthorized()) {
            items.add(new MineMenuItem(212, getApplication().getString(R.string.mine_glucose_calibration_txt), R.drawable.glucose_calibration_ico, true));
        }
        mineItems.setValue(items);
    }

    /**
     * Starts both requests without waiting for either, then sets the glucose flags from local
     * storage, so the flags can update before either list arrives.
     */
    public void loadServiceData() {
        loadServiceCompanies();
        loadBoughtServices();
        loadGlucoseAuthorization();
    }
}
