/*
 * Shows a weekly-report sharing guide page in a WebView built at runtime. initData takes the URL
 * from AppConfigModel and adds a full-size WebView to the bound layout. It enables JavaScript and
 * a single-column layout, and the progress bar is toggled on page start and finish. onDestroy
 * tears the WebView down before the activity is destroyed, and getResources forces a default
 * configuration on older Android versions.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.domain.entity.AppConfigModel;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PageViewModel;

public class GuideShareWeekReportActivity extends BaseActivity<PageViewModel> {

    public static Intent createIntent(Context context) {
        return new Intent(context, GuideShareWeekReportActivity.class);
    }

    @Bind(R.id.root)
    View root;
    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_share_week_report;
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        String url = AppConfigModel.getWeeklyReportShareGuideUrl();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context, so the WebView holds no reference to this activity.
        // It fills the bound layout through MATCH_PARENT params.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(params);
        layout.addView(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // onPageStarted shows the bar and onPageFinished hides it, so the bar is visible only
        // while a page loads.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // On API 24 and lower, every call resets the configuration to defaults. This brings font
        // scale back to 1 for this activity's resources, whatever the system text size is.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            Configuration cfg = new Configuration();
            cfg.setToDefaults();
            res.updateConfiguration(cfg, res.getDisplayMetrics());

        }
        return res;
    }

    @Override
    protected void onDestroy() {
        // Loads an empty page, drops history and the client, and detaches the view from layout
        // before calling destroy(), since a WebView should be off the view tree when destroyed.
        // Setting it to null makes any repeat call skip this block.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.setWebViewClient(null);
            layout.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
