/*
 * Binds a list of one day's pulse-wave records and a month calendar to PwDayViewModel, while the
 * hosting activity, through DateSelectionContract, keeps the selected date. Every date change goes
 * through selectDate, which writes the date to both the view model and the host so the two stay
 * equal. The view model's pwDataLiveData feeds the adapter, and its dayList feeds the calendar's
 * marked days. The activity must implement DateSelectionContract, because initData casts it.
 */
package com.dorrotra.maiganapp.fragment;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.calendar.DateCallback;
import app.databinding.CalendarBinding2;
import app.share.ScreenUtils;
import app.ui.adapter.HistoryListAdapter;

import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.DateSelectionContract;
import com.dorrotra.maiganapp.activity.MeasurePwResultActivity;
import com.dorrotra.maiganapp.viewmodel.PwDayViewModel;

import java.util.Calendar;
import java.util.List;

/**
 * The host's user's pulse-wave records of the day picked on a month calendar (days with records
 * are marked). A record opens its result; a long press deletes it after confirming.
 */
public class HistoryHealthListFragment extends BaseFragment<PwDayViewModel> {

    private CalendarBinding2 list;
    private DateSelectionContract host;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_health_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        list = (CalendarBinding2) binding;
        host = (DateSelectionContract) getActivity();
        // The user id the view model loads for is whatever the host returns from getDateLabel().
        // The same value goes to the result screen when a record is clicked.
        viewModel.setUserId(host.getDateLabel());
        final HistoryListAdapter adapter = new HistoryListAdapter(list.tvMoxibustionPlanList);
        adapter.setListener(new HistoryListAdapter.OnHistoryItemListener() {
            @Override
            public void onItemClick(PwDataEntity data) {
                startActivity(MeasurePwResultActivity.createIntent(getActivity(), data, host.getDateLabel()));
            }

            @Override
            public void onItemLongClick(final PwDataEntity data) {
                // The record is deleted only when the dialog reports true; a cancelled dialog
                // leaves it in place.
                ScreenUtils.showDeleteDialog(getActivity(), new DeleteDialogFragment.ConfirmListener() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            viewModel.deleteData(data);
                        }
                    }
                });
            }
        });
        list.tvMoxibustionPlanList.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.tvMoxibustionPlanList.setAdapter(adapter);
        list.beautyCalendar.setCalendarSelectListener(new DateCallback() {
            @Override
            public void onDateChanged(Calendar calendar) {
                selectDate(calendar);
            }
        });
        list.tvOne.setNavigationOnClickListener(v -> host.back());
        list.rlComplete.setOnClickListener(v -> host.onRefresh());
        // Shown only away from today: goes back to it.
        list.textView7.setOnClickListener(v -> {
            selectDate(Calendar.getInstance());
            list.beautyCalendar.setCalendar(Calendar.getInstance());
        });
        list.rsl.setOnRefreshListener(() -> {
            // A pull first hands the view model's date back to the host and then reloads. The
            // spinner is cleared right away, not when the reload ends.
            host.setSelectedDate(viewModel.getSelectedDate());
            viewModel.refresh();
            list.rsl.setRefreshing(false);
        });
        viewModel.pwDataLiveData.observe(getViewLifecycleOwner(), new Observer<List<PwDataEntity>>() {
            @Override
            public void onChanged(List<PwDataEntity> data) {
                adapter.setItems(data);
            }
        });
        viewModel.dayList.observe(getViewLifecycleOwner(), new Observer<List<Calendar>>() {
            @Override
            public void onChanged(List<Calendar> days) {
                list.beautyCalendar.setHaveDataCalendar(days);
            }
        });
        // The observers are already attached here. The host's stored date then seeds both the view
        // model and the calendar, so reopening the list shows the day that was picked last.
        viewModel.setSelectedDate(host.getSelectedDate());
        list.beautyCalendar.setCalendar(host.getSelectedDate());
    }

    /**
     * This is the one path for date changes from the calendar and the today button. Updating both
     * sides keeps the host's date equal to the view model's.
     */
    private void selectDate(Calendar calendar) {
        viewModel.setSelectedDate(calendar);
        host.setSelectedDate(calendar);
    }
}
