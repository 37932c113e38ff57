/*
 * Screen for changing the account's phone number. The user picks a country code on a picker
 * screen, enters a number, requests a verification code and then submits zone, number and code to
 * ResetPhoneViewModel. initData registers a message observer that hides the loading dialog and a
 * phoneChanged callback that closes the screen. It also attaches one TextWatcher to both inputs,
 * which keeps viewModel.submitting true only while both fields hold text. The callback is kept in
 * a field so onDestroy can unregister it from the view model.
 */
package com.dorrotra.maiganapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Observable;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.ResetPhoneViewModel;

public class ResetPhoneActivity extends BaseActivity<ResetPhoneViewModel> {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_zone)
    TextView tvZone;
    @Bind(R.id.et_verification_code)
    EditText etVerificationCode;
    @Bind(R.id.btn_get_verification_code)
    TextView btnGetVerificationCode;
    @Bind(R.id.tv_country)
    TextView tvCountry;

    private String phone;
    /**
     * Read from the launching intent, falling back to +86 when absent, and later replaced by the
     * picker's result with a plus sign prepended.
     */
    private String zone;

    /**
     * Kept so the exact instance can be removed in onDestroy, because an inline anonymous callback
     * could not be unregistered later.
     */
    private Observable.OnPropertyChangedCallback phoneChangedCallback;

    public static Intent createIntent(Context context) {
        return new Intent(context, ResetPhoneActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone;
    }

    @OnClick(R.id.action_back)
    void back() {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        phone = getIntent().getStringExtra("phone");
        zone = getIntent().getStringExtra("zone");
        // isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(zone)) {
            zone = "+86";
        }

        // Every answer to the code request comes with a message, which ends the wait that
        // getVerificationCode shows.
        viewModel.messageData.observe(this, message -> hideLoadingDialog());
        // Any notification on phoneChanged finishes the activity, whatever propertyId it carries.
        viewModel.phoneChanged.addOnPropertyChangedCallback(phoneChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                finish();
            }
        });
        // Both inputs share one watcher, so an edit in either one re-evaluates the whole form.
        etPhone.addTextChangedListener(textWatcher);
        etVerificationCode.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDestroy() {
        viewModel.phoneChanged.removeOnPropertyChangedCallback(phoneChangedCallback);
        super.onDestroy();
    }

    @OnClick(R.id.btn_get_verification_code)
    void getVerificationCode() {
        showLoadingDialog();
        // The zone sent is the text shown in tvZone rather than the zone field, and these inputs
        // are not trimmed, unlike in submit.
        viewModel.requestCode(tvZone.getText().toString(), etPhone.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This request code must equal the one passed in setCountryCode, and results for any other
        // request are ignored.
        if (requestCode == 12222) {
            if (resultCode == Activity.RESULT_OK) {
                String zone = data.getStringExtra("code");
                // The picker's code gets a plus sign in front, so a returned 44 is stored and
                // shown as +44.
                this.zone = "+" + zone;
                tvZone.setText(this.zone);
                tvCountry.setText(data.getStringExtra("name"));
            }
        }
    }

    @OnClick({R.id.tv_zone, R.id.tv_country, R.id.iv_right_arrow})
    void setCountryCode() {
        startActivityForResult(SelectCountryCodeActivity.newIntent(this), 12222);
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // Values are trimmed, so a phone typed as " 123 " is sent as "123".
        viewModel.changePhone(tvZone.getText().toString().trim(), etPhone.getText().toString().trim(), etVerificationCode.getText().toString().trim());
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An edit that empties either field disables submitting at once. Otherwise
            // isFormFilled checks both fields, since s holds only the field just edited.
            if (s.length() == 0) {
                viewModel.submitting.set(false);
            } else {
                viewModel.submitting.set(isFormFilled());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Counts untrimmed length, so a field holding only spaces counts as filled.
     */
    private boolean isFormFilled() {
        return etPhone.getText().length() != 0 && etVerificationCode.getText().length() != 0;
    }
}
