/*
 * Lets the user pick a start and an end date for a medication plan and hands both back to the
 * caller as millisecond extras named start and end. initData seeds the view model from the
 * incoming intent, and the two pickers write the chosen dates into it. Back and the back arrow
 * return the span only when the view model accepts it.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.ListViewModel;

import java.util.Calendar;
import java.util.Date;

import compat.ColorUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class MedicationPlanEditTimeActivity extends BaseActivity<ListViewModel> {

    //控制显示哪块;true show; false gone
    private static final boolean[] pickerType = new boolean[]{true, true, true, false, false, false};
    /**
     * Earliest and latest dates the pickers allow. They stay null until initData runs, so the
     * pickers depend on it having run.
     */
    private Calendar minDate;
    private Calendar maxDate;

    public static Intent newIntent(Context context, long start, long end) {
        Intent intent = new Intent(context, MedicationPlanEditTimeActivity.class);
        intent.putExtra("start", start);
        intent.putExtra("end", end);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medication_plan_edit_time;
    }

    @OnClick({R.id.iv_left})
    void back() {
        confirmSelection();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();

        Intent intent = getIntent();

        Calendar now = Calendar.getInstance();
        // Without extras the span defaults to now through one year later. now is moved forward
        // only after start has been read from it.
        long start = intent.getLongExtra("start", now.getTimeInMillis());
        viewModel.setStartMillis(start);

        now.add(Calendar.YEAR, 1);
        long end = intent.getLongExtra("end", now.getTimeInMillis());
        viewModel.setEndMillis(end);

        // The range is fixed when the screen opens, running from that moment to 100 years ahead.
        minDate = Calendar.getInstance();
        maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, 100);
    }

    /**
     * Back leaves as the back arrow does: with the span, or not at all while it is invalid (a
     * finish before the result is set would drop it).
     */
    @Override
    public void onBackPressed() {
        confirmSelection();
    }

    // Returns the chosen span to the caller if it is valid, otherwise shows a hint.
    void confirmSelection() {
        // The result extras are set before finish so the caller receives them. On an invalid span
        // the screen stays open and shows the hint.
        if (viewModel.isTimeSpanValid()) {
            Intent intent = new Intent();
            intent.putExtra("start", viewModel.getStartCalendar().getTimeInMillis());
            intent.putExtra("end", viewModel.getEndCalendar().getTimeInMillis());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showMessage(getString(R.string.activity_medication_plan_time_span_cannot_over_one_year));
        }
    }

    @OnClick(R.id.layout_start)
    void setStartTime() {
        // The picker opens on the current start. Confirming writes the chosen date's millis to the
        // view model, and cancelling changes nothing. -1 is the ARGB int for opaque white, used
        // for the submit, title and cancel text. Only the first three of the six picker columns
        // are shown.
        new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                viewModel.setStartMillis(date.getTime());
            }
        }).setDate(viewModel.getStartCalendar()).setSubmitColor(-1)
                .setTitleColor(-1)
                .setCancelColor(-1)
                .setSubmitText(getString(R.string.submit))
                .setTitleText(getString(R.string.begin_time))
                .setTitleBgColor(ColorUtils.getColor(getApplicationContext(), R.color.primaryBlue))
                .setType(pickerType)
                .setRangDate(minDate, maxDate)
                .setCancelText(getString(R.string.cancel)).build()
                .show();
    }

    @OnClick(R.id.layout_end)
    void setEndTime() {
        // Same picker as setStartTime, but it reads and writes the end instead.
        new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                viewModel.setEndMillis(date.getTime());
            }
        }).setDate(viewModel.getEndCalendar()).setSubmitColor(-1)
                .setTitleColor(-1)
                .setCancelColor(-1)
                .setSubmitText(getString(R.string.submit))
                .setTitleText(getString(R.string.end_time))
                .setTitleBgColor(ColorUtils.getColor(getApplicationContext(), R.color.primaryBlue))
                .setType(pickerType)
                .setRangDate(minDate, maxDate)
                .setCancelText(getString(R.string.cancel)).build()
                .show();
    }
}
