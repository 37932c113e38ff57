/*
 * Binds the progress bar view to HistoryHealthActivity's progressBar field, and unbind clears it
 * again.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dorrotra.maiganapp.R;

public class HistoryHealthActivity$$ViewBinder<T extends HistoryHealthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = view;
  }

  @Override
  public void unbind(T target) {
    // The field is nulled, so later use of progressBar would fail.
    target.progressBar = null;
  }
}
