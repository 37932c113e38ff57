/*
 * Wires MoxibustionFirstUseFragment. The start button is stored in btnStart and its debounced
 * click calls goStart(). The buy button only gets a debounced click that calls goBuy(). unbind
 * clears btnStart alone.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class MoxibustionFirstUseFragment$$ViewBinder<T extends com.dorrotra.maiganapp.fragment.MoxibustionFirstUseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // btnStart is kept as a field because the fragment's loading observer enables and disables it.
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'goStart'");
    target.btnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goStart();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_buy, "method 'goBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBuy();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnStart = null;
  }
}
