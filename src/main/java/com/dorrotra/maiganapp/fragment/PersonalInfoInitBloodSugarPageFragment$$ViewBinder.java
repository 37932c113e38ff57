/*
 * Connects the blood sugar page fragment to its inflated layout. bind looks up the required
 * recyclerView_bp view and stores it in the target's recyclerViewBp field, then gives btn_next a
 * debounced click listener that calls nextStep. unbind clears only that field, and the listener
 * stays on the button.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class PersonalInfoInitBloodSugarPageFragment$$ViewBinder<T extends PersonalInfoInitBloodSugarPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.recyclerViewBp = finder.castView(finder.findRequiredView(source, R.id.recyclerView_bp, "field 'recyclerViewBp'"), R.id.recyclerView_bp, "field 'recyclerViewBp'");
    view = finder.findRequiredView(source, R.id.btn_next, "method 'nextStep'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nextStep();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerViewBp = null;
  }
}
