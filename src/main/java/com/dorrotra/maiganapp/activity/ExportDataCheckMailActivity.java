/*
 * Second verification step of the export: the user enters an email, requests a code, then submits
 * the code with the stored password to ExportDataViewModel. Two text watchers update the view
 * model's codeSendFailed and sendingCode flags from the inputs on every keystroke. An exportedData
 * value opens the success screen with that text. A non-empty exportPath is shown in a dialog whose
 * button returns to PrivacyActivity.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.ExportDataViewModel;

public class ExportDataCheckMailActivity extends BaseActivity<ExportDataViewModel> {
    @Bind(R.id.et_email)
    EditText etEmail;

    @Bind(R.id.et_verification_code)
    EditText etVerificationCode;

    @Bind(R.id.btn_get_verification_code)
    TextView btnGetVerificationCode;

    /**
     * Runs on every edit of the email field; it reads the field directly instead of the s
     * argument.
     */
    private TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Get input email
            String inputEmailStr = etEmail.getText().toString().trim();
            // Example: "a@b" gives atIndex 1 and length 3, so 1 > 0 and 1 < 2 both hold and true
            // is stored. "@b" (index 0) and "a@" (index at the last character) store false. Only
            // the first @ is considered.
            int atIndex = inputEmailStr.indexOf("@");
            // Check input value, true:valid; false:invalid
            viewModel.codeSendFailed.set(atIndex > 0 && atIndex < inputEmailStr.length() - 1);

            // The same check runs in both watchers, so the flag reflects both fields whichever one
            // changed. It uses the untrimmed email length, so an email made only of spaces still
            // counts as non-empty.
            viewModel.sendingCode.set(etEmail.getText().length() > 0 && etVerificationCode.getText().length() != 0);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            viewModel.sendingCode.set(etEmail.getText().length() > 0 && etVerificationCode.getText().length() != 0);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_export_data_check_mail;
    }

    @OnClick(R.id.btn_back)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        etEmail.addTextChangedListener(emailWatcher);
        etVerificationCode.addTextChangedListener(codeWatcher);
        viewModel.exportedData.observe(this,this::navigateToSuccess);
        viewModel.exportPath.observe(this,this::showMessage);

    }

    private void navigateToSuccess(String s) {
        // This activity is not finished, so it stays below the success screen.
        startActivity(ExportDataSuccessActivity.createIntent(this, s));
    }

    @Override
    public void showMessage(String s) {
        if (!TextUtils.isEmpty(s)) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(s)
                    .setCancelable(false)
                    .setPositiveButton(R.string.okey, new OpenPrivacyClickListener(this))
                    .create();
            dialog.show();
            registerDialog(dialog);
            // Clearing exportPath stops a redelivered value from reopening the dialog, since empty
            // strings are skipped above.
            viewModel.exportPath.setValue("");
        }
    }

    @OnClick(R.id.btn_get_verification_code)
    void getVerificationCode() {
        // The export goes to the address that this code was sent to.
        viewModel.sendEmailCode(etEmail.getText().toString().trim());
    }

    @OnClick(R.id.btn_submit)
    void verify() {
        // The code is passed untrimmed, unlike the email in getVerificationCode, and the password
        // comes from SaveUtils, not from any field on this screen.
        viewModel.exportUserData(etVerificationCode.getText().toString(), SaveUtils.getPassword(this));
    }
    public static Intent createIntent(Context context){
        return new Intent(context, ExportDataCheckMailActivity.class);
    }
}
