/*
 * Gives MoxibustionMeasureBondFragment two debounced click handlers: btn_measure calls goMeasure()
 * and layout_bind calls goToTempPlan(). No views are stored on the fragment, so unbind has nothing
 * to clear.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class MoxibustionMeasureBondFragment$$ViewBinder<T extends com.dorrotra.maiganapp.fragment.MoxibustionMeasureBondFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The debouncing listener ignores a click that follows too closely after one it has just
    // handled, so a quick double tap starts one measurement.
    view = finder.findRequiredView(source, R.id.btn_measure, "method 'goMeasure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMeasure();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bind, "method 'goToTempPlan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTempPlan();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
