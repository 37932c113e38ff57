/*
 * Routes clicks on btn_submit to CalibrateCompleteFragment.submit through a debounced listener.
 * unbind is empty since no view fields are assigned.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class CalibrateCompleteFragment$$ViewBinder<T extends CalibrateCompleteFragment> implements ButterKnife.ViewBinder<T> {


    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Throws if btn_submit is missing from the bound layout.
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override public void unbind(T target) {
    }
}
