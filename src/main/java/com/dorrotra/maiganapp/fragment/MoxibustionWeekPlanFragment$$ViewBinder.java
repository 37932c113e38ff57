/*
 * Connects MoxibustionWeekPlanFragment to its layout. bind looks up each required view in source
 * by resource id, casts it to the type of the matching field and stores it on the target. It also
 * wires the snapshot and guide views to the fragment's click handlers. unbind clears the same
 * fields, so bind must run before any field is read and unbind only after the last use.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class MoxibustionWeekPlanFragment$$ViewBinder<T extends MoxibustionWeekPlanFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from source,
        // so every field set here is non-null once bind returns.
        view = (View) finder.findRequiredView(source, R.id.tv_plan_desc, "field 'tvPlanDesc'");
        target.tvPlanDesc = (TextView) finder.castView(view, R.id.tv_plan_desc, "field 'tvPlanDesc'");
        view = (View) finder.findRequiredView(source, R.id.acupoints_rv, "field 'acupointsRecyclerView'");
        target.acupointsRecyclerView = (RecyclerView) finder.castView(view, R.id.acupoints_rv, "field 'acupointsRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace'");
        target.tvPlace = (TextView) finder.castView(view, R.id.tv_place, "field 'tvPlace'");
        view = (View) finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
        target.tvFind = (TextView) finder.castView(view, R.id.tv_find, "field 'tvFind'");
        view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
        // The snapshot view is both stored as ivSnapshot and made clickable, and its listener
        // calls clickSnapShot on the target captured when bind ran.
        view = (View) finder.findRequiredView(source, R.id.iv_snapshot, "field 'ivSnapshot' and method 'clickSnapShot'");
        target.ivSnapshot = (ImageView) finder.castView(view, R.id.iv_snapshot, "field 'ivSnapshot'");
        // DebouncingOnClickListener drops clicks that follow one another too quickly, so a fast
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickSnapShot();
            }
        });
        // ivVideo and root are declared as plain View, so the found view is stored without a cast.
        view = (View) finder.findRequiredView(source, R.id.iv_video, "field 'ivVideo'");
        target.ivVideo = view;
        view = (View) finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = view;
        // The guide icon gets only a click handler and no field, so unbind has nothing to clear
        // for it.
        view = (View) finder.findRequiredView(source, R.id.iv_guide, "method 'showGuid'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showGuid();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners stay on their views and keep a reference
        // to target until those views are discarded.
        target.tvPlanDesc = null;
        target.acupointsRecyclerView = null;
        target.tvName = null;
        target.tvPlace = null;
        target.tvFind = null;
        target.tvDate = null;
        target.ivSnapshot = null;
        target.ivVideo = null;
        target.root = null;
    }
}
