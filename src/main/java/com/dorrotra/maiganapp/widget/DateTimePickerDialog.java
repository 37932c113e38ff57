/*
 * Shows a full-width dialog anchored to the bottom of the screen. The user picks one of 20 days
 * starting today, plus an hour and a minute, and the choice is reported as text. onCreate records
 * the current moment in baseCalendar before filling the pickers, because both init methods read
 * it. Confirm passes formatSelected's string to the listener and cancel calls onCancel. Both
 * handlers call the listener directly and then dismiss the dialog, so setOnSelectClickListener
 * must be called before either button is tapped.
 */
package com.dorrotra.maiganapp.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorrotra.maiganapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DateTimePickerDialog extends Dialog {

    private Context context;
    private boolean cancelable;
    private boolean canceledOnTouchOutside;

    String title;
    private OnDateTimeSelectListener listener;

    /**
     * Moment the dialog was created. Date index 0, the initial hour and minute, and
     * formatSelected's day offset all come from it.
     */
    private Calendar baseCalendar;
    /**日期选择*/
    private NumberPicker datePicker;
    /**小时选择*/
    private NumberPicker hourPicker;
    /**分钟选择*/
    private NumberPicker minutePicker;

    /**
     * Holds a copy of each listed day, in the same order as the date picker's labels.
     */
    List<Calendar> dateList;

    private String[] weekdayNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public DateTimePickerDialog(Context context, boolean cancelable, boolean canceledOnTouchOutside, String title) {
        super(context, R.style.SlideDialog);

        this.context = context;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.title = title;
    }
    private String formatDate(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        return sdf.format(calendar.getTime());
    }

    private void initDatePicker() {
        List<String> dates = new ArrayList<>();

        dateList = new ArrayList<>();

        // Works on a clone so that stepping forward a day at a time leaves baseCalendar at today.
        Calendar tempCalendar = (Calendar) baseCalendar.clone();
        // Calendar.add rolls over month and year ends, so after the last day of a month the next
        // label is the first of the following month.
        for (int i = 0; i < 20; i++) {
            dates.add(formatDate(tempCalendar));
            dateList.add((Calendar) tempCalendar.clone());

            tempCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        datePicker.setMinValue(0);
        datePicker.setMaxValue(dates.size() - 1);
        datePicker.setDisplayedValues(dates.toArray(new String[0]));
        datePicker.setValue(0);
    }

    private void initTimePicker() {
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);

        // Values 0 to 23 and 0 to 59 match HOUR_OF_DAY and MINUTE directly, so the dialog opens on
        // the current time.
        hourPicker.setValue(baseCalendar.get(Calendar.HOUR_OF_DAY));

        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(baseCalendar.get(Calendar.MINUTE));
    }

    /**
     * Treats the date index as a day offset from baseCalendar. For example, index 3 on a dialog
     * opened on the 30th of a 31-day month gives the 2nd of the next month.
     */
    public String formatSelected() {
        Calendar selectedCalendar = (Calendar) baseCalendar.clone();

        selectedCalendar.add(Calendar.DAY_OF_MONTH, datePicker.getValue());

        selectedCalendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        selectedCalendar.set(Calendar.MINUTE, minutePicker.getValue());
        // Uses 号 after the day where the picker labels use 日, so the result reads like "03月05号
        // 22:30".
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd号 HH:mm", Locale.CHINA);
        return sdf.format(selectedCalendar.getTime());
    }





    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_slide_template_four);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        TextView cancel = findViewById(R.id.tv_cancel);
        TextView agree = findViewById(R.id.tv_agree);
        TextView titleTextView = findViewById(R.id.tv_title_dialog);

        datePicker = findViewById(R.id.datePicker);
        baseCalendar = Calendar.getInstance();
        hourPicker = findViewById(R.id.hourPicker);
        minutePicker = findViewById(R.id.minutePicker);

        // Must run after baseCalendar and the three pickers are assigned, since both init methods
        // use them.
        initDatePicker();
        initTimePicker();

        titleTextView.setText(title);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                dismiss();
            }
        });

        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDateTimeSelected(formatSelected());
                dismiss();
            }
        });
    }

    /**
     * Each button tap calls exactly one of these methods before the dialog is dismissed.
     */
    public interface OnDateTimeSelectListener {
        void onDateTimeSelected(String dateTime);
        void onCancel();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnSelectClickListener(OnDateTimeSelectListener listener) {
        this.listener = listener;
    }
}
