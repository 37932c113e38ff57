/*
 * Connects the remark activity's fields to views found in the given source and routes clicks to
 * its methods, then clears those fields again on unbind. bind must run before the activity touches
 * any bound field, and each required lookup fails if the layout lacks that id. Click handlers
 * extend DebouncingOnClickListener, so rapid repeated taps are filtered before reaching the
 * activity.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

/**
 * Generic over T, so any subclass of the activity can be bound by the same code.
 */
public class MeasurePwResultRemarkActivity$$ViewBinder<T extends MeasurePwResultRemarkActivity> implements ButterKnife.ViewBinder<T> {
    public MeasurePwResultRemarkActivity$$ViewBinder() {
    }

    /**
     * Each description string is used only in the error reported when its view is missing or of
     * the wrong type.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.root = (View)finder.findRequiredView(source, R.id.root, "field 'root'");
        target.et = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et, "field 'et'"), R.id.et, "field 'et'");
        target.tvNumber = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
        // This view is looked up once, stored as tvBgValue, and also given the click listener that
        // opens the glucose value picker.
        View view = (View)finder.findRequiredView(source, R.id.tv_bg_value, "field 'tvBgValue' and method 'setGlucoseValue'");
        target.tvBgValue = (TextView)finder.castView(view, R.id.tv_bg_value, "field 'tvBgValue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.setGlucoseValue();
            }
        });
        // The same local is reused for each view that is both stored and clickable.
        view = (View)finder.findRequiredView(source, R.id.btn_upload_image, "field 'btnUploadImage' and method 'uploadImage'");
        target.btnUploadImage = (TextView)finder.castView(view, R.id.btn_upload_image, "field 'btnUploadImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.uploadImage();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.iv_glucose, "field 'ivGlucose' and method 'checkGlucose'");
        target.ivGlucose = (ImageView)finder.castView(view, R.id.iv_glucose, "field 'ivGlucose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.checkGlucose();
            }
        });
        // The three layout containers are kept as plain Views, so no cast is needed.
        target.layoutGlucose = (View)finder.findRequiredView(source, R.id.layout_glucose, "field 'layoutGlucose'");
        target.layoutWarning = (View)finder.findRequiredView(source, R.id.layout_warning, "field 'layoutWarning'");
        target.layoutComment = (View)finder.findRequiredView(source, R.id.layout_comment, "field 'layoutComment'");
        ((View)finder.findRequiredView(source, 2131296460, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
            // Tapping back only finishes the activity; no result is set on this path.
            public void doClick(View p0) {
                target.back();
            }
        });
        ((View)finder.findRequiredView(source, R.id.btn_commit, "method 'commit'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.commit();
            }
        });
        // Array order matters: the activity maps indexes 0 to 3 to status codes -2 to -5.
        target.rbStatus = finder.arrayOf(new RadioButton[]{(RadioButton)finder.findRequiredView(source, R.id.rb_status0, "field 'rbStatus'"), (RadioButton)finder.findRequiredView(source, R.id.rb_status1, "field 'rbStatus'"), (RadioButton)finder.findRequiredView(source, R.id.rb_status2, "field 'rbStatus'"), (RadioButton)finder.findRequiredView(source, R.id.rb_status3, "field 'rbStatus'")});
        // The index of the checked button is sent to commit as the method value.
        target.rbMethod = finder.arrayOf(new RadioButton[]{(RadioButton)finder.findRequiredView(source, R.id.rb_method0, "field 'rbMethod'"), (RadioButton)finder.findRequiredView(source, R.id.rb_method1, "field 'rbMethod'")});
    }

    /**
     * Only the field references are cleared; the listeners set in bind stay on the views.
     */
    public void unbind(T target) {
        target.root = null;
        target.et = null;
        target.tvNumber = null;
        target.tvBgValue = null;
        target.btnUploadImage = null;
        target.ivGlucose = null;
        target.layoutGlucose = null;
        target.layoutWarning = null;
        target.layoutComment = null;
        target.rbStatus = null;
        target.rbMethod = null;
    }
}
