/*
 * Reminder list fed by AlertViewModel: each dataChanged change hands viewModel.items to
 * BraceletReminderAdapter. Row taps and the add image open AddBraceletReminderActivity for a
 * result, and an OK result makes the view model reload around the index the editor returns.
 * Deletes and switch toggles go straight to the view model. The dataChanged callback lives from
 * initData to onDestroy.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.AlertViewModel;

import app.databinding.ListImageBinding;
import app.ui.adapter.BraceletReminderAdapter;

/**
 * The bracelet's reminders (activity_bracelet_reminder): the list as the bracelet last had them,
 * read from it again on opening; a row opens its editor, a long press deletes it, its switch turns
 * it on or off, and the add button opens a new one. The scan-or-disconnect panel offers pairing or
 * Bluetooth when they are missing.
 */
public class BraceletReminderActivity extends BleActivity<AlertViewModel> {
    /**
     * Shared by the edit and add launches; onActivityResult treats both alike.
     */
    private static final int REQUEST_EDIT = 300;

    private BraceletReminderAdapter adapter;

    /**
     * Kept so onDestroy can remove this same instance; the anonymous callback refers to the
     * activity, and the view model can outlive it.
     */
    private Observable.OnPropertyChangedCallback dataChangedCallback;

    public static Intent newIntent(Context context) {
        return new Intent(context, BraceletReminderActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bracelet_reminder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ListImageBinding views = (ListImageBinding) binding;
        adapter = new BraceletReminderAdapter(views.recyclerView);
        views.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        views.recyclerView.setAdapter(adapter);
        adapter.setListener(new BraceletReminderAdapter.ReminderListener() {
            @Override
            public void onItemClick(int position) {
                startActivityForResult(AddBraceletReminderActivity.newIntent(BraceletReminderActivity.this, position), REQUEST_EDIT);
            }

            @Override
            public void onItemLongClick(int position) {
                AlertDialog dialog = new AlertDialog.Builder(BraceletReminderActivity.this)
                        .setMessage(R.string.bracelet_reminder_are_you_sure_to_delete)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ok, (d, which) -> viewModel.deleteReminder(position))
                        .create();
                dialog.show();
                registerDialog(dialog);
            }

            @Override
            public void onSwitchChanged(int position, boolean isChecked) {
                // Binding a row sets its switch too (a row not yet in the list has no position);
                // only a change is written.
                if (position >= 0 && viewModel.reminders.get(position).isReminderEnable() != isChecked) {
                    viewModel.setReminderEnabled(position, isChecked);
                }
            }
        });
        // Index -1, unlike a row position, opens the editor for a new reminder.
        views.imageView.setOnClickListener(v -> startActivityForResult(AddBraceletReminderActivity.newIntent(this, -1), REQUEST_EDIT));
        findViewById(R.id.btn_bond).setOnClickListener(v -> startActivity(BraceletPairActivity.newIntent(this)));
        findViewById(R.id.btn_open_bluetooth).setOnClickListener(v -> requestEnableBluetooth());
        viewModel.dataChanged.addOnPropertyChangedCallback(dataChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any property id triggers a full hand-over of the list to the adapter.
                adapter.setReminders(viewModel.items);
            }
        });
        // Loaded first so the list the bracelet last had shows at once; syncReminders then reads
        // it from the bracelet again.
        viewModel.loadReminders();
        viewModel.syncReminders();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor changes nothing. With RESULT_OK the returned intent is read without a
        // null check, so the editor has to return one; a missing EXTRA_INDEX arrives as -1.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            viewModel.reloadReminders(data.getIntExtra(AddBraceletReminderActivity.EXTRA_INDEX, -1));
        }
    }

    @Override
    protected void onBluetoothReady() {
        viewModel.connect();
    }

    @Override
    protected void onBluetoothDenied() {
        viewModel.refreshConnectionState();
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so no later data change reaches this screen's adapter.
        viewModel.dataChanged.removeOnPropertyChangedCallback(dataChangedCallback);
        super.onDestroy();
    }
}
