/*
 * Attaches the list and pull-to-refresh views of a MoxibustionHistoryActivity layout to its fields
 * and sends back-button taps to back through a debounced listener. unbind clears the two fields
 * and leaves the listener in place.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MoxibustionHistoryActivity$$ViewBinder<T extends com.dorrotra.maiganapp.activity.MoxibustionHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, com.dorrotra.maiganapp.R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, com.dorrotra.maiganapp.R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, com.dorrotra.maiganapp.R.id.layout_refresh, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, com.dorrotra.maiganapp.R.id.layout_refresh, "field 'refreshLayout'");
        // The back button is looked up only to attach the listener; no field stores it.
        view = finder.findRequiredView(source, com.dorrotra.maiganapp.R.id.btn_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
