/*
 * Keeps all range state in StepDetailViewModel (timeType and the current date) and only reacts to
 * it. Each control changes that state and then calls refresh. Two observable fields report back:
 * loading drives the pull indicator, and dataChanged triggers a redraw from stepDetail. Both
 * callbacks are fields so onDestroy can detach them.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.domain.entity.net.response.StepDetailItemEntity;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.StepDetailViewModel;

import app.share.IndicatorFormatter;

/**
 * The steps of a day, week, month or year (StepDetailViewModel): the range's average steps,
 * calories and active minutes, and its distance. The tabs choose the kind of range, the arrows
 * move it.
 */
public class SportActivity extends BaseActivity<StepDetailViewModel> {

    /**
     * The index in this array is the timeType passed to setTimeType: 0 is day and 3 is year.
     * Reordering the array changes which range each tab loads.
     */
    private static final int[] TABS = {R.id.btn_day, R.id.btn_week, R.id.btn_month, R.id.btn_year};

    private Observable.OnPropertyChangedCallback loadingCallback;
    private Observable.OnPropertyChangedCallback dataChangedCallback;

    public static Intent newIntent(Context context) {
        return new Intent(context, SportActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        for (int i = 0; i < TABS.length; i++) {
            // Copied into a final local because the lambda cannot capture the loop variable.
            final int timeType = i;
            findViewById(TABS[i]).setOnClickListener(v -> {
                viewModel.setTimeType(timeType);
                // The date text is updated before the tab highlight and the reload, so the label
                // matches the new kind of range.
                viewModel.updateDateText();
                selectTab();
                viewModel.refresh();
            });
        }
        findViewById(R.id.btn_last).setOnClickListener(v -> {
            // The arrows move within the current kind of range, and refresh then loads the new
            // range.
            viewModel.moveToPrevious();
            viewModel.refresh();
        });
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            viewModel.moveToNext();
            viewModel.refresh();
        });
        SwipeRefreshLayout refreshLayout = findViewById(R.id.layout_refresh);
        // A pull reloads the same range without moving it.
        refreshLayout.setOnRefreshListener(viewModel::refresh);
        viewModel.loading.addOnPropertyChangedCallback(loadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                refreshLayout.setRefreshing(viewModel.loading.get());
            }
        });
        viewModel.dataChanged.addOnPropertyChangedCallback(dataChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showSteps(viewModel.stepDetail);
            }
        });
        // Highlights the tab for the view model's current timeType before the first load.
        selectTab();
        viewModel.refresh();
    }

    @Override
    protected void onDestroy() {
        viewModel.loading.removeOnPropertyChangedCallback(loadingCallback);
        viewModel.dataChanged.removeOnPropertyChangedCallback(dataChangedCallback);
        super.onDestroy();
    }

    private void selectTab() {
        for (int i = 0; i < TABS.length; i++) {
            // Exactly one tab is selected when timeType is 0 to 3; any other value selects none.
            findViewById(TABS[i]).setSelected(i == viewModel.timeType);
        }
    }

    /**
     * Zeros when the range holds no steps or the request failed.
     */
    private void showSteps(StepDetailItemEntity detail) {
        // The average is rounded to a whole number, so 1234.5 shows 1235.
        setText(R.id.tv_stepvalue, detail == null ? "0" : String.valueOf(Math.round(detail.getAvgStepCount())));
        setText(R.id.tv_calvalue, detail == null ? "0" : IndicatorFormatter.formatAdaptive((float) detail.getAvgHeat()));
        setText(R.id.sport_tv_timevalue, detail == null ? "0" : String.valueOf(detail.getAvgActiveDuration()));
        setText(R.id.sport_tv_disablevalue, detail == null ? "0" : IndicatorFormatter.formatAdaptive((float) detail.getTotalDistance()));
        // When the server gives no unit, the unit label from the layout stays.
        if (detail != null && detail.getDistanceUnit() != null) {
            setText(R.id.tv_disable, detail.getDistanceUnit());
        }
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
