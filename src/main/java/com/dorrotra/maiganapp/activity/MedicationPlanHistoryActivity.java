/*
 * Lists completed medication plans and lets the user delete one after confirming in a dialog.
 * initData binds views, registers three view-model observers, builds the adapter and starts the
 * first load. Data and delete notifications both refill the adapter from planList, while the
 * loading flag drives the spinners of both refresh layouts. Swiping either layout, or a RESULT_OK
 * result, reloads the list. onDestroy removes the observers it added.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MedicationViewModel;

import listadapter.MedicationPlanAdapter;

public class MedicationPlanHistoryActivity extends BaseActivity<MedicationViewModel> {

    @Bind(R.id.layout_refresh)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.layout_refresh_empty)
    SwipeRefreshLayout refreshEmptyLayout;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Kept so onDestroy can remove exactly these callbacks from the view model's observables.
     */
    private Observable.OnPropertyChangedCallback dataChangedCallback;
    private Observable.OnPropertyChangedCallback loadingCallback;
    private Observable.OnPropertyChangedCallback deleteChangedCallback;

    private MedicationPlanAdapter adapter;
    public static Intent newIntent(Context context) {
        return new Intent(context, MedicationPlanHistoryActivity.class);
    }

    private void observeViewModel() {
        viewModel.dataChanged.addOnPropertyChangedCallback(dataChangedCallback = new Observable.OnPropertyChangedCallback(){

            @Override
            public void onPropertyChanged(Observable observable, int i) {
                adapter.setData(viewModel.planList);
            }
        });
        viewModel.loading.addOnPropertyChangedCallback(loadingCallback = new Observable.OnPropertyChangedCallback(){

            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Both layouts mirror the same flag, so neither keeps spinning after loading ends.
                refreshLayout.setRefreshing(viewModel.loading.get());
                refreshEmptyLayout.setRefreshing(viewModel.loading.get());
            }
        });
        viewModel.deleteChanged.addOnPropertyChangedCallback(deleteChangedCallback = new Observable.OnPropertyChangedCallback(){

            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // After a delete the adapter is refilled from the updated list before the success
                // message appears.
                adapter.setData(viewModel.planList);
                showMessage(getString(R.string.delete_success));
            }
        });
    }

    /**
     * position is the adapter position captured when delete was tapped. The view model deletes by
     * that index only if the user confirms; cancel just closes the dialog.
     */
    private void showDeleteDialog(final int position) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.caution)
                .setMessage(R.string.bracelet_reminder_are_you_sure_to_delete)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.deletePlan(position);
                    }
                })
                .create();
        dialog.show();
        registerDialog(dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medication_plan_history;
    }

    @OnClick({R.id.iv_left})
    void back() {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();

        // The observers read adapter, which is created just below. The first load starts only at
        // the end of this method.
        observeViewModel();

        adapter = new MedicationPlanAdapter(recyclerView, new MedicationPlanAdapter.OnItemListener() {
            @Override
            public void onItemClick(int adapterPosition) {
                //No need to implement this method.
            }

            @Override
            public void onDeleteClick(int adapterPosition) {
                showDeleteDialog(adapterPosition);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Both refresh layouts trigger the same reload, so pulling either one refetches completed
        // plans.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadCompletedPlans();
            }
        });

        refreshEmptyLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadCompletedPlans();
            }
        });

        // Initial fetch; its results arrive through the observers registered above.
        viewModel.loadCompletedPlans();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Modify or set successfully.
        if(resultCode == RESULT_OK) {
            showMessage(getString(R.string.set_success));
            viewModel.loadCompletedPlans();
        }
    }

    @Override
    protected void onDestroy() {
        // Removed before super so the view model's observables no longer call into this destroyed
        // activity.
        viewModel.dataChanged.removeOnPropertyChangedCallback(dataChangedCallback);
        viewModel.loading.removeOnPropertyChangedCallback(loadingCallback);
        viewModel.deleteChanged.removeOnPropertyChangedCallback(deleteChangedCallback);
        super.onDestroy();
    }
}
