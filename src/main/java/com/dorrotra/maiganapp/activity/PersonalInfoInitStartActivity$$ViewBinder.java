/*
 * Connects a PersonalInfoInitStartActivity to its layout: bind stores the required root view and
 * sends debounced taps on the next button to btnNextClick.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class PersonalInfoInitStartActivity$$ViewBinder<T extends PersonalInfoInitStartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = view;
    // A required lookup, so a layout without this button fails while binding rather than on the
    // first tap.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'btnNextClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnNextClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.root = null;
  }
}
