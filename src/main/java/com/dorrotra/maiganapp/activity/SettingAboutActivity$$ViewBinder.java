/*
 * Connects SettingAboutActivity's layout views to its field and click handlers through
 * ButterKnife's finder. bind looks up each view by id in the source, stores the version TextView
 * in target.tvVersion, and gives each of the five clickable views a listener that calls the
 * matching method on the target. unbind clears only tvVersion. bind must run after the layout is
 * set, or the lookups fail.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class SettingAboutActivity$$ViewBinder<T extends SettingAboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text only names the member in the error findRequiredView raises when this id
        // is missing from the layout.
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
        // castView turns the found View into the field's declared TextView type.
        target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
        view = finder.findRequiredView(source, R.id.btn_upgrade_version, "method 'upgrade'");
        // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double
        // tap does not start two browser activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.upgrade();
            }
        });
        view = finder.findRequiredView(source, R.id.ICP_txt, "method 'ToICPurl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ToICPurl();
            }
        });
        view = finder.findRequiredView(source, R.id.user_protocol_txt, "method 'clickPoliticsUser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPoliticsUser();
            }
        });
        view = finder.findRequiredView(source, R.id.register_privacy_txt, "method 'clickPoliticsPrivacy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPoliticsPrivacy();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the click listeners attached in bind stay on the views.
        target.tvVersion = null;
    }
}
