package qqrequest;

import android.app.Activity;

import qq.ShareError;
import qq.ShareListener;

/**
 * Stands in for the Tencent QQ SDK's request for the QQ user's profile (nickname, avatar)
 * (com.tencent.connect.UserInfo; the QQ SDK is not served here), under the name the code gives it.
 * QQ's servers can't be reached here: the request is refused with an error.
 */
public class QqUserInfoRequest {
    public QqUserInfoRequest(Activity activity, String accessToken) {
    }

    public void execute(ShareListener listener) {
        listener.onError(ShareError.unavailable());
    }
}
