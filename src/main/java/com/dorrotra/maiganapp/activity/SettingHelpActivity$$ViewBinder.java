/*
 * Finds the help screen's back control by id and gives it a debouncing click listener that calls
 * back on the activity.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SettingHelpActivity$$ViewBinder<T extends SettingHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296460, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * No field of the target holds a view, so there is nothing to reset here.
   */
  @Override
  public void unbind(T target) {
  }
}
