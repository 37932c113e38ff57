package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PageViewModel;

/**
 * Shows one of the app's help pages in a web view: the number names the page (2 the guide to the
 * ambulatory blood-pressure plans, 3 what the values of a plan's report mean).
 */
public class MineWebViewActivity extends BaseActivity<PageViewModel> {

    /** The app's help pages, by number, on the host of its other pages. */
    static final String PAGE_URL = "https://api.app.example/html/help/%d.htm";

    public static Intent newIntent(Context context, int page) {
        Intent intent = new Intent(context, MineWebViewActivity.class);
        intent.putExtra("page", page);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_web_view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                findViewById(R.id.progress_bar).setVisibility(View.GONE);
            }
        });
        webView.loadUrl(String.format(PAGE_URL, getIntent().getIntExtra("page", 0)));
    }

    @Override
    protected void onDestroy() {
        ((WebView) findViewById(R.id.web_view)).destroy();
        super.onDestroy();
    }
}
