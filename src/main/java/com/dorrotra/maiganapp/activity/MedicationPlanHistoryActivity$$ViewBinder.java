/*
 * Binds the history screen's list and its two swipe-refresh layouts into the target's fields, and
 * makes a required view call back on click. unbind nulls those fields again so they stop holding
 * the views.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class MedicationPlanHistoryActivity$$ViewBinder<T extends MedicationPlanHistoryActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks that each found view has the field's type. On a mismatch it fails with
        // the given description rather than a bare cast error.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source,  R.id.recyclerView, "field 'recyclerView'"),  R.id.recyclerView, "field 'recyclerView'");
        target.refreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source,  R.id.layout_refresh, "field 'refreshLayout'"),  R.id.layout_refresh, "field 'refreshLayout'");
        target.refreshEmptyLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source,  R.id.layout_refresh_empty, "field 'refreshEmptyLayout'"),  R.id.layout_refresh_empty, "field 'refreshEmptyLayout'");
        View view;
        // A debouncing listener, so a quick double tap is not delivered twice.
        view = (View) finder.findRequiredView(source, 2131296460, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the bound fields are cleared; the click listener stays on its view.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.refreshEmptyLayout = null;
    }
}
