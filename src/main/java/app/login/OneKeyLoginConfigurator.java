/*
 * Configures the carrier one-key login page shown through PhoneNumberAuthHelper, and wires every
 * button on it to the host OneKeyLoginActivity. setupAuthPage is the single entry point: it
 * installs the result and click listeners, replaces the page layout with a custom XML view,
 * applies the full AuthUIConfig and finally registers lifecycle callbacks. Those callbacks capture
 * the LoginAuthActivity the helper launches into authActivity, and the loading, toast,
 * protocol-dialog and WeChat/QQ paths use that captured activity. Third-party login is only
 * started once the helper reports the protocol checkbox as checked, either directly or after the
 * user confirms the custom protocol dialog.
 */
package app.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.AccountLoginActivity;
import com.dorrotra.maiganapp.activity.OneKeyLoginActivity;
import com.dorrotra.maiganapp.activity.PermissionPrivacyActivity;
import com.dorrotra.maiganapp.activity.PhoneLoginActivity;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.mobile.auth.gatewayauth.utils.security.PackageUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.share.QqLoginHandler;
import app.share.ScreenUtils;
import app.share.ThirdPartyLoginUtils;

import java.util.Locale;
import java.util.Objects;

import qq.QqShareApi;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the helper, the host activity and the captured auth page for the lifetime of one login
 * page, so one instance should drive one setupAuthPage call.
 */
public class OneKeyLoginConfigurator {
    private final String logTag = "OneKeyLoginConfig";

    public PhoneNumberAuthHelper authHelper;
    public Context appContext;
    public OneKeyLoginActivity oneKeyLoginActivity;

    /**
     * Stays null until the lifecycle callback sees a LoginAuthActivity being created; methods that
     * guard on null can therefore be called early, while requireWechatApi and showProtocolDialog
     * assume it is already set.
     */
    private LoginAuthActivity authActivity;

    /**
     * Keeps the application context rather than the activity context for launches such as
     * PhoneLoginActivity, and keeps the activity itself for strings, drawables and finish().
     */
    public OneKeyLoginConfigurator(OneKeyLoginActivity oneKeyLoginActivity, PhoneNumberAuthHelper authHelper) {
        this.oneKeyLoginActivity = oneKeyLoginActivity;
        this.appContext = oneKeyLoginActivity.getApplicationContext();
        this.authHelper = authHelper;
    }

    /**
     * Maps the carrier code reported by the helper to a localized label; any code other than the
     * three handled ones yields an empty string, so the label is blanked rather than left with
     * layout text.
     */
    private String carrierDisplayName(String carrierName) {
        String tvName = "";
        switch (carrierName) {
            case "CMCC": //中国移动
                tvName = oneKeyLoginActivity.getString(R.string.activity_one_key_login_cmcc_certification);
                break;
            case "CUCC": // 中国联通
                tvName = oneKeyLoginActivity.getString(R.string.activity_one_key_login_cucc_certification);
                break;
            case "CTCC": // 中国电信
                tvName = oneKeyLoginActivity.getString(R.string.activity_one_key_login_ctcc_certification);
                break;
        }
        return tvName;
    }

    /**
     * Reads the carrier name at the moment the custom layout is created, so the label reflects the
     * carrier detected by the helper at that time.
     */
    private void showCarrierName(View rootView) {
        var carrierName = authHelper.getCurrentCarrierName();
        TextView tvCarrierName = rootView.findViewById(R.id.tv_carrier_name);
        // Both the view and the carrier name may be missing; the text is only set when both exist,
        // and switching on a null name would throw.
        if (Objects.nonNull(tvCarrierName) && Objects.nonNull(carrierName)) {
            tvCarrierName.setText(carrierDisplayName(carrierName));
        }
    }

