/*
 * Lists the running medication plans and keeps them in step with the view model through three
 * observable flags. dataChanged and deleted both hand viewModel.plans to the adapter, and deleted
 * also shows a success message. loading drives two refresh layouts. loadPlans runs on start, on a
 * pull in either layout, and when the editor, started with EDIT_PLAN, returns RESULT_OK. To edit a
 * plan, the selected plan is posted sticky on the event bus before the editor starts, so the
 * editor can pick it up when it subscribes.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MedicationPlanViewModel2;

import app.databinding.RelativeRefreshBinding;
import listadapter.MedicationPlanAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * The running medication plans (MedicationPlanViewModel2), deleted after confirming; btn_history
 * opens the completed ones. btn_add opens the editor on a new plan, and a plan's row opens it on
 * that plan, posted sticky on the event bus; both reload the plans on RESULT_OK.
 */
public class MedicationPlanActivity extends BaseActivity<MedicationPlanViewModel2> {

    /**
     * Adding and editing share this request code, so any OK result from the editor reloads the
     * list.
     */
    private static final int EDIT_PLAN = 100;

    private MedicationPlanAdapter adapter;

    private Observable.OnPropertyChangedCallback dataChangedCallback;
    private Observable.OnPropertyChangedCallback deletedCallback;
    private Observable.OnPropertyChangedCallback loadingCallback;

    public static Intent newIntent(Context context) {
        return new Intent(context, MedicationPlanActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medication_plan;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        RelativeRefreshBinding plans = (RelativeRefreshBinding) binding;
        adapter = new MedicationPlanAdapter(plans.recyclerView, new MedicationPlanAdapter.OnItemListener() {
            @Override
            public void onItemClick(int adapterPosition) {
                // The plan is posted before startActivityForResult because a sticky event stays on
                // the bus and reaches a subscriber that registers later.
                EventBus.getDefault().postSticky(viewModel.plans.get(adapterPosition));
                // The flag is false for an existing plan here and true for btn_add.
                startActivityForResult(MedicationPlanEditActivity.createIntent(MedicationPlanActivity.this, false), EDIT_PLAN);
            }

            @Override
            public void onDeleteClick(int adapterPosition) {
                // Nothing is deleted until the user confirms. The position captured at the tap is
                // what deletePlan receives.
                AlertDialog dialog = new AlertDialog.Builder(MedicationPlanActivity.this)
                        .setTitle(R.string.caution)
                        .setMessage(R.string.activity_medication_plan_sure_to_delete)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.delete, (d, which) -> viewModel.deletePlan(adapterPosition))
                        .create();
                dialog.show();
                registerDialog(dialog);
            }
        });
        plans.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        plans.recyclerView.setAdapter(adapter);
        viewModel.dataChanged.addOnPropertyChangedCallback(dataChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                adapter.setData(viewModel.plans);
            }
        });
        viewModel.deleted.addOnPropertyChangedCallback(deletedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                adapter.setData(viewModel.plans);
                showMessage(getString(R.string.delete_success));
            }
        });
        viewModel.loading.addOnPropertyChangedCallback(loadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Both layouts show the same state, since either one can start a reload.
                plans.refreshLayout.setRefreshing(viewModel.loading.get());
                plans.secondRefreshLayout.setRefreshing(viewModel.loading.get());
            }
        });
        plans.refreshLayout.setOnRefreshListener(viewModel::loadPlans);
        plans.secondRefreshLayout.setOnRefreshListener(viewModel::loadPlans);
        findViewById(R.id.btn_add).setOnClickListener(v -> startActivityForResult(MedicationPlanEditActivity.createIntent(this, true), EDIT_PLAN));
        findViewById(R.id.btn_history).setOnClickListener(v -> startActivity(MedicationPlanHistoryActivity.newIntent(this)));
        viewModel.loadPlans();
    }

    @Override
    protected void onDestroy() {
        // The callbacks are removed so the view model no longer refers to this activity's adapter
        // and layouts.
        viewModel.dataChanged.removeOnPropertyChangedCallback(dataChangedCallback);
        viewModel.deleted.removeOnPropertyChangedCallback(deletedCallback);
        viewModel.loading.removeOnPropertyChangedCallback(loadingCallback);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, or any result other than RESULT_OK, keeps the current list without
        // reloading.
        if (requestCode == EDIT_PLAN && resultCode == RESULT_OK) {
            viewModel.loadPlans();
        }
    }
}
