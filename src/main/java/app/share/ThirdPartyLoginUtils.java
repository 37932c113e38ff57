/*
 * Checks for the QQ app by its package name and starts a login on either service: QQ through the
 * shared QQ API that MyApplication holds, WeChat through whatever IWXAPI the caller passes in.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.dorrotra.maiganapp.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Starts a QQ or WeChat login. QQ's result reaches QqLoginHandler, which posts an AuthEvent; WeChat
 * answers its entry activity.
 */
public class ThirdPartyLoginUtils {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public static boolean isQqInstalled(Context context) {
        // getPackageInfo throws NameNotFoundException when no package has this name, so reaching
        // the return means QQ is installed.
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void loginWithQq(Activity activity) {
        ((MyApplication) activity.getApplication()).qqShareApi().login(activity, "all", new QqLoginHandler(activity));
    }

    public static void loginWithWeChat(IWXAPI api) {
        SendAuth.Req req = new SendAuth.Req();
        // The scope asks for the user's profile; WeChat hands state back unchanged with its
        // answer.
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }
}
