/*
 * Connects VideoActivity's video player and progress bar fields to the views with those ids. It
 * fails at bind time if either id is absent.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dorrotra.maiganapp.R;

public class VideoActivity$$ViewBinder<T extends com.dorrotra.maiganapp.fragment.VideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoPlayer, "field 'videoPlayer'");
    target.videoPlayer = finder.castView(view, R.id.videoPlayer, "field 'videoPlayer'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    // Clears both references so they no longer point at the views.
    target.videoPlayer = null;
    target.progressBar = null;
  }
}
