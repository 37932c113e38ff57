/*
 * Binds four views of MoxibustionFragment. The history and plan-list buttons are stored and get
 * debounced clicks that call goHistory() and goSelectList(). The root view is stored for the
 * fragment to use as a popup anchor, and the progress bar is cast and stored. unbind nulls all
 * four fields.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class MoxibustionFragment$$ViewBinder<T extends com.dorrotra.maiganapp.fragment.MoxibustionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming this description, if the id is missing from the bound layout,
    // so every id used here must exist there.
    view = finder.findRequiredView(source, R.id.btn_history, "field 'btnHistory' and method 'goHistory'");
    target.btnHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_select_list, "field 'btnSelectList' and method 'goSelectList'");
    target.btnSelectList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSelectList();
      }
    });
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    // castView checks that the found view fits the ProgressBar field type before it is assigned.
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    target.btnHistory = null;
    target.btnSelectList = null;
    target.root = null;
    target.progressBar = null;
  }
}
