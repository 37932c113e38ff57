/*
 * Binds the calibration screen's views into fields of GlucoseCalibrationActivity and wires two
 * click handlers, then clears those fields on unbind. bind looks up each view by id in the source,
 * casts it to the field's type and assigns it. The submit button and the back view get debounced
 * listeners that call submit() and cancel(). unbind nulls only the nine fields, and the listeners
 * stay on the views.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;
import com.zkk.view.rulerview.RulerView;

public class GlucoseCalibrationActivity$$ViewBinder<T extends GlucoseCalibrationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view has a different type. The string names the field in that error message.
    target.fasting_rulerView = (RulerView) finder.castView((View)finder.findRequiredView(source, R.id.fasting_rulerView, "field 'fasting_rulerView'"), R.id.fasting_rulerView, "field 'fasting_rulerView'");
    target.postprandial_rulerView = (RulerView) finder.castView((View)finder.findRequiredView(source, R.id.postprandial_rulerView, "field 'postprandial_rulerView'"), R.id.postprandial_rulerView, "field 'postprandial_rulerView'");
    target.hour_rulerView = (RulerView) finder.castView((View)finder.findRequiredView(source, R.id.hour_rulerView, "field 'hour_rulerView'"), R.id.hour_rulerView, "field 'hour_rulerView'");
    target.tv_fasting_value = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_fasting_value, "field 'tv_fasting_value'"), R.id.tv_fasting_value, "field 'tv_fasting_value'");
    target.tv_postprandial_value = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_postprandial_value, "field 'tv_postprandial_value'"), R.id.tv_postprandial_value, "field 'tv_postprandial_value'");
    target.tv_hour_value = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_hour_value, "field 'tv_hour_value'"), R.id.tv_hour_value, "field 'tv_hour_value'");
    View view;
    // One lookup serves both the btn_submits field and its click handler, so the view is kept in a
    // local.
    view = (View)finder.findRequiredView(source, R.id.btn_submits, "field 'btn_submits' and method 'submit'");
    target.btn_submits = (Button) finder.castView(view, R.id.btn_submits, "field 'btn_submits'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls submit()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
    target.rootLayout = (View)finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.tv_time = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
    // The back view has no field; it is looked up only to attach the cancel() handler.
    view = (View)finder.findRequiredView(source, R.id.back, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the click listeners set in bind remain attached to their views.
    target.fasting_rulerView = null;
    target.postprandial_rulerView = null;
    target.hour_rulerView = null;
    target.tv_fasting_value = null;
    target.tv_postprandial_value = null;
    target.tv_hour_value = null;
    target.btn_submits = null;
    target.rootLayout = null;
    target.tv_time = null;
  }
}
