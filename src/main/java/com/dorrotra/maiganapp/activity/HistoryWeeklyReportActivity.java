/*
 * Lists the weekly reports held in viewModel.reports and opens one in WeeklyReportActivity on a
 * tap. loadReports runs once in initData and again on each pull to refresh. The view model signals
 * a new list through dataChanged, which hands reports to the adapter, and its loading flag drives
 * the refresh spinner. Both callbacks are removed in onDestroy.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.WeeklyReportViewModel;

import app.databinding.RecyclerRefreshBinding3;
import app.model.WeeklyReportModel;
import app.ui.adapter.WeeklyReportAdapter;

/**
 * The user's weekly reports, newest first; a report opens in WeeklyReportActivity.
 */
public class HistoryWeeklyReportActivity extends BaseActivity<WeeklyReportViewModel> {

    private Observable.OnPropertyChangedCallback dataChangedCallback;
    private Observable.OnPropertyChangedCallback loadingCallback;

    public static Intent newIntent(Context context) {
        return new Intent(context, HistoryWeeklyReportActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_weekly_report;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        RecyclerRefreshBinding3 list = (RecyclerRefreshBinding3) binding;
        // The click position is looked up in viewModel.reports, the same list last given to the
        // adapter. The report's detail URL, share title, share text and guid are passed on.
        WeeklyReportAdapter adapter = new WeeklyReportAdapter(list.recyclerView, position -> {
            WeeklyReportModel report = viewModel.reports.get(position);
            startActivity(WeeklyReportActivity.newIntent(this, report.weekReportDetailUrl, report.shareTitle,
                    report.shareContent, report.weekReportGuid));
        });
        list.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        list.recyclerView.setAdapter(adapter);
        viewModel.dataChanged.addOnPropertyChangedCallback(dataChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                adapter.setItems(viewModel.reports);
            }
        });
        // Because the spinner mirrors loading, a spinner started by a pull also stops once loading
        // turns false.
        viewModel.loading.addOnPropertyChangedCallback(loadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                list.refreshLayout.setRefreshing(viewModel.loading.get());
            }
        });
        list.refreshLayout.setOnRefreshListener(viewModel::loadReports);
        viewModel.loadReports();
    }

    @Override
    protected void onDestroy() {
        // Removing both callbacks drops the view model's references to this activity's adapter and
        // views.
        viewModel.dataChanged.removeOnPropertyChangedCallback(dataChangedCallback);
        viewModel.loading.removeOnPropertyChangedCallback(loadingCallback);
        super.onDestroy();
    }
}
