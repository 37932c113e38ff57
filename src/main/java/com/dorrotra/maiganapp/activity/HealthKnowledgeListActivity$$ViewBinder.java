/*
 * Binds HealthKnowledgeListActivity's views to its fields and its back button to back(). bind
 * looks up each view by id in the source, casts it to the field's type and assigns it, and unbind
 * later clears those same three fields.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class HealthKnowledgeListActivity$$ViewBinder<T extends HealthKnowledgeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so each id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.layout_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.layout_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.layout_refresh_empty, "field 'refreshEmptyLayout'");
    target.refreshEmptyLayout = finder.castView(view, R.id.layout_refresh_empty, "field 'refreshEmptyLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ib_back, "method 'back'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays attached to the back button view.
    target.refreshLayout = null;
    target.refreshEmptyLayout = null;
    target.recyclerView = null;
  }
}
