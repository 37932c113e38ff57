/*
 * Takes its starting values from the host activity, which must implement DateSelectionContract,
 * and hands them to PulseWaveViewModel2. The view model holds the selected date, the day or month
 * time mode, and the glucose mode. Two LiveData streams redraw the chart. dataLiveData delivers
 * fresh records, and modeSwitch carries the glucose flag and prompts a redraw of the view model's
 * rawData. showData places each record on the x axis through position, builds one or two line
 * sets, and fills the latest-glucose summary.
 */
package com.dorrotra.maiganapp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.HomeDashboardBinding;
import app.share.IndicatorFormatter;

import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.DateSelectionContract;
import com.dorrotra.maiganapp.viewmodel.PulseWaveViewModel2;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The host's user's pulse-wave history as a graph: blood pressure (or glucose) of the selected
 * day, by time of day, or of the selected month, by day, with its maximum, minimum and average.
 * The date moves by day or month and is handed back to the host, which syncs that month.
 */
public class HistoryHealthGraphFragment extends BaseFragment<PulseWaveViewModel2> {

    /**
     * Kept as a field because showData and the observers redraw through it long after initData.
     */
    private HomeDashboardBinding graph;
    private DateSelectionContract host;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_health_graph;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        graph = (HomeDashboardBinding) binding;
        // A host that does not implement the contract fails here with a ClassCastException.
        host = (DateSelectionContract) getActivity();
        viewModel.setUserId(host.getDateLabel());
        viewModel.setSelectedDate(host.getSelectedDate());
        graph.lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Axis labels are rounded to integers, so 13.5 shows "14". They read as hours in
                // the day view and as days in the month view.
                return String.valueOf(Math.round(value));
            }
        });
        graph.toolbar.setNavigationOnClickListener(v -> host.back());
        graph.rlHeader.setOnClickListener(v -> host.onDismiss2());
        graph.ivIcon.setOnClickListener(v -> {
            // After each move, the new date goes back to the host so the host keeps the same date.
            viewModel.moveToPrevious();
            host.setSelectedDate(viewModel.getSelectedDate());
        });
        graph.ivBadge.setOnClickListener(v -> {
            viewModel.moveToNext();
            host.setSelectedDate(viewModel.getSelectedDate());
        });
        // tvLabel2 picks the day view, tvScore the month view, tvLabel3 blood pressure and
        // tvLabel1 glucose.
        graph.tvLabel2.setOnClickListener(v -> viewModel.setTimeMode(PulseWaveViewModel2.TIME_MODE_DAY));
        graph.tvScore.setOnClickListener(v -> viewModel.setTimeMode(PulseWaveViewModel2.TIME_MODE_MONTH));
        graph.tvLabel3.setOnClickListener(v -> viewModel.setGlucoseMode(false));
        graph.tvLabel1.setOnClickListener(v -> viewModel.setGlucoseMode(true));
        viewModel.dataLiveData.observe(getViewLifecycleOwner(), new Observer<List<PwDataEntity>>() {
            @Override
            public void onChanged(List<PwDataEntity> list) {
                showData(list);
            }
        });
        // Re-sent after each date or mode change: the day/month and blood-pressure/glucose views
        // follow it.
        viewModel.modeSwitch.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean glucose) {
                // The time-mode highlight is re-derived from the view model on every emission, not
                // only when the glucose flag changes.
                graph.tvLabel2.setSelected(viewModel.getTimeMode() == PulseWaveViewModel2.TIME_MODE_DAY);
                graph.tvScore.setSelected(viewModel.getTimeMode() == PulseWaveViewModel2.TIME_MODE_MONTH);
                graph.tvLabel3.setSelected(!glucose);
                graph.tvLabel1.setSelected(glucose);
                // Glucose mode hides the blood-pressure panels and shows the glucose panel, and
                // blood-pressure mode does the reverse.
                graph.llTwo.setVisibility(glucose ? View.GONE : View.VISIBLE);
                graph.clTop.setVisibility(glucose ? View.GONE : View.VISIBLE);
                graph.clBottom.setVisibility(glucose ? View.VISIBLE : View.GONE);
                // Chart entries depend on both modes, so the last records are redrawn under the
                // new mode.
                showData(viewModel.rawData);
            }
        });
    }

    private boolean isGlucoseMode() {
        // A null value, before anything has been emitted, counts as blood-pressure mode.
        return Boolean.TRUE.equals(viewModel.modeSwitch.getValue());
    }

    private void showData(List<PwDataEntity> list) {
        boolean glucose = isGlucoseMode();
        // Glucose values are a product the user must be authorized for.
        boolean hidden = glucose && !SaveUtils.isBloodGlucoseAuthorized();
        // When glucose is not authorized, tvValue11 takes the place of llOne.
        graph.tvValue11.setVisibility(hidden ? View.VISIBLE : View.GONE);
        graph.llOne.setVisibility(hidden ? View.GONE : View.VISIBLE);
        List<Entry> first = new ArrayList<>();
        List<Entry> second = new ArrayList<>();
        PwDataEntity lastGlucose = null;
        // In blood-pressure mode every record gives a systolic and a diastolic point.
        for (PwDataEntity data : list) {
            float x = position(data.time);
            if (!glucose) {
                first.add(new Entry(x, data.ps));
                second.add(new Entry(x, data.pd));
            } else if (data.bg > 0) {
                first.add(new Entry(x, data.bg));
                // The record with the latest time wins whatever the list order, and on equal times
                // the earlier one in the list is kept.
                if (lastGlucose == null || data.time > lastGlucose.time) {
                    lastGlucose = data;
                }
            }
        }
        // With no reading, or when the values are hidden, the date is blank and the value shows
        // "-".
        graph.tvValue3.setText(lastGlucose == null || hidden ? "" : DateFormat.format("yyyy/MM/dd HH:mm", lastGlucose.time));
        graph.tvValue4.setText(lastGlucose == null || hidden ? "-" : IndicatorFormatter.formatOneDecimal(lastGlucose.bg));
        graph.tvValue12.setText(R.string.glucose_unit);
        boolean month = viewModel.getTimeMode() == PulseWaveViewModel2.TIME_MODE_MONTH;
        // The month view spans day 1 to the last day of the selected month, for example 30 for a
        // 30-day month. The day view spans 0 to 24 hours.
        graph.lineChart.getXAxis().setAxisMinimum(month ? 1 : 0);
        graph.lineChart.getXAxis().setAxisMaximum(month ? viewModel.getSelectedDate().getActualMaximum(Calendar.DAY_OF_MONTH) : 24);
        LineDataSet firstSet = dataSet(first, Color.RED);
        // Glucose draws a single red line. Blood pressure draws systolic in red and diastolic in
        // blue.
        graph.lineChart.setData(glucose ? new LineData(firstSet) : new LineData(firstSet, dataSet(second, Color.BLUE)));
    }

    /**
     * A record's place on the x axis: the hour of the day in the day view, the day of the month in
     * the month view.
     */
    private float position(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Uses the device's default time zone. A record at 14:45 falls at 14 + 45/60 = 14.75 in
        // the day view; one on the 9th of the month falls at 9 in the month view.
        if (viewModel.getTimeMode() == PulseWaveViewModel2.TIME_MODE_MONTH) {
            return calendar.get(Calendar.DAY_OF_MONTH);
        }
        return calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60f;
    }

    private static LineDataSet dataSet(List<Entry> entries, int color) {
        // Sorts the list in place into ascending x order, because MPAndroidChart expects line
        // entries sorted by x and records may arrive in any order.
        Collections.sort(entries, (a, b) -> Float.compare(a.getX(), b.getX()));
        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(color);
        set.setCircleColor(color);
        return set;
    }
}
