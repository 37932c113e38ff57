// Stands in for Android-PickerView (com.bigkoo.pickerview, not served): builds an
// OptionsPickerView with its title bar colours and texts and an optional custom layout.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import stubs.picker.WheelDialog;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private int titleBgColor = Color.WHITE;
    private int cancelColor = Color.BLACK;
    private int submitColor = Color.BLACK;
    private int textColorCenter = Color.BLACK;
    private String submitText;
    private String cancelText;
    private int layoutRes;
    private CustomListener customListener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setLayoutRes(int layoutRes, CustomListener listener) {
        this.layoutRes = layoutRes;
        customListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        View custom = layoutRes == 0 ? null : LayoutInflater.from(context).inflate(layoutRes, null);
        WheelDialog wheels = new WheelDialog(context, custom);
        ((View) wheels.title.getParent()).setBackgroundColor(titleBgColor);
        wheels.cancel.setTextColor(cancelColor);
        wheels.submit.setTextColor(submitColor);
        if (submitText != null) wheels.submit.setText(submitText);
        if (cancelText != null) wheels.cancel.setText(cancelText);
        if (custom != null && customListener != null) {
            customListener.customLayout(custom);
        }
        return new OptionsPickerView<>(wheels, listener, textColorCenter);
    }
}
