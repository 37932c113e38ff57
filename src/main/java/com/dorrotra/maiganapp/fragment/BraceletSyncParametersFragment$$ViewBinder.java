/*
 * Connects BraceletSyncParametersFragment's btn_bond and btn_cancel clicks to its commit and
 * cancel methods through ButterKnife's Finder. DebouncingOnClickListener drops rapid repeat
 * clicks. unbind has nothing to clear because the fragment holds no bound view fields.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class BraceletSyncParametersFragment$$ViewBinder<T extends BraceletSyncParametersFragment> implements ButterKnife.ViewBinder<T> {


    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails with an exception naming 'commit' if the layout lacks btn_bond.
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
