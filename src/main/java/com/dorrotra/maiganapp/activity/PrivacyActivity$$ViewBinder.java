/*
 * Attaches a click listener to each of the privacy hub's six views, and each one calls the
 * matching package-private handler on the target activity; no view is stored on the target.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

/**
 * Wires the privacy hub's rows to their handlers.
 */
public class PrivacyActivity$$ViewBinder<T extends PrivacyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    ((View) finder.findRequiredView(source, R.id.back, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    ((View) finder.findRequiredView(source, R.id.layout_friend, "method 'friend'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friend();
      }
    });
    ((View) finder.findRequiredView(source, R.id.layout_system, "method 'systemPermission'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.systemPermission();
      }
    });
    ((View) finder.findRequiredView(source, R.id.layout_download_data, "method 'downloadData'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadData();
      }
    });
    ((View) finder.findRequiredView(source, R.id.layout_user, "method 'userProtocol'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userProtocol();
      }
    });
    ((View) finder.findRequiredView(source, R.id.layout_politics, "method 'privacyPolicy'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicy();
      }
    });
  }

  /**
   * Nothing to clear, because bind assigns no fields on the target.
   */
  @Override
  public void unbind(T target) {
  }
}
