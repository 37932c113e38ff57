/*
 * Starts a WeChat app payment from server-supplied order fields and holds a Handler that parses a
 * payment result string. pay logs the entity and returns silently on null input, or when the
 * entity's app id differs from the fixed one. Otherwise it registers the app with the WeChat API
 * and sends a PayReq copied field for field from the entity. The payment outcome is not returned
 * by pay.
 */
package app.share;

import payment.PayResult;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dorrotra.maiganapp.wxapi.WxChatPayEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import logging.Logger;

public class WeChatPayHelper {
    final String TAG = "PaymentHelper";

    public void pay(Activity context, WxChatPayEntity payEntity) {
        Logger.withTag(TAG).log("微信支付信息 weChatPayEntity:", payEntity);
        if (context == null || payEntity == null) {
            return;
        }
        if (!"WECHAT_APP_ID_PLACEHOLDER".equals(payEntity.getAppid())) {
            return;
        }
        // The third argument enables the SDK's signature check on the WeChat app it talks to.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER", true);
        // The app must be registered with WeChat before sendReq can dispatch the request.
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");

        PayReq req = new PayReq();
        req.appId = "WECHAT_APP_ID_PLACEHOLDER";
        // These fields are copied unchanged, because sign was computed over them and altering any
        // of them would break the signature.
        req.partnerId = payEntity.getPartnerid();
        req.prepayId = payEntity.getPrepayid();
        req.nonceStr = payEntity.getNoncestr();
        req.timeStamp = payEntity.getTimeStamp();
        req.packageValue = payEntity.getPackageValue();
        req.sign = payEntity.getSign();
        api.sendReq(req);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // For message code 1, obj must be the raw result String, which PayResult
                    // parses before resultStatus is compared with the fixed codes. Other codes are
                    // ignored.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResultInfo();

                    String resultStatus = payResult.getResultStatus();

                    // 支付结果暂不处理
                    if (TextUtils.equals(resultStatus, "9000")) {
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {
                        } else {
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
