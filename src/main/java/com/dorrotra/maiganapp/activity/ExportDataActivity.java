/*
 * First screen of the data export flow: submit asks ExportDataViewModel2 to check export
 * permission, and the activity reacts through three LiveData observers registered in initData. Any
 * exportAllowed value opens the phone check screen and closes this one. exporting shows or hides
 * the progress bar, and a non-empty errorMessage shows a dialog whose button finishes the
 * activity.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.ExportDataViewModel2;

public class ExportDataActivity extends BaseActivity<ExportDataViewModel2> {
    @Bind(R.id.progress)
    ProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_export_data;
    }

    @OnClick(R.id.btn_back)
    void back() {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();

        // These observers are tied to this activity's lifecycle, so they fire only while it is
        // started and are removed when it is destroyed.
        viewModel.errorMessage.observe(this, this::showMessage);
        // Navigation happens for any emitted value, because navigateToCheckPhone does not read its
        // argument.
        viewModel.exportAllowed.observe(this, this::navigateToCheckPhone);
        viewModel.exporting.observe(this, this::setLoading);
    }

    @Override
    public void showMessage(String s) {
        if (!TextUtils.isEmpty(s)) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(s)
                    .setCancelable(false)
                    .setPositiveButton(R.string.okey, new FinishOnClickListener(this))
                    .create();
            dialog.show();
            registerDialog(dialog);
            // Resetting to the empty string stops a redelivered value, for example after a
            // configuration change, from showing the dialog again, because the empty check above
            // skips it.
            viewModel.errorMessage.setValue("");
        }
    }

    private void navigateToCheckPhone(Boolean hasPermission) {
        startActivity(ExportDataCheckPhoneActivity.createIntent(this));
        finish();
    }

    private void setLoading(Boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        viewModel.checkExportPermission();
    }

    public static Intent createIntent(Context context){
        return new Intent(context, ExportDataActivity.class);
    }
}
