/*
 * Binds the measurement fragment's layout views to its fields and attaches its two click handlers,
 * then clears those fields again. bind looks up each id in source through the Finder, stores the
 * view in the matching field, and casts it first where the field type is narrower than View. The
 * start/stop button and the pair button get debouncing listeners that call measureOrStop and
 * goToBond. unbind nulls the same thirteen fields that bind fills.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dorrotra.maiganapp.R;

public class LookForPulseMeasureFragment$$ViewBinder<T extends LookForPulseMeasureFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted string names
        // the field in that error, so a layout lacking any of these ids fails here rather than
        // later.
        view = finder.findRequiredView(source, R.id.layout_start, "field 'layoutStart'");
        target.layoutStart = view;
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = view;
        view = finder.findRequiredView(source, R.id.graph, "field 'dynamicGraphView'");
        // castView converts to the field's declared type, here PulseWaveGraphView, and reports a
        // type mismatch using the same field description.
        target.dynamicGraphView = finder.castView(view, R.id.graph, "field 'dynamicGraphView'");
        view = finder.findRequiredView(source, R.id.iv_circle, "field 'ivCircle'");
        target.ivCircle = finder.castView(view, R.id.iv_circle, "field 'ivCircle'");
        // The description names both the field and the method because this one view fills
        // btn_start_stop and also carries the measureOrStop listener.
        view = finder.findRequiredView(source, R.id.btn_start_stop, "field 'btn_start_stop' and method 'measureOrStop'");
        target.btn_start_stop = finder.castView(view, R.id.btn_start_stop, "field 'btn_start_stop'");
        // DebouncingOnClickListener drops a click that comes before its posted reset runs, so a
        // quick double tap cannot start and then stop a measurement at once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.measureOrStop();
            }
        });
        view = finder.findRequiredView(source, R.id.loook_finetuning_txt, "field 'loook_finetuning_txt'");
        target.loook_finetuning_txt = finder.castView(view, R.id.loook_finetuning_txt, "field 'loook_finetuning_txt'");
        view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
        target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
        view = finder.findRequiredView(source, R.id.adapting_img, "field 'adaptingimg'");
        target.adaptingimg = finder.castView(view, R.id.adapting_img, "field 'adaptingimg'");
        view = finder.findRequiredView(source, R.id.layout_guide, "field 'layoutGuide'");
        target.layoutGuide = view;
        view = finder.findRequiredView(source, R.id.adapting_layout, "field 'adapting_layout'");
        target.adapting_layout = view;
        view = finder.findRequiredView(source, R.id.look_banner, "field 'look_banner'");
        target.look_banner = finder.castView(view, R.id.look_banner, "field 'look_banner'");
        view = finder.findRequiredView(source, R.id.dv_progress, "field 'dv'");
        target.dv = finder.castView(view, R.id.dv_progress, "field 'dv'");
        view = finder.findRequiredView(source, R.id.look_player, "field 'look_player'");
        target.look_player = finder.castView(view, R.id.look_player, "field 'look_player'");
        // btn_bond has no field on the target, so only its listener is set and unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.btn_bond, "method 'goToBond'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.goToBond();
            }
        });
    }

    /**
     * Only the fields are cleared, and the click listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.layoutStart = null;
        target.root = null;
        target.dynamicGraphView = null;
        target.ivCircle = null;
        target.btn_start_stop = null;
        target.loook_finetuning_txt = null;
        target.tv_message = null;
        target.adaptingimg = null;
        target.layoutGuide = null;
        target.adapting_layout = null;
        target.look_banner = null;
        target.dv = null;
        target.look_player = null;
    }
}
