/*
 * Final export screen: it shows the text passed in the "text" extra, and both back and close
 * return to PrivacyActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PageViewModel;

public class ExportDataSuccessActivity extends BaseActivity<PageViewModel>{
    @Bind(R.id.tv)
    TextView tv;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_export_data_success;
    }

    @OnClick(R.id.btn_back)
    void back() {
        // Back takes the same path as close instead of finishing, so leaving goes to
        // PrivacyActivity and not to the email check screen.
        close();
    }

    @OnClick(R.id.btn_close)
    void close() {
        Intent intent = PrivacyActivity.createIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        // The key matches the one createIntent writes, which carries the exportedData text from
        // the email check screen.
        String text = getIntent().getStringExtra("text");
        tv.setText(text);
    }

    public static Intent createIntent(Context context,String text){
        Intent intent = new Intent(context, ExportDataSuccessActivity.class);
        intent.putExtra("text",text);
        return intent;
    }
}
