/*
 * Fills the permission screen's recyclerView field and hooks its back control to back; unbind sets
 * the field back to null.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SettingSystemPermissionActivity$$ViewBinder<T extends SettingSystemPermissionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView turns the found view into the field's RecyclerView type and fails, naming the
    // field, if the view is of another class.
    target.recyclerView = finder.castView(view = finder.findRequiredView(source, 2131297395, "field 'recyclerView'"), 2131297395, "field 'recyclerView'");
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
    target.recyclerView = null;
  }
}
