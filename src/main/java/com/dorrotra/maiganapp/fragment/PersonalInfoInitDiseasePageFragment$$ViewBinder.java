/*
 * Connects the disease page fragment to its layout. bind stores the required recyclerView_bp view
 * in recyclerViewBp and puts a debounced click listener on btn_next that calls nextStep. unbind
 * sets recyclerViewBp back to null and leaves the button's listener in place.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class PersonalInfoInitDiseasePageFragment$$ViewBinder<T extends PersonalInfoInitDiseasePageFragment> implements ButterKnife.ViewBinder<T> {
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
