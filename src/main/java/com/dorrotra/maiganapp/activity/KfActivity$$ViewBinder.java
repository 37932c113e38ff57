/*
 * Attaches KfActivity's two click handlers to views found in the source. It binds no fields, so
 * unbind has nothing to clear.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class KfActivity$$ViewBinder<T extends KfActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the view is missing. The debouncing
    // listener ignores further clicks until the current one has been dispatched.
    view = finder.findRequiredView(source, 2131296460, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_kf, "method 'openWxKf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openWxKf();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
