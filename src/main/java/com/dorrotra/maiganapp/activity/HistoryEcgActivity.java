/*
 * Shows a calendar of ECG recordings for one user and the recordings of the selected day. The
 * start date and user come from the intent, with a fallback to the saved user. Picking a date in
 * BeautyCalendarView updates the view model's selected calendar. LiveData observers then push the
 * day's entries into the adapter, the days that have data into the calendar, and the loading state
 * into the progress bar. Tapping an entry hands it to EcgDataDetailActivity through EcgDataStore,
 * and a long press asks for confirmation before deleting it.
 */
package com.dorrotra.maiganapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.domain.entity.database.EcgDataEntity;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.fragment.DeleteDialogFragment;
import com.dorrotra.maiganapp.viewmodel.EcgCalendarViewModel;
import com.dorrotra.maiganapp.widget.calendarView.BeautyCalendarView;

import app.share.ScreenUtils;

import app.calendar.DateCallback;

import app.ui.adapter.EcgHistoryAdapter;

import refresh.DataRefresher;

import java.util.Calendar;
import java.util.List;

public class HistoryEcgActivity extends BaseActivity<EcgCalendarViewModel> {

    /**
     * time is in epoch milliseconds and picks the date shown first; userId may be null or empty to
     * mean the saved user.
     */
    public static Intent newIntent(Context context, String userId, long time) {
        Intent intent = new Intent(context, HistoryEcgActivity.class);
        intent.putExtra("targetUserId", userId);
        intent.putExtra("initTime", time);
        return intent;
    }

    @Bind(R.id.rv_list)
    RecyclerView recyclerView;
    @Bind(R.id.calendarView)
    BeautyCalendarView calendarView;
    @Bind(R.id.progress_bar)
    View progressBar;

    private EcgHistoryAdapter adapter;
    private boolean pendingFlag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_ecg;
    }

    @OnClick(R.id.ib_back)
    void back() {
        onBackPressed();
    }

    @OnClick(R.id.btn_back_today)
    void backToToday() {
        // notToday is cleared before the date is reset so that anything bound to it updates at
        // once. The view model and the calendar widget each get a fresh Calendar for the current
        // time.
        viewModel.notToday.set(false);
        viewModel.setSelectedCalendar(Calendar.getInstance());
        calendarView.setCalendar(Calendar.getInstance());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initWindow();
        String userId = getIntent().getStringExtra("targetUserId");
        // A missing initTime extra falls back to the current time.
        long time = getIntent().getLongExtra("initTime", Calendar.getInstance().getTimeInMillis());
        if (TextUtils.isEmpty(userId)) {
            // An empty or missing target id means the saved user, so the screen can open for
            // either another user or the signed-in one.
            userId = SaveUtils.getUserId(this);
        }
        // Loading starts before the observers are attached; LiveData still delivers the latest
        // value once each observer starts.
        viewModel.loadDataForUser(userId, time);
        adapter = new EcgHistoryAdapter(recyclerView, new EcgHistoryAdapter.EcgItemListener() {
            @Override
            public void onItemClick(EcgDataEntity entity) {
                // The entity goes through the static EcgDataStore instead of the intent, so it
                // must be stored before the detail activity starts.
                EcgDataStore.put(entity);
                startActivity(EcgDataDetailActivity.newIntent(HistoryEcgActivity.this));
            }

            @Override
            public void onItemLongClick(final EcgDataEntity entity) {
                confirmDelete(entity);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        calendarView.setCalendarSelectListener(new DateCallback() {
            @Override
            public void onDateChanged(Calendar calendar) {
                // Every date the user picks becomes the view model's selection, which is what
                // drives the list and observers below.
                viewModel.setSelectedCalendar(calendar);
            }
        });
        // The widget starts on the view model's selected date, which loadDataForUser set from the
        // initial time.
        calendarView.setCalendar(viewModel.getSelectedCalendar());
        viewModel.ecgDataLiveData.observe(this, new Observer<List<EcgDataEntity>>() {
            @Override
            public void onChanged(List<EcgDataEntity> list) {
                adapter.setItems(list);
            }
        });
        viewModel.recordedDays.observe(this, new Observer<List<Calendar>>() {
            @Override
            public void onChanged(List<Calendar> list) {
                // Marks the days that have recordings on the calendar.
                calendarView.setHaveDataCalendar(list);
            }
        });
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // A true value shows the progress bar; false removes it from the layout with GONE.
                progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void confirmDelete(final EcgDataEntity entity) {
        // Deletion only happens when the dialog reports true; a cancel leaves the entry untouched.
        ScreenUtils.showDeleteDialog(this, new DeleteDialogFragment.ConfirmListener() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    viewModel.deleteEcg(entity);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 with RESULT_OK resets the view to today and triggers
        // DataRefresher.refresh(); any other result is ignored.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            backToToday();
            DataRefresher.refresh();
        }
    }
}