    /**
     * Registers an application-wide listener instead of subclassing the auth page, because the
     * auth activity is created by the helper library rather than by this code.
     */
    private void registerLifecycleCallbacks() {
        Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only the library's auth activity is of interest; every other activity passing
                // through the application callbacks is ignored.
                if (activity instanceof LoginAuthActivity) {
                    authActivity = (LoginAuthActivity) activity;

                    // Listens on the content root so the swipe gesture is seen anywhere on the
                    // page that a child view does not consume first.
                    authActivity.findViewById(android.R.id.content).setOnTouchListener(new View.OnTouchListener() {
                        // Remembers the horizontal position of the last ACTION_DOWN so the
                        // matching ACTION_UP can compute the swipe distance.
                        private float downX;

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Read on every event, so a rotation or width change between gestures
                            // is taken into account.
                            int screenWidth = ScreenUtils.getScreenWidth();

                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    downX = event.getX();
                                    break;
                                case MotionEvent.ACTION_UP:
                                    float upX = event.getX();
                                    // Positive values mean a swipe to the right, for example down
                                    // at 100 and up at 700 gives 600.
                                    float moveX = upX - downX;

                                    if (moveX > 0) {
                                        // Integer half of the width is the threshold: on a 1080
                                        // pixel screen the swipe must exceed 540, so the 600 pixel
                                        // example closes the host activity.
                                        if (moveX > screenWidth / 2) {
                                            // Swiping right by more than half the screen closes the page
                                            oneKeyLoginActivity.finish();
                                        }
                                    } else if (moveX < 0) {
                                        if (Math.abs(moveX) > screenWidth / 2) {
                                        }
                                    }
                                    break;
                            }
                            // Returning true claims the gesture from ACTION_DOWN onward, which
                            // Android requires for the ACTION_UP of the same gesture to reach this
                            // listener.
                            return true;
                        }
                    });
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (activity instanceof LoginAuthActivity) {
                    // The host activity subscribes to EventBus only while the auth page is
                    // showing; the check avoids a second register, which EventBus rejects with an
                    // exception.
                    if (!EventBus.getDefault().isRegistered(oneKeyLoginActivity)) {
                        EventBus.getDefault().register(oneKeyLoginActivity);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof LoginAuthActivity) {

                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity instanceof LoginAuthActivity) {

                }
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing the listener when the auth page is destroyed stops it from
                // accumulating, since each setupAuthPage call registers a fresh one.
                if (activity instanceof LoginAuthActivity) {
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        };

        // Registration happens on the host activity's Application, so the callbacks fire for any
        // activity of the app, including the auth page launched afterwards.
        oneKeyLoginActivity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Returns the shared WeChat API from the application object, or null after showing a toast
     * when WeChat is not installed; callers stop on null before showing the loading dialog.
     */
    private IWXAPI requireWechatApi() {
        var api = (((MyApplication) authActivity.getApplication()).getWxApi());
        if (!api.isWXAppInstalled()) {
            Toast.makeText(authActivity.getApplicationContext(), oneKeyLoginActivity.getString(R.string.not_install_wechat), Toast.LENGTH_SHORT).show();
            api = null;
        }
        return api;
    }

    /**
     * Loading and toast helpers do nothing while no auth page has been captured, so they are safe
     * to call before the page appears or from external result handlers.
     */
    public void showLoading() {
        if (authActivity != null) {
            authActivity.showLoadingDialog();
        }
    }

    public void hideLoading() {
        if (authActivity != null) {
            authActivity.hideLoadingDialog();
        }
    }

    public void showToast(String text) {
        if(authActivity != null) {
            Toast.makeText(authActivity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }


    // loginType: 2 = QQ, 3 = WeChat
    private void showProtocolDialog(final int loginType) {
        // Builds the dialog on the auth page itself so it appears above that page rather than
        // behind it on the host activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(authActivity);
        View layout = authActivity.getLayoutInflater().inflate(R.layout.dialog_protocol_confirm, null);
        builder.setView(layout);
        AlertDialog dialog = builder.create();
        layout.findViewById(R.id.tv_user_protocol).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both protocol links open the same PermissionPrivacyActivity and dismiss the
                // dialog, leaving the checkbox unchanged.
                oneKeyLoginActivity.startActivity(PermissionPrivacyActivity.newIntent(oneKeyLoginActivity));
                dialog.cancel();
            }
        });
        layout.findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                oneKeyLoginActivity.startActivity(PermissionPrivacyActivity.newIntent(oneKeyLoginActivity));
                dialog.cancel();
            }
        });
        layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        layout.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirming counts as agreement: the helper checkbox is set first so later checks
                // through queryCheckBoxIsChecked pass, then the chosen login continues exactly as
                // if it had been tapped with the box checked.
                authHelper.setProtocolChecked(true);
                dialog.cancel();
                // Any loginType other than 2 or 3 only checks the box and closes the dialog.
                switch (loginType) {
                    case 2:
                        if (!ThirdPartyLoginUtils.isQqInstalled(authActivity)) {
                            showToast(oneKeyLoginActivity.getString(R.string.not_install_qq));
                        } else {
                            showLoading();
                            ThirdPartyLoginUtils.loginWithQq(authActivity);
                        }
                        break;
                    case 3:
                        // On a missing WeChat app the break skips the loading dialog, so no
                        // spinner is left without a login in progress.
                        var api = requireWechatApi();
                        if (api == null) {
                            break;
                        }
                        showLoading();
                        ThirdPartyLoginUtils.loginWithWeChat(api);
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Must run before the helper shows the auth page, since the listeners, layout and UI config
     * are read when that page is built.
     */
    public void setupAuthPage() {
        authHelper.setActivityResultListener((requestCode, resultCode, data) -> {
            // Only request code 11101 is forwarded; the result is passed to QqShareApi twice, once
            // as an activity result and once as raw data, both reporting to the same
            // QqLoginHandler.
            if (requestCode == 11101) {
                QqLoginHandler qqLoginHandler = new QqLoginHandler(oneKeyLoginActivity);
                QqShareApi.onActivityResultData(requestCode, resultCode, data, qqLoginHandler);
                QqShareApi.handleResultData(data, qqLoginHandler);
            }
        });
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // Empty payloads leave jsonObject null and malformed payloads produce an empty
                // object, so optBoolean and optString fall back to false and an empty string in
                // the malformed case.
                JSONObject jsonObject;
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jsonObject = new JSONObject(jsonObj);
                    } else {
                        jsonObject = null;
                    }
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                }
                // Only the listed codes are handled; any other code is ignored without logging.
                switch (code) {
                    case "700001":
                        Log.e(logTag, "点击了授权页默认切换其他登录方式");
                        break;
                    case "700003":
                        Log.e(logTag, "checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                        break;
                    case "700004":
                        Log.e(logTag, "点击协议，name: " + jsonObject.optString("name") + ", url: " + jsonObject.optString("url"));
                        break;
                    case "700000":
                        Log.e(logTag, "点击了授权页默认返回按钮");
                        // The three back-related codes each finish the host activity, so leaving
                        // the auth page also closes the screen that launched it.
                        oneKeyLoginActivity.finish();
                        break;
                    case "700010":
                        Log.e(logTag, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                        oneKeyLoginActivity.finish();
                        break;
                    case "700011":
                        Log.e(logTag, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                        oneKeyLoginActivity.finish();
                        break;
                }
            }
        });

        // Clearing every previously registered view config before adding a new one keeps an
        // earlier setup's layouts from being shown alongside this one.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        authHelper.removePrivacyAuthRegisterViewConfig();
        authHelper.removePrivacyRegisterXmlConfig();
        // Android 8.0 (API 26) alone gets SCREEN_ORIENTATION_BEHIND; every other version locks the
        // page to sensor portrait.
        int screenOrientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        String language = Locale.getDefault().getLanguage();
        // The second privacy dialog is taller for English text: 210 when the default locale
        // language is "en", 190 for all other languages.
        int privacyAlertHeight = (language != null && !language.isEmpty()) && "en".equals(language) ? 210 : 190;

        // The same drawable object serves as background for both the login button and the privacy
        // dialog button.
        final var logBtn = oneKeyLoginActivity.getDrawable(R.drawable.activity_login_login_selector);
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.activity_one_key_login, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View rootView) {
                        // Runs each time the helper inflates the custom layout, so the carrier
                        // label and all click handlers are attached to that specific view tree.
                        showCarrierName(rootView);

                        rootView.findViewById(R.id.iv_wechat).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // With the helper checkbox already ticked WeChat login starts at
                                // once; otherwise the custom dialog asks for agreement and passes
                                // 3 to resume WeChat login.
                                if (authHelper.queryCheckBoxIsChecked()) {
                                    var api = requireWechatApi();
                                    if (api == null) {
                                        return;
                                    }
                                    showLoading();
                                    ThirdPartyLoginUtils.loginWithWeChat(api);
                                } else {
                                    showProtocolDialog(3);
                                }
                            }
                        });
                        rootView.findViewById(R.id.iv_QQ).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (authHelper.queryCheckBoxIsChecked()) {
                                    // Same flow as WeChat, but QQ installation is checked here and
                                    // the login call needs the auth activity; unchecked boxes
                                    // route to the dialog with 2.
                                    if (!ThirdPartyLoginUtils.isQqInstalled(authActivity)) {
                                        showToast(oneKeyLoginActivity.getString(R.string.not_install_qq));
                                    } else {
                                        showLoading();
                                        ThirdPartyLoginUtils.loginWithQq(authActivity);
                                    }

                                } else {
                                    showProtocolDialog(2);
                                }
                            }
                        });

                        rootView.findViewById(R.id.iv_accounnt).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The host unsubscribes from EventBus before moving to account
                                // login, undoing the registration made when the auth page started.
                                EventBus.getDefault().unregister(oneKeyLoginActivity);
                                oneKeyLoginActivity.startActivity(AccountLoginActivity.newIntent(oneKeyLoginActivity, false));
                            }
                        });

                        rootView.findViewById(R.id.tv_change_phone).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().unregister(oneKeyLoginActivity);
                                // Phone login also leaves the EventBus subscription behind and
                                // starts from the application context rather than the activity.
                                oneKeyLoginActivity.startActivity(PhoneLoginActivity.newIntent(appContext, false));
                            }
                        });
                    }
                })
                .build());

        // One accent colour is shared by protocol links, the privacy dialog's protocol names and
        // the operator protocol colour.
        int mainColor = Color.parseColor("#28bdfe");
        // The protocol box starts unchecked and the helper's own second privacy dialog is enabled
        // with auto login after agreement; this covers the built-in login button, while the custom
        // WeChat and QQ icons use the dialog built in showProtocolDialog.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                // 应用自己的协议
                .setAppPrivacyOne(oneKeyLoginActivity.getString(R.string.activity_login_user_protocol), "https://api.app.example/html/UserProtocol.htm")
                .setAppPrivacyTwo(oneKeyLoginActivity.getString(R.string.activity_login_privacy), "https://api.app.example/html/PrivacyPolicy.htm")
                // 协议的颜色
                .setAppPrivacyColor(Color.GRAY, mainColor)
                .setPrivacyBefore(oneKeyLoginActivity.getString(R.string.login_agree_protocol))
                .setPrivacyConectTexts(new String[]{"、", oneKeyLoginActivity.getString(R.string.activity_login_and)})
                .setProtocolAction("com.dorrotra.maiganapp.activity.ProtocolWebViewActivity")
                .setPackageName(PackageUtils.getPackageName(oneKeyLoginActivity.getApplicationContext()))
                .setProtocolLayoutGravity(Gravity.LEFT)// 设置授权页协议复选框的布局方向
                .setProtocolGravity(Gravity.LEFT)// 设置授权页隐私协议文字的布局方向
                .setPrivacyTextSizeDp(14)// 协议部分的字体大小
                .setCheckBoxMarginTop(10)
                .setCheckedImgDrawable(oneKeyLoginActivity.getDrawable(R.drawable.check_box_selected))// 选择框选中时的图片
                .setUncheckedImgDrawable(oneKeyLoginActivity.getDrawable(R.drawable.check_box_not_selected))// 选择框未选中时的图片
                .setPrivacyOffsetY(360)
                .setCheckBoxWidth(20)
                .setCheckBoxHeight(20)
                .setNavHidden(true) // 是否隐藏授权页的导航栏
                .setLogoHidden(true) // 是否隐藏授权页的 logo
                .setSloganHidden(true) // 是否隐藏授权页的 slogan
                .setLogBtnBackgroundDrawable(logBtn)
                .setLogBtnText(oneKeyLoginActivity.getString(R.string.activity_login_one_key_login_btn))
                .setLogBtnHeight(40)
                .setLogBtnWidth(300)
                .setLogBtnOffsetY(300)
                .setSwitchAccHidden(true)// 是否隐藏授权页的切换按钮
                .setPrivacyState(false) // 设置授权页面协议框的默认状态
                .setLightColor(true) // 浅色模式
                .setWebViewStatusBarColor(0) // 协议界面的状态栏颜色
                .setStatusBarColor(0) //页面的状态栏颜色
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setWebNavTextSizeDp(20) // 协议界面的导航栏标题字体大小
                .setNumberSizeDp(24) // 号码字体大小
                .setNumFieldOffsetY(210)
                .setNumberColor(Color.BLACK) // 号码字体颜色
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《") // 自定义第三方厂商协议携带的前缀
                .setVendorPrivacySuffix("》") // 自定义第三方厂商协议携带的后缀
                .setScreenOrientation(screenOrientation)// 授权页面方向
                .setPrivacyAlertTitleContent(oneKeyLoginActivity.getString(R.string.activity_login_protocol_confirm_title)) // 设置标题
                .setPrivacyAlertIsNeedShow(true) // 是否显示二次隐私授权弹窗
                .setPrivacyAlertIsNeedAutoLogin(true) // 同意协议后，是否自动登录
                .setPrivacyAlertMaskIsNeedShow(true)// 是否显示二次隐私授权弹窗的背景蒙层
                .setPrivacyAlertAlignment(Gravity.CENTER) // 设置弹窗居中对齐
                .setPrivacyAlertBackgroundColor(Color.WHITE) // 二次隐私授权弹窗背景颜色
                .setPrivacyAlertOneColor(mainColor)
                .setPrivacyAlertTwoColor(mainColor)
                .setPrivacyAlertOperatorColor(mainColor)
                .setPrivacyAlertWidth(300)
                .setPrivacyAlertHeight(privacyAlertHeight)
                .setPrivacyAlertCornerRadiusArray(new int[]{10, 10, 10, 10})
                .setPrivacyAlertTitleTextSize(16)
                .setPrivacyAlertTitleColor(Color.BLACK)
                .setPrivacyAlertContentTextSize(14)
                .setPrivacyAlertContentColor(Color.BLUE)
                .setPrivacyAlertContentBaseColor(Color.GRAY)
                .setPrivacyAlertContentHorizontalMargin(10)
                .setPrivacyAlertContentAlignment(Gravity.CENTER)
                .setPrivacyAlertContentVerticalMargin(5)
                .setPrivacyAlertBtnVerticalMargin(5)
                .setPrivacyAlertBtnTextColor(Color.WHITE)
                .setPrivacyAlertBackgroundColor(Color.WHITE)
                .setPrivacyAlertBtnContent(oneKeyLoginActivity.getString(R.string.activity_login_agree))
                .setPrivacyAlertBtnWidth(50)
                .setPrivacyAlertBtnHeigth(30)
                .setLogBtnToastHidden(true)
                .setPrivacyAlertBtnBackgroundImgDrawable(logBtn)
                .setTapPrivacyAlertMaskCloseAlert(true) // 点击蒙层是否关闭协议二次弹窗
                .setPrivacyAlertEntryAnimation("out_activity")
                .setPrivacyAlertExitAnimation("in_activity")
                .create());
        // Registered last, after all helper configuration, and before the auth page exists, so
        // onActivityCreated can capture it when the helper launches it.
        registerLifecycleCallbacks();
    }

}
