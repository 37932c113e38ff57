/*
 * Binds the edit-time screen's clickable views to its handlers. Each required view is looked up
 * from source and given a debouncing listener, so a quick repeated tap is not delivered twice. The
 * listener calls back, setStartTime or setEndTime on the target. findRequiredView fails when a
 * view is missing, so bind needs the inflated layout.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class MedicationPlanEditTimeActivity$$ViewBinder<T extends MedicationPlanEditTimeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131296460, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = (View) finder.findRequiredView(source,  R.id.layout_start, "method 'setStartTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setStartTime();
            }
        });
        view = (View) finder.findRequiredView(source,  R.id.layout_end, "method 'setEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEndTime();
            }
        });
    }

    /**
     * Nothing to clear here, since bind stores no view in a target field.
     */
    @Override
    public void unbind(T target) {
    }
}
