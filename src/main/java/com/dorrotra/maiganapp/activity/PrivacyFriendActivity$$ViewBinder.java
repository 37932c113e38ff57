/*
 * Connects the privacy-settings screen's views to its fields and its back button to its handler.
 * bind looks up four views by id, casting two of them to the field types, and unbind later nulls
 * those four fields. A missing view makes the lookup throw, and the quoted field or method name
 * appears in that error.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class PrivacyFriendActivity$$ViewBinder<T extends PrivacyFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout_find view stays a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.layout_find, "field 'findView'");
    target.findView = view;
    view = finder.findRequiredView(source, R.id.sw_search, "field 'swSearch'");
    target.swSearch = finder.castView(view, R.id.sw_search, "field 'swSearch'");
    view = finder.findRequiredView(source, R.id.error, "field 'errorView'");
    target.errorView = view;
    view = finder.findRequiredView(source, R.id.layout_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.layout_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four bound fields are cleared; the back button keeps its listener.
    target.findView = null;
    target.swSearch = null;
    target.errorView = null;
    target.refreshLayout = null;
  }
}
