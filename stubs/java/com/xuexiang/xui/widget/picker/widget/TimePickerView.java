// Stands in for XUI's picker (com.xuexiang.xui, not served): a dialog of
// wheels for the date and time fields chosen by type (year, month, day, hour, minute, second);
// turning a wheel tells the change listener, submitting tells the select listener.
package com.xuexiang.xui.widget.picker.widget;

import android.content.Context;
import android.widget.NumberPicker;

import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectChangeListener;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

import stubs.picker.WheelDialog;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * Days always run 1 to 31 here; the library limits them to the chosen month.
     */
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    private final WheelDialog wheels;
    private final Calendar time;

    public TimePickerView(Context context, String title, boolean[] type, Calendar date,
                          OnTimeSelectListener selectListener, OnTimeSelectChangeListener changeListener) {
        wheels = new WheelDialog(context);
        wheels.title.setText(title);
        time = (Calendar) (date != null ? date.clone() : Calendar.getInstance());
        for (int i = 0; i < FIELDS.length; i++) {
            // No type shows all six wheels here; the library's default shows only year, month and
            // day.
            if (type == null || (i < type.length && type[i])) {
                NumberPicker wheel = wheels.addWheel(null, RANGES[i][0], RANGES[i][1]);
                wheel.setValue(time.get(FIELDS[i]) + (i == 1 ? 1 : 0));
                final int field = i;
                wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                    time.set(FIELDS[field], newVal - (field == 1 ? 1 : 0));
                    if (changeListener != null) {
                        changeListener.onTimeSelectChanged(time.getTime());
                    }
                });
            }
        }
        wheels.onSubmit(v -> selectListener.onTimeSelected(new Date(time.getTimeInMillis()), v));
    }

    public void show() {
        wheels.dialog.show();
    }
}
