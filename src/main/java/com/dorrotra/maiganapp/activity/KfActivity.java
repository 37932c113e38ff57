/*
 * Customer-service screen. The back view leaves through onBackPressed, and tapping the service
 * image opens a WeChat customer-service session with the API object held by the application.
 */
package com.dorrotra.maiganapp.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.SimpleViewModel;

import app.share.WeChatCustomerService;

public class KfActivity extends BaseActivity<SimpleViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kf;
    }

    @OnClick(R.id.back)
    void back(){
        onBackPressed();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initWindow();

        initViews();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.iv_kf)
    void openWxKf() {
        // The cast requires the Application object to be a MyApplication, which supplies the
        // WeChat API passed to the customer-service call.
        WeChatCustomerService.openCustomerService(((MyApplication) getApplication()).getWxApi(), this);
    }
}
