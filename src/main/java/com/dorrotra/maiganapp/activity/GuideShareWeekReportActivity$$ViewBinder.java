/*
 * Binds root, layout and progressBar of GuideShareWeekReportActivity by id and attaches a
 * debounced click handler on the back view that calls back(). unbind nulls the three fields but
 * leaves the listener on the view.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class GuideShareWeekReportActivity$$ViewBinder<T extends GuideShareWeekReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // field's type.
    target.root = (View)finder.findRequiredView(source, R.id.root, "field 'root'");
    target.layout = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'");
    target.progressBar = (ProgressBar) finder.castView((View)finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
    View view;
    // The back view has no field; it is fetched only to attach the handler.
    view = (View)finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.root = null;
    target.layout = null;
    target.progressBar = null;
  }
}
