/*
 * Binds root, layout and progressBar of HealthKnowledgeActivity and wires two debounced click
 * handlers: btn_share calls share() and back calls back(). unbind clears only the three fields.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class HealthKnowledgeActivity$$ViewBinder<T extends HealthKnowledgeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is missing, and castView throws when the view is not the
    // field's type.
    target.root = (View)finder.findRequiredView(source, R.id.root, "field 'root'");
    target.layout = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'");
    target.progressBar = (ProgressBar) finder.castView((View)finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
    View view;
    // The share and back views get no fields; each is looked up only to attach its handler, and
    // the debouncing drops rapid repeat taps.
    view = (View)finder.findRequiredView(source, R.id.btn_share, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.share();
      }
    });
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
