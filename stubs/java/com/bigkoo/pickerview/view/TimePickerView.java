// Stands in for Android-PickerView (com.bigkoo.pickerview, not served): a dialog of
// wheels for the date and time fields chosen by type (year, month, day, hour, minute, second)
// within an optional date range; submitting tells the listener the chosen date.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

import stubs.picker.WheelDialog;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    private final WheelDialog wheels;

    public TimePickerView(WheelDialog wheels, boolean[] type, Calendar date, Calendar start, Calendar end,
                          OnTimeSelectListener listener) {
        this.wheels = wheels;
        Calendar time = (Calendar) (date != null ? date.clone() : Calendar.getInstance());
        for (int i = 0; i < FIELDS.length; i++) {
            if (type == null || (i < type.length && type[i])) {
                int min = RANGES[i][0];
                // Only the year follows the range and days always run 1 to 31, where the library
                // fits days to the month and bounds months and days at the range ends.
                int max = RANGES[i][1];
                if (i == 0 && start != null) min = start.get(Calendar.YEAR);
                if (i == 0 && end != null) max = end.get(Calendar.YEAR);
                NumberPicker wheel = wheels.addWheel(null, min, max);
                wheel.setValue(time.get(FIELDS[i]) + (i == 1 ? 1 : 0));
                final int field = i;
                wheel.setOnValueChangedListener((picker, oldVal, newVal) -> time.set(FIELDS[field], newVal - (field == 1 ? 1 : 0)));
            }
        }
        wheels.onSubmit(v -> {
            Calendar chosen = (Calendar) time.clone();
            if (start != null && chosen.before(start)) chosen = (Calendar) start.clone();
            if (end != null && chosen.after(end)) chosen = (Calendar) end.clone();
            listener.onTimeSelect(chosen.getTime(), v);
        });
    }

    public void show() {
        wheels.dialog.show();
    }
}
