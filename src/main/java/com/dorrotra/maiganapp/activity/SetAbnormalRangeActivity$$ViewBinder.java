/*
 * Wires the abnormal-range screen's views to its activity: bind looks up each required view by id
 * in the source, stores three of them in the activity's fields and sends clicks on four of them to
 * the activity's methods, and unbind clears the stored fields.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class SetAbnormalRangeActivity$$ViewBinder<T extends SetAbnormalRangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // View: R.id.root@target.root
    view = (View) finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = view;

    // View: R.id.layout_upper@target.upper
    view = (View) finder.findRequiredView(source, R.id.layout_upper, "field 'upper' and method 'upper'");
    target.upper = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap runs the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upper();
      }
    });

    // View: R.id.layout_lower@target.lower
    view = (View) finder.findRequiredView(source, R.id.layout_lower, "field 'lower' and method 'lower'");
    target.lower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lower();
      }
    });

    // View: R.id.tv_back@target.?
    view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });

    // View: R.id.btn_save@target.?
    view = (View) finder.findRequiredView(source, R.id.btn_save, "method 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  /**
   * Only the fields are cleared and the click listeners stay on the views, which is why the
   * activity's delayed runnable checks its field for null.
   */
  @Override
  public void unbind(T target) {
    target.root = null;
    target.upper = null;
    target.lower = null;
  }
}
