// Stands in for Android-PickerView (com.bigkoo.pickerview, not served): builds a
// TimePickerView with its title bar colours and texts, its fields, start date and range.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

import stubs.picker.WheelDialog;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;
    private boolean[] type;
    private Integer submitColor;
    private Integer titleColor;
    private Integer cancelColor;
    private Integer titleBgColor;
    private String submitText;
    private String cancelText;
    private String titleText;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * If never set, the view gives a wheel to all six fields, while the library's default type
     * shows only year, month and day.
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        titleBgColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        titleText = text;
        return this;
    }

    public TimePickerView build() {
        WheelDialog wheels = new WheelDialog(context);
        if (submitColor != null) wheels.submit.setTextColor(submitColor);
        if (titleColor != null) wheels.title.setTextColor(titleColor);
        if (cancelColor != null) wheels.cancel.setTextColor(cancelColor);
        if (titleBgColor != null) ((View) wheels.title.getParent()).setBackgroundColor(titleBgColor);
        if (submitText != null) wheels.submit.setText(submitText);
        if (cancelText != null) wheels.cancel.setText(cancelText);
        if (titleText != null) wheels.title.setText(titleText);
        return new TimePickerView(wheels, type, date, startDate, endDate, listener);
    }
}
