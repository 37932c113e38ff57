/*
 * Attaches a click listener to each of the general settings screen's two clickable views, found by
 * id, so that a click calls back or alert on the target activity.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SettingGeneralActivity$$ViewBinder<T extends SettingGeneralActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the source has no view with this id, and names the bound method
    // in its error.
    view = finder.findRequiredView(source, 2131296460, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, 2131297001, "method 'alert'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alert();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
