package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PageViewModel;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okio.BufferedSource;
import okio.Okio;

/**
 * Shows the user agreement (R.raw.user_protocol_ch) in the screen's web view. Opened from the
 * login screens, the about screen and the agreement links (UserAgreementSpan).
 */
public class PermissionProtocolActivity extends BaseActivity<PageViewModel> {

    public static Intent createIntent(Context context) {
        return new Intent(context, PermissionProtocolActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_protocol;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        findViewById(R.id.back).setOnClickListener(v -> finish());
        showText(this, R.raw.user_protocol_ch);
    }

    @Override
    protected void onDestroy() {
        ((WebView) findViewById(R.id.web_view)).destroy();
        super.onDestroy();
    }

    /**
     * Puts the text of a raw resource, line breaks kept, into the screen's web view and hides the
     * progress bar.
     */
    static void showText(BaseActivity<?> activity, int rawId) {
        String text;
        try (BufferedSource source = Okio.buffer(Okio.source(activity.getResources().openRawResource(rawId)))) {
            text = source.readString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            activity.showMessage(e.getMessage());
            return;
        }
        WebView webView = activity.findViewById(R.id.web_view);
        webView.loadDataWithBaseURL(null, "<pre style=\"white-space:pre-wrap\">" + TextUtils.htmlEncode(text) + "</pre>",
                "text/html", "utf-8", null);
        activity.findViewById(R.id.progress_bar).setVisibility(View.GONE);
    }
}
