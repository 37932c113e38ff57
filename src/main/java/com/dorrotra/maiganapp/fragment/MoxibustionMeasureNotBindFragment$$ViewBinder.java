/*
 * Gives MoxibustionMeasureNotBindFragment debounced clicks: btn_measure calls goMeasure() and
 * layout_bind calls scanQR(). No fields are stored, so unbind is empty.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class MoxibustionMeasureNotBindFragment$$ViewBinder<T extends com.dorrotra.maiganapp.fragment.MoxibustionMeasureNotBindFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_measure, "method 'goMeasure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMeasure();
      }
    });
    // The layout_bind id that opens the plan on the bound page leads here to the QR scan instead.
    view = finder.findRequiredView(source, R.id.layout_bind, "method 'scanQR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanQR();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
