/*
 * Shows viewModel.reminds as two-line rows and lets the user mark an open reminder of today as
 * taken. loadReminds runs on start and on a pull in either refresh layout. The view model reports
 * a full reload through dataChanged, which redraws every row, and a single saved state through
 * remindUpdated with updatedIndex, which redraws only that row. The adapter reads reminds directly
 * instead of keeping a copy, so it must be notified only after the view model's list has changed.
 * rightIcon opens the medication plans.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MedicationRemindViewModel;

import app.databinding.HealthBindingBase;
import app.model.MedicationReminderModel;
import app.share.IndicatorFormatter;

/**
 * Today's and the coming days' medication reminders (MedicationRemindViewModel): time, medicine,
 * dose and state. Tapping one of today's open reminders marks it taken; iv_set opens the
 * medication plans that make the reminders.
 */
public class MedicationReminderActivity extends BaseActivity<MedicationRemindViewModel> {

    /**
     * The remind state the server keeps for a dose that was taken.
     */
    static final int TAKEN = 1;

    private Observable.OnPropertyChangedCallback dataChangedCallback;
    private Observable.OnPropertyChangedCallback remindUpdatedCallback;
    private Observable.OnPropertyChangedCallback loadingCallback;

    public static Intent newIntent(Context context) {
        return new Intent(context, MedicationReminderActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medication_reminder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        HealthBindingBase reminders = (HealthBindingBase) binding;
        RemindAdapter adapter = new RemindAdapter();
        reminders.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reminders.recyclerView.setAdapter(adapter);
        viewModel.dataChanged.addOnPropertyChangedCallback(dataChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.remindUpdated.addOnPropertyChangedCallback(remindUpdatedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only the row at updatedIndex is redrawn; the other rows keep their views.
                adapter.notifyItemChanged(viewModel.updatedIndex);
            }
        });
        viewModel.loading.addOnPropertyChangedCallback(loadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Both layouts show the same state, since a pull in either one starts loadReminds.
                reminders.refreshLayout.setRefreshing(viewModel.loading.get());
                reminders.secondRefreshLayout.setRefreshing(viewModel.loading.get());
            }
        });
        reminders.refreshLayout.setOnRefreshListener(viewModel::loadReminds);
        reminders.secondRefreshLayout.setOnRefreshListener(viewModel::loadReminds);
        reminders.rightIcon.setOnClickListener(v -> startActivity(MedicationPlanActivity.newIntent(this)));
        viewModel.loadReminds();
    }

    @Override
    protected void onDestroy() {
        // Removing the callbacks drops the view model's references to this activity's adapter and
        // layouts.
        viewModel.dataChanged.removeOnPropertyChangedCallback(dataChangedCallback);
        viewModel.remindUpdated.removeOnPropertyChangedCallback(remindUpdatedCallback);
        viewModel.loading.removeOnPropertyChangedCallback(loadingCallback);
        super.onDestroy();
    }

    private class RemindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * These state labels are indexed by remindState, so each state a reminder can carry needs
         * an entry here. 0 is an open reminder and TAKEN is a taken one.
         */
        private final String[] states = getResources().getStringArray(R.array.medication_remind_states);

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows use the platform's two-line item: text1 holds the time, name and dose, and
            // text2 holds the state.
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            // The subclass is an empty anonymous one because RecyclerView.ViewHolder is abstract.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
            };
            row.setOnClickListener(v -> {
                // The position is read at click time, not at bind time, so it follows inserts and
                // removals. NO_POSITION, which occurs while the row is being removed or the data
                // is reloading, makes the tap do nothing.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                MedicationReminderModel remind = viewModel.reminds.get(position);
                // Only a reminder that is not in the future and is still in state 0 can be marked,
                // so taps on taken reminders and on the coming days' reminders do nothing.
                if (!remind.future && remind.remindState == 0) {
                    viewModel.setRemind(position, TAKEN);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The dose is formatted by IndicatorFormatter.formatAdaptive and joined to the time
            // and name with two spaces.
            MedicationReminderModel remind = viewModel.reminds.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(
                    remind.time + "  " + remind.name + "  " + IndicatorFormatter.formatAdaptive(remind.dosage));
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(
                    remind.future ? getString(R.string.medication_remind_future) : states[remind.remindState]);
        }

        @Override
        public int getItemCount() {
            return viewModel.reminds.size();
        }
    }
}
