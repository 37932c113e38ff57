package qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stands in for the Tencent QQ SDK's entry class (com.tencent.tauth.Tencent; the QQ SDK is not
 * served here), under the name the code gives it. QQ sign-in and sharing are a service of QQ's
 * servers and app, which can't be had here: a login or a share is refused with an error, and no
 * login result ever arrives from QQ's screen, so no QQ sign-in succeeds. The session (open id,
 * access token) is only what the app sets.
 */
public class QqShareApi {
    private String openId;
    private String accessToken;
    private long expiresAt;

    public static QqShareApi createInstance(String appId, Context context) {
        return new QqShareApi();
    }

    /**
     * Hands the result of QQ's login screen to the listener. No such screen runs here, so there is
     * never a result: returns false and tells the listener nothing.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, ShareListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, ShareListener listener) {
        return false;
    }

    /**
     * Would open QQ's login screen; there is none here, so the listener is told the error at once.
     */
    public void login(Activity activity, String scope, ShareListener listener) {
        listener.onError(ShareError.unavailable());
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
