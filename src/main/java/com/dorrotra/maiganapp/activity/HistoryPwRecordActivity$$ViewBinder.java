/*
 * Binds the container and progress bar views to HistoryPwRecordActivity's fields, with no casts
 * because both are plain Views. unbind clears both fields.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dorrotra.maiganapp.R;

public class HistoryPwRecordActivity$$ViewBinder<T extends HistoryPwRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = view;
  }

  @Override
  public void unbind(T target) {
    // Both references are nulled; neither field may be used after unbind.
    target.container = null;
    target.progressBar = null;
  }
}
