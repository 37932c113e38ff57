/*
 * Connects the habit page fragment to its layout. bind stores the required recyclerView_bp view in
 * recyclerViewBp and attaches a debounced click listener to btn_submit that calls submit. unbind
 * nulls only recyclerViewBp, and the submit button keeps its listener.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class PersonalInfoInitHabitPageFragment$$ViewBinder<T extends PersonalInfoInitHabitPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.recyclerViewBp = finder.castView(finder.findRequiredView(source, R.id.recyclerView_bp, "field 'recyclerViewBp'"), R.id.recyclerView_bp, "field 'recyclerViewBp'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerViewBp = null;
  }
}
