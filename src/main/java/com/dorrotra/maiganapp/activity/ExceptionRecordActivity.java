/*
 * Lists one user's abnormal records through ExceptionRecordViewModel: the user is the userGuid
 * extra or, when that is empty, the logged-in user. The view model's LiveData feed the adapter's
 * list, switch between the empty and list refresh layouts and, after a delete, reload. Its
 * displayName observable sets the toolbar title. Tapping a record opens MeasurePwResultActivity
 * with the record's entity and the view model's user.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.SettingFragmentBinding;
import app.model.PwRecordModel;
import app.share.ScreenUtils;
import app.ui.adapter.ExceptionRecordAdapter;

import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.ExceptionRecordViewModel;

/**
 * A user's abnormal records: the measurements the server found beyond the user's thresholds. A
 * record opens its result; a long press deletes it after confirming; on the user's own records the
 * settings icon opens the thresholds.
 */
public class ExceptionRecordActivity extends BaseActivity<ExceptionRecordViewModel> {

    /**
     * Kept so onDestroy can remove it; the LiveData observers are tied to this activity's
     * lifecycle and are removed by LiveData itself.
     */
    private Observable.OnPropertyChangedCallback displayNameCallback;

    /**
     * A null or empty userGuid makes the screen show the logged-in user's records.
     */
    public static Intent newIntent(Context context, String userGuid) {
        Intent intent = new Intent(context, ExceptionRecordActivity.class);
        intent.putExtra("userGuid", userGuid);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exception_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initWindow();
        final SettingFragmentBinding records = (SettingFragmentBinding) binding;
        String userGuid = getIntent().getStringExtra("userGuid");
        if (TextUtils.isEmpty(userGuid)) {
            userGuid = SaveUtils.getUserId(this);
        }
        // Set before the list is observed: the list's first load reads it.
        viewModel.setPersonGuid(userGuid);
        final ExceptionRecordAdapter adapter = new ExceptionRecordAdapter(records.recyclerView, new ExceptionRecordAdapter.ExceptionRecordListener() {
            @Override
            public void onItemLongClick(final PwRecordModel record) {
                // ScreenUtils asks for confirmation; only a true result deletes.
                ScreenUtils.showDeleteDialog(ExceptionRecordActivity.this, result -> {
                    if (result) {
                        viewModel.deleteRecord(record);
                    }
                });
            }

            @Override
            public void onItemClick(PwRecordModel record) {
                // Rows lacking a record or its entity do nothing, since the result screen is
                // opened from the entity.
                if (record != null && record.entity != null) {
                    startActivity(MeasurePwResultActivity.createIntent(ExceptionRecordActivity.this, record.entity, viewModel.getPersonGuid()));
                }
            }
        }, new ExceptionRecordAdapter.ExceptionRecordDiffCallback());
        records.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        records.recyclerView.setAdapter(adapter);
        viewModel.exceptionList.observe(this, adapter::submitList);
        // The emitted value is not looked at: every emission reloads the list.
        viewModel.deleteSuccess.observe(this, deleted -> viewModel.refreshList());
        // Both layouts pull to refresh, so the empty placeholder can be refreshed too: true shows
        // secondRefreshLayout and hides refreshLayout, false the reverse.
        viewModel.empty.observe(this, empty -> {
            records.secondRefreshLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
            records.refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        });
        // The spinner stops at once rather than waiting for the reload; both layouts do the same.
        records.refreshLayout.setOnRefreshListener(() -> {
            viewModel.refreshList();
            records.refreshLayout.setRefreshing(false);
        });
        records.secondRefreshLayout.setOnRefreshListener(() -> {
            viewModel.refreshList();
            records.secondRefreshLayout.setRefreshing(false);
        });
        viewModel.displayName.addOnPropertyChangedCallback(displayNameCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                records.toolbar.setTitle(viewModel.displayName.get());
            }
        });
        records.headerView.setOnClickListener(v -> finish());
        // The thresholds are the logged-in user's own.
        records.imageView.setVisibility(userGuid.equalsIgnoreCase(SaveUtils.getUserId(this)) ? View.VISIBLE : View.GONE);
        records.imageView.setOnClickListener(v -> startActivity(SettingPushActivity.newIntent(this)));
    }

    @Override
    protected void onDestroy() {
        viewModel.displayName.removeOnPropertyChangedCallback(displayNameCallback);
        super.onDestroy();
    }
}
