/*
 * Fills ResetPasswordActivity's five package-private view fields from its layout and wires four
 * click handlers; unbind later clears those fields. The zone view is both stored and given a click
 * listener, so it is looked up once and reused.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

/**
 * Binds the views and click handlers of ResetPasswordActivity.
 */
public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the field's type and fails with the description if
    // the layout holds a different widget.
    target.etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_zone, "field 'tvZone' and method 'selectZone'");
    target.tvZone = (TextView) finder.castView(view, R.id.tv_zone, "field 'tvZone'");
    // Debounced, so a quick repeat tap does not open the country picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectZone();
      }
    });
    target.etVerificationCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'"), R.id.et_verification_code, "field 'etVerificationCode'");
    target.etPassword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
    target.ivShowPassword = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword'"), R.id.iv_show_password, "field 'ivShowPassword'");
    ((View) finder.findRequiredView(source, R.id.tv_get_code, "method 'getCode'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    ((View) finder.findRequiredView(source, R.id.btn_submit, "method 'submit'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    ((View) finder.findRequiredView(source, R.id.layout_show_password, "method 'changeShowPassword'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeShowPassword();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared and the click listeners stay on the views, so the target must
    // not use these fields after unbind.
    target.etPhone = null;
    target.tvZone = null;
    target.etVerificationCode = null;
    target.etPassword = null;
    target.ivShowPassword = null;
  }
}
