/*
 * Connects AmbulatoryBpActivity to its layout. bind looks up each view by id in source through the
 * finder and stores three of them in the activity's root, layoutRefresh and recyclerView fields.
 * It also hooks three clickable views to onBackClicked, onAmbulatoryProgramClicked and toGuide.
 * unbind clears only the three fields; the click listeners stay on their views.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class AmbulatoryBpActivity$$ViewBinder<T extends com.dorrotra.maiganapp.activity.AmbulatoryBpActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description in its message when the id is absent,
        // so the layout must contain every id used here.
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        (target).root = (view);
        view = finder.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'");
        (target).layoutRefresh = (finder.castView(view, R.id.layout_refresh, "field 'layoutRefresh'"));
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        (target).recyclerView = (finder.castView(view, R.id.recycler_view, "field 'recyclerView'"));
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap calls the target method once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        (target).onBackClicked();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.layout_ambulatory_program, "method 'onAmbulatoryProgramClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        (target).onAmbulatoryProgramClicked();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.iv_guide, "method 'toGuide'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        (target).toGuide();
                    }
                }
        );
    }


    @Override
    public void unbind(T target) {
        (target).root = null;
        (target).layoutRefresh = null;
        (target).recyclerView = null;
    }


}
