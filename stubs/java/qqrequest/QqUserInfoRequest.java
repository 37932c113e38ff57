package qqrequest;

import android.app.Activity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import qq.ShareListener;

/**
 * Stands in for the Tencent QQ SDK's request for the QQ user's profile (nickname, avatar)
 * (com.tencent.connect.UserInfo; the QQ SDK is not served here), under the name the code gives it.
 * QQ's servers can't be reached here: the answer is the nickname "QQ user" and no avatar (an empty
 * address).
 */
public class QqUserInfoRequest {
    public QqUserInfoRequest(Activity activity, String accessToken) {
    }

    public void execute(ShareListener listener) {
        Map<String, String> result = new HashMap<>();
        result.put("nickname", "QQ user");
        result.put("figureurl_qq_2", "");
        listener.onComplete(new JSONObject(result));
    }
}
