/*
 * Shows a web report in a WebView. newIntent packs url, text, subtitle and id as extras; initData
 * reads them, configures the WebView, loads the url and passes the id to
 * NetJobService.markReportRead. A WebViewClient shows the progress bar while a page loads and
 * hides it when loading finishes. The share button opens a popup whose first four items hand the
 * url, text and subtitle to ShareUtils with a platform index, and whose fifth item copies the url;
 * the window is dimmed while the popup is open. getResources pins the font scale to the default,
 * and onDestroy tears down the WebView.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import app.share.ShareUtils;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.service.NetJobService;
import com.dorrotra.maiganapp.viewmodel.PageViewModel;

import compat.ColorUtils;

import popup.SharePopupWindow;

public class WeeklyReportActivity extends BaseActivity<PageViewModel> {

    @Bind(R.id.weekly_report_webview)
    WebView webView;
    @Bind(R.id.root)
    View root;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    private SharePopupWindow sharePopup;
    private String reportUrl;
    private String reportText;
    private String reportSubtitle;

    /**
     * The extra keys written here must match the ones initData reads back.
     */
    public static Intent newIntent(Context context, String url, String text, String subtitle, String id) {
        Intent intent = new Intent(context, WeeklyReportActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("text", text);
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weekly_report;
    }

    @OnClick(R.id.ll_back)
    void back() {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initWindow();
        Intent intent = getIntent();
        reportUrl = intent.getStringExtra("url");
        String id = intent.getStringExtra("id");
        reportText = intent.getStringExtra("text");
        reportSubtitle = intent.getStringExtra("subtitle");
        // Text and subtitle default to empty strings, so the share calls never receive null; url
        // and id get no default.
        if (reportText == null) {
            reportText = "";
        }
        if (reportSubtitle == null) {
            reportSubtitle = "";
        }

        WebSettings webSettings = webView.getSettings();
        /**设置自适应屏幕，两者合用*/
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        /**自适应*/
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The null check covers callbacks that arrive after the binder's unbind has
                // cleared the field.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
               if (progressBar != null) {
                   progressBar.setVisibility(View.VISIBLE);
               }
            }
        });

        webView.loadUrl(reportUrl);
        NetJobService.markReportRead(this, id);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // When the font scale is not 1.0, the shared configuration is overwritten with defaults so
        // that system font size does not enlarge the report. setToDefaults sets fontScale to 1.0,
        // so later calls skip this branch.
        if (res.getConfiguration().fontScale != 1.0f) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());

        }
        return res;
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // A blank page replaces the report, and the client is removed before destroy, so page
            // callbacks no longer reach this activity. Nulling the field makes a repeated call
            // skip the teardown.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.btn_share)
    void share() {
        int[] icons = {R.drawable.share_wx, R.drawable.share_moments,
                R.drawable.share_qq, R.drawable.share_zone, R.drawable.share_link};
        String[] texts = {getString(R.string.wechat), getString(R.string.wechat_moments),
                getString(R.string.qq), getString(R.string.qq_zone), getString(R.string.share_copy_link)};
        // Maps the first four popup positions to the platform index passed to ShareUtils. The
        // modulo keeps the lookup in range: position 2 gives indexes[2 % 4] = 2.
        int[] indexes = {0, 1, 2, 3};
        sharePopup = new SharePopupWindow(this, icons, texts, new SharePopupWindow.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 4 is the last entry, the copy-link item, so it bypasses
                // ShareUtils.shareUrl.
                if(position == 4) {
                    ShareUtils.copyToClipboard(WeeklyReportActivity.this, "weekly report", reportUrl);
                    Toast.makeText(WeeklyReportActivity.this, getString(R.string.link_copy_success), Toast.LENGTH_SHORT).show();
                } else {
                    ShareUtils.shareUrl(WeeklyReportActivity.this, reportUrl, reportText, reportSubtitle, indexes[position%indexes.length]);
                }
                // Dismissing after every choice runs the dismiss listener, which restores the
                // window alpha.
                sharePopup.dismiss();
            }
        });
        sharePopup.setOutsideTouchable(true);
        sharePopup.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        sharePopup.setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(this, R.color.transparent)));
        // Dims the window to 60% while the popup is visible. Because the popup is
        // outside-touchable, the dismiss listener also restores full opacity when an outside touch
        // closes it.
        setWindowAlpha(0.6f);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }
}
