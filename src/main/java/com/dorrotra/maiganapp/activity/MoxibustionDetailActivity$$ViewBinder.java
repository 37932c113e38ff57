/*
 * Attaches the views of a MoxibustionDetailActivity layout to that activity's fields and wires its
 * click handlers. bind looks up each id in source through the Finder, casts it where the field has
 * a narrower type than View, and stores it on target. Three views get debounced listeners that
 * call back into the activity: the error layout calls getDetail, the snapshot image calls
 * clickSnapShot and the back button calls back. unbind clears the twelve fields but leaves the
 * listeners on the views.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Each view is bound with findRequiredView, so a layout missing any of these ids makes bind throw
 * instead of leaving a field null.
 */
public class MoxibustionDetailActivity$$ViewBinder<T extends com.dorrotra.maiganapp.activity.MoxibustionDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field only for the error message raised when the id is
        // not found.
        view = finder.findRequiredView(source, com.dorrotra.maiganapp.R.id.tv_plan_title, "field 'tvPlanTitle'");
        target.tvPlanTitle = finder.castView(view, com.dorrotra.maiganapp.R.id.tv_plan_title, "field 'tvPlanTitle'");
        // layoutData, layoutError, progressBar and ivVideo are declared as plain View, so they are
        // stored without castView.
        view = finder.findRequiredView(source, com.dorrotra.maiganapp.R.id.layout_data, "field 'layoutData'");
        target.layoutData = view;
        view = finder.findRequiredView(source, com.dorrotra.maiganapp.R.id.layout_error, "field 'layoutError' and method 'getDetail'");
        target.layoutError = view;
        // target is final so the anonymous listener can capture it; the listener then holds the
        // activity for as long as the view keeps it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getDetail();
            }
        });
        view = finder.findRequiredView(source, com.dorrotra.maiganapp.R.id.recyclerView, "field 'acupointsRecyclerView'");
        target.acupointsRecyclerView = finder.castView(view, com.dorrotra.maiganapp.R.id.recyclerView, "field 'acupointsRecyclerView'");
        view = finder.findRequiredView(source, com.dorrotra.maiganapp.R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, com.dorrotra.maiganapp.R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, com.dorrotra.maiganapp.R.id.tv_place, "field 'tvPlace'");
        target.tvPlace = finder.castView(view, com.dorrotra.maiganapp.R.id.tv_place, "field 'tvPlace'");
        view = finder.findRequiredView(source, com.dorrotra.maiganapp.R.id.tv_find, "field 'tvFind'");
        target.tvFind = finder.castView(view, com.dorrotra.maiganapp.R.id.tv_find, "field 'tvFind'");
        // The snapshot image is both stored as a field and given a click listener, so one lookup
        // serves both.
        view = finder.findRequiredView(source, com.dorrotra.maiganapp.R.id.iv_snapshot, "field 'ivSnapshot' and method 'clickSnapShot'");
        target.ivSnapshot = finder.castView(view, com.dorrotra.maiganapp.R.id.iv_snapshot, "field 'ivSnapshot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSnapShot();
            }
        });
        view = finder.findRequiredView(source, com.dorrotra.maiganapp.R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, com.dorrotra.maiganapp.R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, com.dorrotra.maiganapp.R.id.tv_plan_desc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, com.dorrotra.maiganapp.R.id.tv_plan_desc, "field 'tvDesc'");
        view = finder.findRequiredView(source, com.dorrotra.maiganapp.R.id.progress_bar, "field 'progressBar'");
        target.progressBar = view;
        view = finder.findRequiredView(source, com.dorrotra.maiganapp.R.id.iv_video, "field 'ivVideo'");
        target.ivVideo = view;
        // The back button has no field and only receives a listener, which is why unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, com.dorrotra.maiganapp.R.id.btn_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    /**
     * Sets each bound field back to null so the activity stops referring to its views; the
     * listeners set in bind stay attached.
     */
    @Override
    public void unbind(T target) {
        target.tvPlanTitle = null;
        target.layoutData = null;
        target.layoutError = null;
        target.acupointsRecyclerView = null;
        target.tvName = null;
        target.tvPlace = null;
        target.tvFind = null;
        target.ivSnapshot = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.progressBar = null;
        target.ivVideo = null;
    }
}
