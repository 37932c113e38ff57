/*
 * Sets up the process-wide services and hands out the single instances that screens share.
 * onCreate always starts MMKV and Tiny and tracks every live activity, but it registers WeChat
 * only when the protocol is already signed. Otherwise initialize() runs later, from the protocol
 * flow, onLogin, refreshUserData or getWxApi, and its null check keeps the registration to one.
 * The QQ API, the device manager and every use case are built on their first request inside a
 * synchronized getter and cached. All later calls share the same object, and each use case wraps
 * repositories built on this application context.
 */
package com.dorrotra.maiganapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.data.net.AbnormalRemindRepository;
import app.data.net.AccountRepository;
import app.data.net.AppConfigRepository;
import app.data.net.CalibrationRepository;
import app.data.net.DataRepository;
import app.data.net.EcgRepository;
import app.data.net.HealthManagementRepository;
import app.data.net.MedicineRepository;
import app.data.net.MoxibustionRepository;
import app.data.net.PersonalInfoRepository;
import app.data.net.RelationRepository;
import app.data.net.ServeRepository;
import app.data.net.StepRepository;
import app.data.net.WeeklyReportRepository;
import com.dorrotra.domain.interactor.AccountUseCase;
import com.dorrotra.domain.interactor.AppConfigUseCase;
import com.dorrotra.domain.interactor.CalibrationUseCase;
import com.dorrotra.domain.interactor.DataUseCase;
import com.dorrotra.domain.interactor.EcgUseCase;
import com.dorrotra.domain.interactor.ExceptionUseCase;
import com.dorrotra.domain.interactor.HealthManagementUseCase;
import com.dorrotra.domain.interactor.MedicineUseCase;
import com.dorrotra.domain.interactor.MoxibustionUseCase;
import com.dorrotra.domain.interactor.PersonalInfoUseCase;
import com.dorrotra.domain.interactor.RelationUseCase;
import com.dorrotra.domain.interactor.ServeUseCase;
import com.dorrotra.domain.interactor.StepUseCase;
import com.dorrotra.domain.interactor.UnreadMessageUseCase;
import com.dorrotra.domain.interactor.WeeklyReportUseCase;
import com.dorrotra.domain.room.EcgDatabase;
import com.dorrotra.domain.room.PwDatabase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.service.NetJobService;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.zxy.tiny.Tiny;

import java.util.ArrayList;
import java.util.List;

import app.order.DeviceManager;
import bracelet.BraceletServiceFactory;
import qq.QqShareApi;

/**
 * The application: hands out the SDK handles and the use cases to the screens.
 * The SDKs are set up only once the user has agreed to the protocol (initialize()).
 */
public class MyApplication extends Application {
    /**
     * The same fixed app id that WeChatPayHelper checks orders against.
     */
    private static final String WECHAT_APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
    /**
     * Read only by qqShareApi(), which passes it to QqShareApi.createInstance on the first call.
     */
    private static final String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";

    /**
     * Stays null until initialize() runs, so code that reads this field instead of calling
     * getWxApi() can see null before consent.
     */
    private IWXAPI wxApi;
    /**
     * This field and deviceManager stay null until their synchronized getters first run.
     */
    private QqShareApi qqShareApi;
    private DeviceManager deviceManager;
    /**
     * The activities alive now, so that a rejected protocol can close them all.
     */
    private final List<Activity> activities = new ArrayList<>();

    /**
     * The use cases, each made on first use.
     */
    private AccountUseCase accountUseCase;
    /**
     * Each of these fields is null until its getter runs, and after that it is returned unchanged
     * for the life of the process.
     */
    private AppConfigUseCase appConfigUseCase;
    private CalibrationUseCase calibrationUseCase;
    private DataUseCase dataUseCase;
    private EcgUseCase ecgUseCase;
    private ExceptionUseCase exceptionUseCase;
    private HealthManagementUseCase healthManagementUseCase;
    private MedicineUseCase medicineUseCase;
    private MoxibustionUseCase moxibustionUseCase;
    private PersonalInfoUseCase personalInfoUseCase;
    private RelationUseCase relationUseCase;
    private ServeUseCase serveUseCase;
    private StepUseCase stepUseCase;
    private UnreadMessageUseCase unreadMessageUseCase;
    private WeeklyReportUseCase weeklyReportUseCase;

