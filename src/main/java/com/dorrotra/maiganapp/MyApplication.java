package com.dorrotra.maiganapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dorrotra.domain.utils.SaveUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: hands out the SDK handles and the use cases to the screens.
 * The SDKs are set up only once the user has agreed to the protocol (initialize()).
 */
public class MyApplication extends Application {
    /**
     * The same fixed app id that WeChatPayHelper checks orders against.
     */
    private static final String WECHAT_APP_ID = "WECHAT_APP_ID_PLACEHOLDER";

    private IWXAPI wxApi;
    /**
     * The activities alive now, so that a rejected protocol can close them all.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        if (SaveUtils.isProtocolSigned(this)) {
            initialize();
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
                activities.remove(activity);
            }
        });
    }

    /**
     * Called once the user agreed to the protocol: registers the app with WeChat.
     */
    public void initialize() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
            wxApi.registerApp(WECHAT_APP_ID);
        }
    }

    /**
     * The user refused the protocol: the app cannot be used, so every screen closes.
     */
    public void onProtocolRejected() {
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
     * After a login: the application's user data follows the newly saved account.
     */
    public void refreshUserData() {
        onLogin();
    }

    /**
     * The WeChat API, set up on first use if initialize() has not run yet.
     */
    public IWXAPI getWxApi() {
        initialize();
        return wxApi;
    }
}
