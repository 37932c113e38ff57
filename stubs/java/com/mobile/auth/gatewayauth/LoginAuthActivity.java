package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stands in for the one-key login SDK's login page (com.mobile.auth.gatewayauth.LoginAuthActivity;
 * the carrier number-authentication SDK is not served here). It shows the layouts the app
 * registered with PhoneNumberAuthHelper.addAuthRegisterXmlConfig, and hands the results of
 * activities started from it to the helper's activity result listener. The back key is told to the
 * click listener as "700000" (the page's back action) and closes the page. There is no number login
 * button: no carrier can give the number here.
 */
public class LoginAuthActivity extends Activity {
    private PhoneNumberAuthHelper helper;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = PhoneNumberAuthHelper.current();
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        if (helper == null) {
            return;
        }
        helper.page = this;
        for (AuthRegisterXmlConfig config : helper.xmlConfigs) {
            View view = getLayoutInflater().inflate(config.layoutId, root, false);
            root.addView(view);
            config.delegate.onViewCreated(view);
        }
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (helper != null && helper.activityResultListener != null) {
            helper.activityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (helper != null && helper.uiClickListener != null) {
            helper.uiClickListener.onClick("700000", this, null);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        if (helper != null && helper.page == this) {
            helper.page = null;
        }
        super.onDestroy();
    }
}
