/*
 * Attaches debounced click listeners for PhoneUnBindActivity: the view with a raw numeric id calls
 * back(), and btn_unbind calls unbind(). No view is stored in a field, so unbind(T) has nothing to
 * clear.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class PhoneUnBindActivity$$ViewBinder<T extends PhoneUnBindActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(
            final ButterKnife.Finder finder, final T target, Object source
    ) {
        ((View) finder.findRequiredView(source, 2131296460, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_unbind, "method 'unbind'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.unbind();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }

}
