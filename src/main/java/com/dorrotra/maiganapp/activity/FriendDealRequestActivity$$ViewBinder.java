/*
 * Binds the activity's list and both swipe-refresh views from the inflated layout by id and
 * connects the back button to back(). findRequiredView fails if an id is missing, and castView
 * fails if the view is of the wrong type. unbind clears only the three view fields and leaves the
 * click listener attached.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class FriendDealRequestActivity$$ViewBinder<T extends FriendDealRequestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each field lookup passes its description twice, once for the find and once for the cast, so
    // a failure message names the field.
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view,
        "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_refresh,
        "field 'refreshLayout'"), R.id.layout_refresh, "field 'refreshLayout'");
    target.refreshEmptyLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source,
        R.id.layout_refresh_empty, "field 'refreshEmptyLayout'"), R.id.layout_refresh_empty,
        "field 'refreshEmptyLayout'");
    ((View) finder.findRequiredView(source, R.id.img_btn_back, "method 'back'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The debouncing base class drops a click that arrives just after another, so back()
        // cannot run twice in one tap burst.
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the destroyed views be released, but any later use of these fields
    // on the target will throw.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.refreshEmptyLayout = null;
  }
}
