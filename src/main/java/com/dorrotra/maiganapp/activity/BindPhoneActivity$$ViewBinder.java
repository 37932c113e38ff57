/*
 * Binds BindPhoneActivity's phone field, zone label and next button from a layout source and
 * attaches debounced click handlers. Both zone views open zone selection and the button runs
 * nextStep. Unbind clears the three fields.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // tv_zone fills a field and also gets a click handler, so the same view reference is reused
    // for the listener set below.
    view = finder.findRequiredView(source, R.id.tv_zone, "field 'tvZone' and method 'selectZone'");
    target.tvZone = (TextView) finder.castView(view, R.id.tv_zone, "field 'tvZone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectZone();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnLogin' and method 'nextStep'");
    target.btnLogin = (Button) finder.castView(view, R.id.btn_next, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextStep();
      }
    });
    // tv_zone_select is looked up only for its click handler, and no field keeps it.
    view = finder.findRequiredView(source, R.id.tv_zone_select, "method 'selectZone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectZone();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on their
    // views.
    target.etPhone = null;
    target.tvZone = null;
    target.btnLogin = null;
  }
}
