/*
 * Wires DeleteDialogFragment's delete and cancel buttons to its commit and cancel methods through
 * debouncing click listeners. No fields are bound, so unbind has nothing to clear.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class DeleteDialogFragment$$ViewBinder<T extends com.dorrotra.maiganapp.fragment.DeleteDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void unbind(T target) {
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }
}
