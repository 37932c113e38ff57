/*
 * Opens a WeChat Work customer-service chat through the WeChat Open SDK when the installed WeChat
 * supports it, and otherwise shows a short toast asking the user to upgrade WeChat.
 */
package app.share;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WeChatCustomerService {
    private static final int offsetPx = ScreenUtils.dpToPx(50);
    private static final String CORPID = "CORP_ID_PLACEHOLDER";
    private static final String KFURL = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER";

    public static void openCustomerService(IWXAPI api, Context context) {
        if (api != null) {
            // The supported API level reported by the installed WeChat must be at least this fixed
            // minimum for the customer-service request to be sent.
            boolean wxSdkVersionSupported = api.getWXAppSupportAPI() >= 0x2800073A;
            if (wxSdkVersionSupported) {
                // 构建Req
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = CORPID;              // 企业号的原始ID
                req.url = KFURL;                   // 客服URL
                api.sendReq(req);  // 发送Req
            } else {
                Toast.makeText(context, "当前微信版本暂不支持人工客服跳转，请升级微信版本", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null api gets the same upgrade toast as an unsupported version.
            Toast.makeText(context, "当前微信版本暂不支持人工客服跳转，请升级微信版本", Toast.LENGTH_SHORT).show();
        }
    }
}
