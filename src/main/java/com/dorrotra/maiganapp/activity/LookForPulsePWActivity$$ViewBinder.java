/*
 * Wires the activity's title text, root view and back click from its inflated layout, and clears
 * the two view fields again on unbind.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class LookForPulsePWActivity$$ViewBinder<T extends com.dorrotra.maiganapp.activity.LookForPulsePWActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = view;
    // The click target is found by a numeric id, and the debouncing listener drops rapid repeat
    // taps before it calls back().
    view = finder.findRequiredView(source, 2131296460, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the click listener set in bind stays on its view.
    target.tvTitle = null;
    target.root = null;
  }
}
