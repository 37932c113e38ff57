/*
 * Binds ExportDataCheckPhoneActivity's phone, password, zone, country, verify button and
 * show-password icon fields, and attaches debounced listeners for verify, back, forgetPassword and
 * changeShowPassword. The password toggle listener sits on the layout_show_password container
 * rather than the icon, so a tap anywhere in that container flips visibility. Every lookup goes
 * through findRequiredView, so a missing id fails at bind time.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class ExportDataCheckPhoneActivity$$ViewBinder<T extends ExportDataCheckPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tv_zone, "field 'tvZone'");
    target.tvZone = finder.castView(view, R.id.tv_zone, "field 'tvZone'");
    view = finder.findRequiredView(source, R.id.tv_country, "field 'tvCountry'");
    target.tvCountry = finder.castView(view, R.id.tv_country, "field 'tvCountry'");
    // btnVerify is both a stored field and a click target, so one required lookup covers both.
    view = finder.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'verify'");
    target.btnVerify = finder.castView(view, R.id.btn_verify, "field 'btnVerify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verify();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword'");
    target.ivShowPassword = finder.castView(view, R.id.iv_show_password, "field 'ivShowPassword'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forget_password, "method 'forgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    // No field is stored for this container; it is looked up only to receive the listener.
    view = finder.findRequiredView(source, R.id.layout_show_password, "method 'changeShowPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeShowPassword();
      }
    });
  }

  /**
   * Clears the six stored fields; the listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.etPhone = null;
    target.etPassword = null;
    target.tvZone = null;
    target.tvCountry = null;
    target.btnVerify = null;
    target.ivShowPassword = null;
  }
}
