/*
 * Connects PhoneLoginActivity's view fields and click handlers to the views found in the given
 * source by resource id, and clears those fields on unbind. bind looks up each required view
 * through the Finder and casts it into the matching field. Clickable views also get a
 * DebouncingOnClickListener that forwards to one of the activity's handler methods. Views needed
 * only for a click (the zone arrow and the WeChat, QQ and account icons) are looked up but not
 * stored.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class PhoneLoginActivity$$ViewBinder<T extends PhoneLoginActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(
            final ButterKnife.Finder finder, final T target, Object source
    ) {
        target.etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        View view;
        // One view serves as both the tvZone field and the selectZone trigger, so it is fetched
        // once and reused for the cast and the listener. Its description names both uses, so the
        // Finder's message for a missing view covers both.
        view = (View) finder.findRequiredView(source, R.id.tv_zone, "field 'tvZone' and method 'selectZone'");
        target.tvZone = (TextView) finder.castView(view, R.id.tv_zone, "field 'tvZone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectZone();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
        target.btnNext = (Button) finder.castView(view, R.id.btn_next, "field 'btnNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'setCbProtocol'");
        target.tvProtocol = (TextView) finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCbProtocol();
            }
        });
        target.cbProtocol = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_protocol, "field 'cbProtocol'"), R.id.cb_protocol, "field 'cbProtocol'");
        ((View) finder.findRequiredView(source, R.id.tv_zone_select, "method 'selectZone'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectZone();
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_wechat, "method 'weChatLogin'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weChatLogin();
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_QQ, "method 'qqLogin'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qqLogin();
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_accounnt, "method 'accountLogin'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.accountLogin();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the five stored fields are cleared; the listeners set in bind stay attached to
        // their views.
        target.etPhone = null;
        target.tvZone = null;
        target.btnNext = null;
        target.tvProtocol = null;
        target.cbProtocol = null;
    }

}
