/*
 * Wires click handling for BondSuccessDialogFragment. bind looks up btn_bond and btn_cancel in the
 * given source and routes their clicks to the fragment's commit and cancel.
 * DebouncingOnClickListener drops clicks that arrive in quick succession. unbind is empty because
 * no view fields are kept.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class BondSuccessDialogFragment$$ViewBinder<T extends BondSuccessDialogFragment> implements ButterKnife.ViewBinder<T> {


    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout. The description string
        // names the target method in that error.
        view = finder.findRequiredView(source, R.id.btn_bond, "method 'commit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.commit();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override public void unbind(T target) {
    }
}
