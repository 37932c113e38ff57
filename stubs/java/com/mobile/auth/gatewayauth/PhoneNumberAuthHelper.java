package com.mobile.auth.gatewayauth;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the carrier one-key login SDK (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper),
 * which is not served here. The real SDK asks the mobile carrier for the phone number of the SIM and
 * gives a login token for it, on its login page (LoginAuthActivity, showing the app's registered
 * layouts); no carrier can be reached here, so no token is ever given: as the SDK does when its
 * carrier check fails, getLoginToken opens no page and tells the listener that the number login
 * failed.
 */
public class PhoneNumberAuthHelper {
    public static final String UNAVAILABLE = "{\"code\":\"-1\",\"msg\":\"carrier number login is not available\"}";

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener tokenResultListener;
    final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    AuthUIControlClickListener uiClickListener;
    ActivityResultListener activityResultListener;
    LoginAuthActivity page;
    private boolean protocolChecked;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenResultListener = listener;
        return instance;
    }

    static synchronized PhoneNumberAuthHelper current() {
        return instance;
    }

    public void getLoginToken(Context context, int timeout) {
        if (tokenResultListener != null) {
            tokenResultListener.onTokenFailed(UNAVAILABLE);
        }
    }

    public void quitLoginPage() {
        if (page != null) {
            page.finish();
        }
    }

    /**
     * No carrier is known here: null.
     */
    public String getCurrentCarrierName() {
        return null;
    }

    public void setActivityResultListener(ActivityResultListener listener) {
        this.activityResultListener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** The stand-in registers views by layout only; there are none of these to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        protocolChecked = Boolean.TRUE.equals(config.get("privacyState"));
    }

    public void setProtocolChecked(boolean checked) {
        this.protocolChecked = checked;
    }

    public boolean queryCheckBoxIsChecked() {
        return protocolChecked;
    }
}
