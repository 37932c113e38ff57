/*
 * Wires MoxibustionErrorFragment's views after inflation: the progress bar is found as a required
 * view, cast and stored on the fragment, and the whole root view becomes a debounced click target
 * that calls refresh().
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class MoxibustionErrorFragment$$ViewBinder<T extends com.dorrotra.maiganapp.fragment.MoxibustionErrorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    // The root view gets no field and only carries the click listener, so unbind has nothing of it
    // to clear.
    view = finder.findRequiredView(source, R.id.root, "method 'refresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.progressBar = null;
  }
}
