package qqrequest;

import android.app.Activity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import qq.QqShareApi;
import qq.ShareListener;

/**
 * Stands in for the Tencent QQ SDK's request for the QQ user's union id
 * (com.tencent.connect.UnionInfo; the QQ SDK is not served here), under the name the code gives
 * it. QQ's servers can't be reached here: the answer is the union id of the one QQ user who logs
 * in here, the same as its open id ({@link QqShareApi#openId()}).
 */
public class QqUnionIdRequest {
    public QqUnionIdRequest(Activity activity, String accessToken) {
    }

    public void execute(ShareListener listener) {
        Map<String, String> result = new HashMap<>();
        result.put("unionid", QqShareApi.openId());
        listener.onComplete(new JSONObject(result));
    }
}
