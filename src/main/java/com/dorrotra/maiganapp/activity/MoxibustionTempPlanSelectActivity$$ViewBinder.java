/*
 * Attaches the plan grid, pull-to-refresh layout and submit button of a
 * MoxibustionTempPlanSelectActivity layout to its fields and wires two debounced clicks: submit
 * calls submit, back calls back. unbind clears the three fields and leaves the listeners attached.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MoxibustionTempPlanSelectActivity$$ViewBinder<T extends com.dorrotra.maiganapp.activity.MoxibustionTempPlanSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, com.dorrotra.maiganapp.R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, com.dorrotra.maiganapp.R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, com.dorrotra.maiganapp.R.id.layout_refresh, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, com.dorrotra.maiganapp.R.id.layout_refresh, "field 'refreshLayout'");
        // The submit button is stored as a field and also gets a listener from the same lookup.
        view = finder.findRequiredView(source, com.dorrotra.maiganapp.R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
        target.btnSubmit = finder.castView(view, com.dorrotra.maiganapp.R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        // The back button is only given a listener, so unbind has no field to clear for it.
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
        target.btnSubmit = null;
    }
}
