/*
 * Opens a health-knowledge article URL in a runtime WebView, marks the related message read, and
 * offers sharing of the URL. createIntent packs the URL and an id into extras, and initData reads
 * them back, loads the page and calls markMessageRead with the id. share() opens a popup of four
 * share targets that dims the window while it is shown. onDestroy tears the WebView down, and
 * getResources forces a default configuration on API 24 and lower.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.UnreadMessageViewModel;

import app.share.ShareUtils;

import popup.SharePopupWindow;

import compat.ColorUtils;

public class HealthKnowledgeActivity extends BaseActivity<UnreadMessageViewModel> {

    /**
     * Set from the "url" extra in initData and reused by share(); it is null if the extra is
     * absent.
     */
    private String url;

    private SharePopupWindow sharePopup;

    /**
     * The subTitle argument is stored under the "id" key, which initData reads back and passes to
     * markMessageRead.
     */
    public static Intent createIntent(Context context, String url, String subTitle) {
        Intent intent = new Intent(context, HealthKnowledgeActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("id", subTitle);
        return intent;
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
        return R.layout.activity_health_knowledge;
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_share)
    void share() {
        // indices, resIds and titles line up by position, and indices maps a popup position to the
        // share type passed to ShareUtils.
        int[] indices = new int[]{0, 1, 2, 3};
        int[] resIds = new int[]{R.drawable.share_wx, R.drawable.share_moments, R.drawable.share_qq, R.drawable.share_zone};
        String[] titles = new String[]{getString(R.string.wechat), getString(R.string.wechat_moments), getString(R.string.qq), getString(R.string.qq_zone)};
        sharePopup = new SharePopupWindow(this, resIds, titles, new SharePopupWindow.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The modulo keeps the lookup inside indices; for example, position 5 would map to
                // 5 % 4 = 1. The popup is dismissed after each share.
                ShareUtils.shareUrl(HealthKnowledgeActivity.this, url, getString(R.string.activity_health_knowledge), "", indices[position % indices.length]);
                sharePopup.dismiss();
            }
        });
        sharePopup.setOutsideTouchable(true);
        sharePopup.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        sharePopup.setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(this, R.color.transparent)));
        // Dims the window to 0.6 alpha while the popup shows. The dismiss listener restores 1, so
        // every way of closing the popup undims it.
        setWindowAlpha(0.6f);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        // Both extras are the ones createIntent stored.
        url = getIntent().getStringExtra("url");
        String id = getIntent().getStringExtra("id");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Uses the application context so the WebView does not hold this activity; it is added to
        // the bound layout at full size.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(params);
        layout.addView(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // The progress bar shows from page start until the page finishes.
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
        // Called right after loading begins, whether or not the page loads.
        viewModel.markMessageRead(id);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // On API 24 and lower, every call resets the configuration to defaults, which keeps font
        // scale at 1 for this activity.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            Configuration cfg = new Configuration();
            cfg.setToDefaults();
            res.updateConfiguration(cfg, res.getDisplayMetrics());

        }
        return res;
    }

    @Override
    protected void onDestroy() {
        // Clears the page and history, drops the client, and detaches the WebView from layout
        // before destroy(). Setting it to null makes a repeat call skip this block.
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
