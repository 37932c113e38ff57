/*
 * Connects AccountLoginActivity's layout views to its fields and click handlers. bind looks up
 * each view by id in source through finder, casts it into the matching activity field, and for
 * clickable views attaches a DebouncingOnClickListener that calls the activity method. Some views
 * get only a field, and some get only a listener. unbind nulls the seven fields that bind filled;
 * it leaves the listeners on their views.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class AccountLoginActivity$$ViewBinder<T extends AccountLoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be attached right after its
        // own lookup, before view is reassigned to the next id.
        View view;
        // A required lookup fails instead of returning null when the id is absent, and the
        // description string names the field or method in that failure.
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.tv_zone, "field 'tvZone' and method 'selectZone'");
        target.tvZone = finder.castView(view, R.id.tv_zone, "field 'tvZone'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap calls selectZone once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectZone();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btnLogin' and method 'login'");
        target.btnLogin = finder.castView(view, R.id.btn_next, "field 'btnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword'");
        target.ivShowPassword = finder.castView(view, R.id.iv_show_password, "field 'ivShowPassword'");
        view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'setCbProtocol'");
        target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCbProtocol();
            }
        });
        view = finder.findRequiredView(source, R.id.cb_protocol, "field 'cbProtocol'");
        target.cbProtocol = finder.castView(view, R.id.cb_protocol, "field 'cbProtocol'");
        // This view gets no field, only a click that toggles password visibility.
        view = finder.findRequiredView(source, R.id.layout_show_password, "method 'changeShowPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeShowPassword();
            }
        });
        // A second view also routes to selectZone, so tapping either the zone text or this
        // selector opens the country-code picker.
        view = finder.findRequiredView(source, R.id.tv_zone_select, "method 'selectZone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectZone();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_wechat, "method 'weChatLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weChatLogin();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_QQ, "method 'qqLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qqLogin();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here; the click listeners set in bind stay attached to their
        // views.
        target.etPhone = null;
        target.etPassword = null;
        target.tvZone = null;
        target.btnLogin = null;
        target.ivShowPassword = null;
        target.tvProtocol = null;
        target.cbProtocol = null;
    }
}
