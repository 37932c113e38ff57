/*
 * Binds WeeklyReportActivity's web view, root view and progress bar from its layout, and wires
 * debounced clicks on the share and back buttons to the activity's share() and back(). Each
 * findRequiredView call fails when its id is absent, so the layout must contain all five ids.
 * unbind nulls only the three view fields and leaves the click listeners on their views.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class WeeklyReportActivity$$ViewBinder<T extends WeeklyReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.weekly_report_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.weekly_report_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.btn_share, "method 'share'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap builds only one share popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.root = null;
    target.progressBar = null;
  }
}
