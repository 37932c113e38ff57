/*
 * Fills CalibrateInputFragment's two NumberPickers, submit button and image fields from the
 * layout, and routes the submit button's clicks to submit. unbind nulls those fields so the
 * fragment holds no view references afterwards.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class CalibrateInputFragment$$ViewBinder<T extends CalibrateInputFragment> implements ButterKnife.ViewBinder<T> {


    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.np_ps, "field 'pickerPs'");
        // castView converts the found view to the field's declared type and fails if the view is
        // of another type.
        target.pickerPs = finder.castView(view, R.id.np_ps, "field 'pickerPs'");
        view = finder.findRequiredView(source, R.id.np_pd, "field 'pickerPd'");
        target.pickerPd = finder.castView(view, R.id.np_pd, "field 'pickerPd'");
        // One lookup serves both the btnSubmit field and its click handler.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.submit();
            }
        });
        view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
        target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    }

    @Override public void unbind(T target) {
        // Clears every field set in bind. Calling the fragment's view-based methods after this
        // would hit null.
        target.pickerPs = null;
        target.pickerPd = null;
        target.btnSubmit = null;
        target.iv = null;
    }
}
