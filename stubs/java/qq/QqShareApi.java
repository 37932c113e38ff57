package qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the Tencent QQ SDK's entry class (com.tencent.tauth.Tencent; the QQ SDK is not
 * served here), under the name the code gives it. QQ sign-in is a service of QQ's servers and app,
 * which can't be had here: a login is authorised at once for one QQ user, whose open id is the
 * system property {@code maigan.qq.openid} (default {@link #DEFAULT_OPEN_ID}), and the listener gets
 * the login result (open id, a new access token, its lifetime in seconds). No result comes through
 * an activity result. Sharing is refused with an error. The session (open id, access token) is only
 * what the app sets.
 */
public class QqShareApi {
    public static final String DEFAULT_OPEN_ID = "5A0B0C0D0E0F10111213141516171819";

    private String openId;
    private String accessToken;
    private long expiresAt;

    public static QqShareApi createInstance(String appId, Context context) {
        return new QqShareApi();
    }

    /**
     * Hands the result of QQ's login screen to the listener. No such screen runs here (login answers
     * its listener itself): returns false and tells the listener nothing.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, ShareListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, ShareListener listener) {
        return false;
    }

    /**
     * Stands in for QQ's login screen: the QQ user authorises, and the listener gets the result.
     */
    public void login(Activity activity, String scope, ShareListener listener) {
        Map<String, String> result = new HashMap<>();
        result.put("openid", openId());
        result.put("access_token", UUID.randomUUID().toString().replace("-", ""));
        result.put("expires_in", "7776000");
        listener.onComplete(new JSONObject(result));
    }

    /** The open id of the QQ user who logs in here. */
    public static String openId() {
        return System.getProperty("maigan.qq.openid", DEFAULT_OPEN_ID);
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * expiresIn: the token's lifetime in seconds, as text.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    public String accessToken() {
        return accessToken;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
    }

    public void shareToQq(Activity activity, Bundle params, ShareListener listener) {
        listener.onError(ShareError.unavailable());
    }
}
