/*
 * Edits one bracelet reminder held in a RadioViewModel, whose fields the click listeners change
 * directly. The time pickers set the start and stop times, and four radios choose either one of
 * three fixed day masks or a custom mask. The custom mask is built from seven day toggles, with
 * bit 0 for Sunday and bit 6 for Saturday. Two further buttons choose between once and continuous.
 * Saving calls viewModel.save() and returns the index the screen received.
 */
package com.dorrotra.maiganapp.activity;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.RadioViewModel;

/**
 * Sets one of the bracelet's reminders (activity_add_bracelet_reminder): its start and stop times,
 * the days it repeats on and whether it reminds once or hourly. Saving writes it to the bracelet;
 * the result is RESULT_OK with the reminder's index.
 */
public class AddBraceletReminderActivity extends BaseActivity<RadioViewModel> {
    public static final String EXTRA_INDEX = "index";
    /**
     * The day views, Sunday first, as the week's bits.
     */
    private static final int[] DAYS = {R.id.tv_sun, R.id.tv_mon, R.id.tv_tue, R.id.tv_wed, R.id.tv_thr, R.id.tv_fri, R.id.tv_sat};

    /**
     * index -1 adds a reminder.
     */
    public static Intent newIntent(Context context, int index) {
        return new Intent(context, AddBraceletReminderActivity.class).putExtra(EXTRA_INDEX, index);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bracelet_reminder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra gives -1, which is the same as adding.
        int index = getIntent().getIntExtra(EXTRA_INDEX, -1);
        // Must run first, because the pickers, radios and day toggles below all read what it
        // loads.
        viewModel.load(index);
        // Each picker opens at the current stored time in 24-hour mode and writes its choice back
        // through setStart or setStop.
        findViewById(R.id.layout_start).setOnClickListener(v -> new TimePickerDialog(this,
                (picker, hour, minute) -> viewModel.setStart(hour, minute), viewModel.startHour, viewModel.startMinute, true).show());
        findViewById(R.id.layout_stop).setOnClickListener(v -> new TimePickerDialog(this,
                (picker, hour, minute) -> viewModel.setStop(hour, minute), viewModel.stopHour, viewModel.stopMinute, true).show());
        // Each call sets its radio's first checked state, hooks its click and sets the visibility
        // of the day row.
        repeatOn(R.id.rb_everyday, RadioViewModel.EVERYDAY);
        repeatOn(R.id.rb_workday, RadioViewModel.WORKDAY);
        repeatOn(R.id.rb_weekend, RadioViewModel.WEEKEND);
        repeatOn(R.id.rb_everyWeek, -1);
        for (int day = 0; day < DAYS.length; day++) {
            // For example, Monday is day 1 and gives bit 2, so Monday plus Wednesday makes week 2
            // | 8 = 10.
            int bit = 1 << day;
            View dayView = findViewById(DAYS[day]);
            dayView.setSelected((viewModel.week & bit) != 0);
            dayView.setOnClickListener(v -> {
                v.setSelected(!v.isSelected());
                // Only this day's bit is set or cleared. If the custom mask ends up equal to a
                // fixed value, the screen reopens on that fixed radio.
                viewModel.week = v.isSelected() ? viewModel.week | bit : viewModel.week & ~bit;
            });
        }
        RadioButton daily = findViewById(R.id.rb_daily);
        RadioButton continuous = findViewById(R.id.rb_continuous);
        daily.setChecked(!viewModel.continuous);
        continuous.setChecked(viewModel.continuous);
        // The two buttons are unchecked by hand, so only one of them is checked at a time.
        daily.setOnClickListener(v -> {
            viewModel.continuous = false;
            continuous.setChecked(false);
        });
        continuous.setOnClickListener(v -> {
            viewModel.continuous = true;
            daily.setChecked(false);
        });
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            viewModel.save();
            // The result carries the index that came in, so an added reminder still reports -1.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_INDEX, index));
            finish();
        });
    }

    /**
     * A fixed set of days (week -1: the days picked below, which show only then).
     */
    private void repeatOn(int button, int week) {
        RadioButton radio = findViewById(button);
        // The custom radio is checked for any mask that isFixed rejects; a fixed radio is checked
        // only when the mask equals its value.
        radio.setChecked(week == -1 ? !isFixed(viewModel.week) : viewModel.week == week);
        findViewById(R.id.layout_week).setVisibility(isFixed(viewModel.week) ? View.GONE : View.VISIBLE);
        radio.setOnClickListener(v -> {
            // The four radios are made exclusive by hand: the clicked one is checked and the
            // others are cleared.
            for (int other : new int[]{R.id.rb_everyday, R.id.rb_workday, R.id.rb_weekend, R.id.rb_everyWeek}) {
                ((RadioButton) findViewById(other)).setChecked(other == button);
            }
            if (week != -1) {
                // A fixed choice overwrites the whole mask, so any custom days picked before it
                // are lost.
                viewModel.week = week;
            } else {
                for (int day = 0; day < DAYS.length; day++) {
                    // The shift binds tighter than &, so this tests bit day. The toggles show
                    // whatever mask is current, such as one that a fixed choice just stored.
                    findViewById(DAYS[day]).setSelected((viewModel.week & 1 << day) != 0);
                }
            }
            findViewById(R.id.layout_week).setVisibility(week == -1 ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Any other value, 0 included, counts as a custom set of days.
     */
    private static boolean isFixed(int week) {
        return week == RadioViewModel.EVERYDAY || week == RadioViewModel.WORKDAY || week == RadioViewModel.WEEKEND;
    }
}
