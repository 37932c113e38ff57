/*
 * Wires the views of ResetPhoneActivity's layout to its fields and click handlers. bind looks up
 * each required view by id in the source and casts it into the matching target field. For
 * clickable ids, bind also attaches a debounced listener that calls the target's method, and
 * unbind clears the same five fields. bind has to run after the layout exists, because
 * findRequiredView throws when an id is missing.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class ResetPhoneActivity$$ViewBinder<T extends ResetPhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each view gets its field and listener before
        // the next lookup overwrites it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
        // tv_zone is both a bound field and a click target, so the description names both uses for
        // the error reported when the view is missing.
        view = (View) finder.findRequiredView(source, R.id.tv_zone, "field 'tvZone' and method 'setCountryCode'");
        target.tvZone = (TextView) finder.castView(view, R.id.tv_zone, "field 'tvZone'");
        // The debouncing listener ignores a click that arrives while a previous click is still
        // being handled, so a quick double tap does not open the country picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCountryCode();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'");
        target.etVerificationCode = (EditText) finder.castView(view, R.id.et_verification_code, "field 'etVerificationCode'");
        view = (View) finder.findRequiredView(source, R.id.btn_get_verification_code, "field 'btnGetVerificationCode' and method 'getVerificationCode'");
        target.btnGetVerificationCode = (TextView) finder.castView(view, R.id.btn_get_verification_code, "field 'btnGetVerificationCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getVerificationCode();
            }
        });
        // tv_country, tv_zone and iv_right_arrow all route to setCountryCode, matching the three
        // ids in that method's @OnClick.
        view = (View) finder.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'setCountryCode'");
        target.tvCountry = (TextView) finder.castView(view, R.id.tv_country, "field 'tvCountry'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCountryCode();
            }
        });
        // action_back, iv_right_arrow and btn_submit are looked up only for their listeners, so no
        // field is assigned and unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.action_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_right_arrow, "method 'setCountryCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCountryCode();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the five field references are nulled, and the listeners set in bind stay attached
        // to their views.
        target.etPhone = null;
        target.tvZone = null;
        target.etVerificationCode = null;
        target.btnGetVerificationCode = null;
        target.tvCountry = null;
    }
}
