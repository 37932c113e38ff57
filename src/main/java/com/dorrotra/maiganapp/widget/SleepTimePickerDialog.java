/*
 * Lets the user set a sleep time and a get-up time within the plan's bloodStart to bloodEnd
 * window, then reports both as month-day-time text. onCreate fills the two fields from the plan,
 * or with "--", seeds the date, hour and minute pickers, and wires the handlers. Tapping a field
 * highlights it and records it in selectedField. The tap then copies the picker value into that
 * field after an ordering check, and later picker changes rewrite only that field. Save parses
 * both texts back to epoch milliseconds with parseTime and checks them against the window and each
 * other. Only if the checks pass does it call the listener.
 */
package com.dorrotra.maiganapp.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrotra.domain.entity.net.response.BloodPlans;
import com.dorrotra.maiganapp.R;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SleepTimePickerDialog extends Dialog {

    private boolean cancelable;
    private boolean canceledOnTouchOutside;
    String title;
    /**
     * Last accepted sleep time, or null until the first accepted tap on the sleep field. It comes
     * from a yearless parse, so it starts in 1970 and is compared only with getupTime, never with
     * plan millis.
     */
    Calendar sleepTime;
    /**
     * Get-up counterpart of sleepTime; only an accepted tap on the get-up field sets it.
     */
    Calendar getupTime;
    private Calendar baseCalendar;
    private Context context;

    /**
     * 0 is the starting value and means no field is highlighted, so picker changes then update
     * neither text.
     */
    int selectedField = 0; // 1: sleepTime, 2: getupTime

    TextView sleepTimeView;
    TextView getupTimeView;
    /**日期选择*/
    private NumberPicker datePicker;
    /**小时选择*/
    private NumberPicker hourPicker;
    /**分钟选择*/
    private NumberPicker minutePicker;
    /**
     * Result of the latest computeSelectedTime call. Each call stores a new Calendar, so a
     * reference kept in sleepTime or getupTime does not change afterwards.
     */
    Calendar currentTime;
    List<Calendar> dateList;
    /**
     * Shared by formatTime and parseTime, so field texts written from plan millis can be parsed
     * back on save.
     */
    String timePattern = "MM月dd日 HH:mm";
    private OnTimeSelectListener selectListener;

    /**
     * Read by onCreate, computeSelectedTime, parseTime and the save check, so it must be non-null.
     */
    BloodPlans plan;
    private Calendar pickerCalendar;

    public SleepTimePickerDialog(Context context, BloodPlans plan, boolean cancelable, boolean canceledOnTouchOutside, String title) {
        super(context, R.style.SlideDialog);
        this.context = context;
        this.plan = plan;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.title = title;
    }

    private String formatDate(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        return sdf.format(calendar.getTime());
    }

    /**
     * The three change handlers do the same thing: they rewrite the highlighted field from the
     * full picker state, whichever picker moved.
     */
    private void onHourChanged(NumberPicker picker, int oldVal, int newVal) {
        refreshTimeViews(sleepTimeView, getupTimeView);
    }

    private void onMinuteChanged(NumberPicker picker, int oldVal, int newVal) {
        refreshTimeViews(sleepTimeView, getupTimeView);
    }

    private void onDateChanged(NumberPicker picker, int oldVal, int newVal) {
        refreshTimeViews(sleepTimeView, getupTimeView);
    }

    private boolean flag = false;

    /**
     * Seeds the pickers from a field text: seven day labels starting at that day, plus that text's
     * hour and minute. If the text cannot be parsed, the stack trace is printed and no picker is
     * configured.
     */
    private void initPickers(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
        try {
            // date
            List<String> dates = new ArrayList<>();
            dateList = new ArrayList<>();
            pickerCalendar = Calendar.getInstance();

            // The pattern has no year, so the parsed date lies in 1970; only month, day, hour and
            // minute matter here.
            pickerCalendar.setTime(sdf.parse(time));

            // Label i is i days after the seed day. This is the same offset computeSelectedTime
            // adds back from the same base day.
            for (int i = 0; i < 7; i++) {
                dates.add(formatDate(pickerCalendar));
                dateList.add((Calendar) pickerCalendar.clone());

                // 增加一天
                pickerCalendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            int nowYear = pickerCalendar.get(Calendar.YEAR);
            int nowMonth = pickerCalendar.get(Calendar.MONTH);
            int nowDay = pickerCalendar.get(Calendar.DAY_OF_MONTH);
            // These are read after the loop, but adding whole days leaves hour and minute as they
            // were, so they are the seed time's.
            int nowHour = pickerCalendar.get(Calendar.HOUR_OF_DAY);
            int nowMinute = pickerCalendar.get(Calendar.MINUTE);

            datePicker.setMinValue(0);
            datePicker.setMaxValue(dates.size() - 1);
            datePicker.setDisplayedValues(dates.toArray(new String[0]));
            datePicker.setValue(0);

            datePicker.setOnValueChangedListener((picker, oldVal, newVal) -> onDateChanged(picker, oldVal, newVal));

            // hour
            hourPicker.setMinValue(0);
            hourPicker.setMaxValue(23);
            hourPicker.setValue(nowHour);

            // minute
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(59);
            minutePicker.setValue(nowMinute);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    /**
     * Converts epoch millis in the device time zone. 月 and 日 are not pattern letters and pass
     * through as literals, giving text like "03月05日 22:30".
     */
    public String formatTime(long timeInMillis, String pattern) {
        Instant instant = Instant.ofEpochMilli(timeInMillis);
        LocalDateTime localDateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault());
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern);
        return localDateTime.format(formatter);
    }
    /**
     * Type 1 targets the sleep field and any other non-zero type targets the get-up field. The new
     * time must be strictly earlier (sleep) or later (get-up) than the other accepted time, or a
     * toast is shown and nothing changes. If the other time is still null, no check is made.
     */
    public void selectTime(int type, TextView timeView) {
        if (type == 0) {
            Toast.makeText(context, "请选择就寝/起床时间", Toast.LENGTH_SHORT).show();
        } else if (type == 1) {
            // 选择的就寝时间
            if (getupTime != null) {
                // 如果醒来时间存在 进行判断
                computeSelectedTime();
                // The earlier computeSelectedTime call only refreshes currentTime for this
                // comparison; equal times are rejected too.
                if (Long.compare(currentTime.getTimeInMillis(), getupTime.getTimeInMillis()) >= 0) {
                    Toast.makeText(context, "起床时间不能早于就寝时间", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            String selectedTime = computeSelectedTime();
            timeView.setText(selectedTime);
            sleepTime = currentTime;
        } else {
            // 选择的起床时间
            if (sleepTime != null) {
                // 就寝时间不为空
                computeSelectedTime();
                // Same test with the roles swapped: the stored sleep time must come before the new
                // get-up time.
                if (Long.compare(sleepTime.getTimeInMillis(), currentTime.getTimeInMillis()) >= 0) {
                    Toast.makeText(context, "起床时间不能早于就寝时间", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            String selectedTime = computeSelectedTime();
            timeView.setText(selectedTime);
            getupTime = currentTime;
        }
    }

    /**
     * The pattern carries no year, so the parsed 1970 date gets the year of the plan's blood start,
     * or the following year when that places it inside a plan that crosses New Year. Example:
     * "03月05日 22:30" becomes 5 March of the plan's year at 22:30. Returns -1 when
     * parsing fails, for example on the "--" placeholder.
     */
    public long parseTime(String time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            Date date = sdf.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            Calendar planStart = Calendar.getInstance();
            planStart.setTimeInMillis(plan.getBloodStart());
            calendar.set(Calendar.YEAR, planStart.get(Calendar.YEAR));
            if (calendar.getTimeInMillis() < plan.getBloodStart()) {
                calendar.add(Calendar.YEAR, 1);
                // If moving to the next year would pass bloodEnd, the start year is kept. Such a
                // label then stays before bloodStart, and the save check rejects it.
                if (calendar.getTimeInMillis() > plan.getBloodEnd()) {
                    calendar.add(Calendar.YEAR, -1);
                }
            }
            return calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }
    /**
     * Changes only the field text, not sleepTime or getupTime, and does nothing while
     * selectedField is 0.
     */
    public void refreshTimeViews(TextView sleepTimeView, TextView getupTimeView) {
        if (selectedField == 1) {
            String selectedTime = computeSelectedTime();
            sleepTimeView.setText(selectedTime);
        } else if (selectedField == 2) {
            String selectedTime = computeSelectedTime();
            getupTimeView.setText(selectedTime);
        }
    }
    /**
     * The day base is the plan's sleep start when both sleep bounds are non-zero, otherwise its
     * blood start. onCreate seeds the pickers under the same condition, so picker index 0 is this
     * base day.
     */
    public String computeSelectedTime() {
        Calendar selectedCalendar = (Calendar) this.baseCalendar.clone();
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
        try {
            if (plan.getSleepStart() == 0 || plan.getSleepEnd() == 0) {
                // Formatting and then parsing drops the year, so the base lands in 1970 with the
                // plan's month, day, hour and minute.
                selectedCalendar.setTime(sdf.parse(formatTime(plan.getBloodStart(), timePattern)));
            } else {
                selectedCalendar.setTime(sdf.parse(formatTime(plan.getSleepStart(), timePattern)));
            }

        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        // Adding the index walks forward from the base day and rolls into the next month or year
        // as needed; the pickers then replace hour and minute.
        selectedCalendar.add(Calendar.DAY_OF_MONTH, datePicker.getValue());

        selectedCalendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        selectedCalendar.set(Calendar.MINUTE, minutePicker.getValue());

        currentTime = selectedCalendar;
        return sdf.format(selectedCalendar.getTime());
    }


    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_slide_template_four_sleeptime);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        TextView sleepTimeTitle = findViewById(R.id.tv_sleep_time_title);
        sleepTimeView = findViewById(R.id.tv_sleep_time_value);

        TextView getupTimeTitle = findViewById(R.id.tv_getup_time_title);
        getupTimeView = findViewById(R.id.tv_getup_time_value);

        ImageView sleepTimeIcon = findViewById(R.id.imageView);
        ImageView getupTimeIcon = findViewById(R.id.imageView1);

        XUILinearLayout sleepTimeBg = findViewById(R.id.ll_sleep_time);
        XUILinearLayout getupTimeBg = findViewById(R.id.ll_getup_time);


        datePicker = findViewById(R.id.datePicker);
        baseCalendar = Calendar.getInstance();
        hourPicker = findViewById(R.id.hourPicker);
        minutePicker = findViewById(R.id.minutePicker);

        ShadowButton saveBtn = findViewById(R.id.btn_save);
        // Existing sleep bounds are shown and seed the pickers. Otherwise both fields show "--"
        // and the pickers start at the plan's blood start.
        if (plan.getSleepStart() != 0 && plan.getSleepEnd() != 0) {
            sleepTimeView.setText(formatTime(plan.getSleepStart(), timePattern));
            getupTimeView.setText(formatTime(plan.getSleepEnd(), timePattern));
            initPickers(sleepTimeView.getText().toString());
        } else {
            sleepTimeView.setText("--");
            getupTimeView.setText("--");
            initPickers(formatTime(plan.getBloodStart(), timePattern));
        }

        // Highlights the sleep field and dims the get-up field. It then copies the current picker
        // value into the sleep field if selectTime accepts it, so a tap alone can change the shown
        // time.
        View.OnClickListener leftListener = new View.OnClickListener() {
            @SuppressLint({"ResourceAsColor", "ResourceType"})
            @Override
            public void onClick(View v) {
                sleepTimeBg.setBackgroundColor(Color.parseColor("#e0e0e0"));
                sleepTimeTitle.setTextColor(Color.parseColor("#299EE3"));
                sleepTimeView.setTextColor(Color.parseColor("#299EE3"));
                sleepTimeIcon.setImageResource(R.drawable.sleep_time_ico_blue);

                getupTimeBg.setBackgroundColor(Color.parseColor("#eeeeee"));
                getupTimeTitle.setTextColor(Color.parseColor("#2F3031"));
                getupTimeView.setTextColor(Color.parseColor("#2F3031"));
                getupTimeIcon.setImageResource(R.drawable.sunny_ico_gay);
                // Set before selectTime so that later picker changes go to this field.
                selectedField = 1;
                selectTime(1, sleepTimeView);
            }
        };
        sleepTimeBg.setOnClickListener(leftListener);

        getupTimeBg.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"ResourceAsColor", "ResourceType"})
            @Override
            public void onClick(View v) {
                getupTimeBg.setBackgroundColor(Color.parseColor("#e0e0e0"));
                getupTimeTitle.setTextColor(Color.parseColor("#299EE3"));
                getupTimeView.setTextColor(Color.parseColor("#299EE3"));
                sleepTimeIcon.setImageResource(R.drawable.sleep_time_ico);

                sleepTimeBg.setBackgroundColor(Color.parseColor("#eeeeee"));
                sleepTimeTitle.setTextColor(Color.parseColor("#2F3031"));
                sleepTimeView.setTextColor(Color.parseColor("#2F3031"));
                getupTimeIcon.setImageResource(R.drawable.ico_bp_getup_blue);
                selectedField = 2;
                selectTime(2, getupTimeView);
            }
        });

        hourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onHourChanged(picker, oldVal, newVal));

        minutePicker.setOnValueChangedListener((picker, oldVal, newVal) -> onMinuteChanged(picker, oldVal, newVal));

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The texts are checked, not sleepTime and getupTime, so values written by picker
                // changes after a tap are what get saved.
                long sleepTimeMill = parseTime(sleepTimeView.getText().toString(), timePattern);
                long getupTimeMill = parseTime(getupTimeView.getText().toString(), timePattern);
                // Accepts the pair only when bloodStart ≤ sleep < getup ≤ bloodEnd. A -1 from an
                // unparsable "--" fails the first test whenever bloodStart is positive.
                if (sleepTimeMill < plan.getBloodStart() || getupTimeMill > plan.getBloodEnd()
                    || sleepTimeMill >= getupTimeMill || sleepTimeMill >= plan.getBloodEnd() || getupTimeMill <= plan.getBloodStart()) {
                    Toast.makeText(context, "请选择计划内的时间范围", Toast.LENGTH_SHORT).show();
                } else {
                    // Passes the texts as shown, not the parsed millis; the dialog stays open.
                    selectListener.onTimeSelected(sleepTimeView.getText().toString(), getupTimeView.getText().toString());
                }
            }
        });
    }



    public interface OnTimeSelectListener {
        void onTimeSelected(String sleepTime, String getupTime);
    }

    /**
     * Only one listener is kept; it must be set before save is tapped, since the save handler
     * calls it directly.
     */
    public void setOnSelectClickListener(OnTimeSelectListener listener) {
        this.selectListener = listener;
    }
}