    @Override
    public void onCreate() {
        super.onCreate();
        // These two libraries start whether or not the protocol is signed; only the WeChat setup
        // in initialize() waits for consent.
        MMKV.initialize(this);
        Tiny.getInstance().init(this);
        // When the protocol is unsigned, wxApi stays null here until a later call to initialize().
        if (SaveUtils.isProtocolSigned(this)) {
            initialize();
        }
        // Registered in onCreate, before any activity exists, so every activity of the process
        // passes through these callbacks and the list is complete.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Lifecycle callbacks run on the main thread, so the list is changed from that one
                // thread only.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing on destroy keeps finished activities out of the list, so
                // onProtocolRejected touches only live screens.
                activities.remove(activity);
            }
        });
    }

    /**
     * Called once the user agreed to the protocol: registers the app with WeChat.
     */
    public void initialize() {
        // The null check makes repeated calls from onLogin, refreshUserData and getWxApi register
        // with WeChat only once.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
            wxApi.registerApp(WECHAT_APP_ID);
        }
    }

    /**
     * The user refused the protocol: the app cannot be used, so every screen closes.
     */
    public void onProtocolRejected() {
        // The loop runs over a copy, so a removal by onActivityDestroyed cannot change the list
        // while it is being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * A login implies the agreed protocol, so the SDKs are set up if they are not yet.
     */
    public void onLogin() {
        initialize();
    }

    /**
     * After a login: fetches the saved account's profile from the server, so it must run after
     * the account is saved.
     */
    public void refreshUserData() {
        // Runs first so that the WeChat setup exists before the sync starts.
        onLogin();
        // The user id is read at call time, so it must already be saved; otherwise the sync is
        // queued for whatever id is stored.
        NetJobService.syncUser(this, SaveUtils.getUserId());
    }

    /**
     * The WeChat API, set up on first use if initialize() has not run yet.
     */
    public IWXAPI getWxApi() {
        // After the first call this does nothing, so it only builds the API when onCreate skipped
        // it because the protocol was unsigned.
        initialize();
        return wxApi;
    }

    /**
     * The QQ API (login and sharing), made on first use.
     */
    public synchronized QqShareApi qqShareApi() {
        // Because the method is synchronized, two threads asking at once still share one instance.
        if (qqShareApi == null) {
            qqShareApi = QqShareApi.createInstance(QQ_APP_ID, this);
        }
        return qqShareApi;
    }

    /**
     * The link to the bracelet and its order queue, made on first use.
     */
    public synchronized DeviceManager getDeviceManager() {
        if (deviceManager == null) {
            // The bracelet event bus comes from a BraceletServiceFactory that is built only here,
            // so the factory is created once, together with the manager.
            deviceManager = new DeviceManager(this, new BraceletServiceFactory(this).getEventBus());
        }
        return deviceManager;
    }

    /**
     * Every use case getter follows this pattern: it is synchronized, checks for null, builds the
     * use case on a new repository for this context, and caches it.
     */
    public synchronized AccountUseCase getAccountUseCase() {
        if (accountUseCase == null) {
            accountUseCase = new AccountUseCase(new AccountRepository(this));
        }
        return accountUseCase;
    }

    public synchronized AppConfigUseCase getAppConfigUseCase() {
        if (appConfigUseCase == null) {
            appConfigUseCase = new AppConfigUseCase(new AppConfigRepository(this));
        }
        return appConfigUseCase;
    }

    public synchronized CalibrationUseCase getCalibrationUseCase() {
        if (calibrationUseCase == null) {
            calibrationUseCase = new CalibrationUseCase(new CalibrationRepository(this));
        }
        return calibrationUseCase;
    }

    public synchronized DataUseCase getDataUseCase() {
        if (dataUseCase == null) {
            // Besides its repository, this use case takes the PwDatabase instance returned by its
            // Companion.getInstance.
            dataUseCase = new DataUseCase(new DataRepository(this), PwDatabase.Companion.getInstance(this));
        }
        return dataUseCase;
    }

    public synchronized EcgUseCase getEcgUseCase() {
        if (ecgUseCase == null) {
            // Takes the EcgDatabase instance in the same way that DataUseCase takes PwDatabase.
            ecgUseCase = new EcgUseCase(new EcgRepository(this), EcgDatabase.Companion.getInstance(this));
        }
        return ecgUseCase;
    }

    public synchronized ExceptionUseCase getExceptionUseCase() {
        if (exceptionUseCase == null) {
            // The exception use case is backed by AbnormalRemindRepository, whose name does not
            // follow the use case's own.
            exceptionUseCase = new ExceptionUseCase(new AbnormalRemindRepository(this));
        }
        return exceptionUseCase;
    }

    public synchronized HealthManagementUseCase getHealthManagementUseCase() {
        if (healthManagementUseCase == null) {
            healthManagementUseCase = new HealthManagementUseCase(new HealthManagementRepository(this));
        }
        return healthManagementUseCase;
    }

    public synchronized MedicineUseCase getMedicineUseCase() {
        if (medicineUseCase == null) {
            medicineUseCase = new MedicineUseCase(new MedicineRepository(this));
        }
        return medicineUseCase;
    }

    public synchronized MoxibustionUseCase getMoxibustionUseCase() {
        if (moxibustionUseCase == null) {
            moxibustionUseCase = new MoxibustionUseCase(new MoxibustionRepository(this));
        }
        return moxibustionUseCase;
    }

    public synchronized PersonalInfoUseCase getPersonalInfoUseCase() {
        if (personalInfoUseCase == null) {
            personalInfoUseCase = new PersonalInfoUseCase(new PersonalInfoRepository(this));
        }
        return personalInfoUseCase;
    }

    public synchronized RelationUseCase getRelationUseCase() {
        if (relationUseCase == null) {
            relationUseCase = new RelationUseCase(new RelationRepository(this));
        }
        return relationUseCase;
    }

    public synchronized ServeUseCase getServeUseCase() {
        if (serveUseCase == null) {
            serveUseCase = new ServeUseCase(new ServeRepository(this));
        }
        return serveUseCase;
    }

    public synchronized StepUseCase getStepUseCase() {
        if (stepUseCase == null) {
            stepUseCase = new StepUseCase(new StepRepository(this));
        }
        return stepUseCase;
    }

    public synchronized UnreadMessageUseCase getUnreadMessageUseCase() {
        if (unreadMessageUseCase == null) {
            // This getter builds its own HealthManagementRepository and WeeklyReportRepository,
            // separate from the ones inside getHealthManagementUseCase and getWeeklyReportUseCase.
            unreadMessageUseCase = new UnreadMessageUseCase(new HealthManagementRepository(this), new WeeklyReportRepository(this));
        }
        return unreadMessageUseCase;
    }

    public synchronized WeeklyReportUseCase getWeeklyReportUseCase() {
        if (weeklyReportUseCase == null) {
            weeklyReportUseCase = new WeeklyReportUseCase(new WeeklyReportRepository(this));
        }
        return weeklyReportUseCase;
    }
}
