/*
 * Lets the user pick one temporary moxibustion plan from a two-column grid and submit it. initData
 * passes the isTemp extra to the view model, observes loading, the plan list and toastMessage,
 * then loads the plans; refreshing reloads them. A grid tap selects a plan in the view model and
 * submit asks it to post the current item. When toastMessage later holds a non-empty string, that
 * string is used as the plan id for MoxibustionDetailActivity, opened in non-history mode.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MoxibustionTempPlanViewModel;

import app.model.MoxibustionPlanModel;

import app.ui.adapter.AcupointsAdapter;

public class MoxibustionTempPlanSelectActivity extends BaseActivity<MoxibustionTempPlanViewModel> {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.layout_refresh)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    private AcupointsAdapter adapter;

    public static Intent createIntent(Context context, boolean isTemp) {
        Intent intent = new Intent(context, MoxibustionTempPlanSelectActivity.class);
        intent.putExtra("isTemp", isTemp);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moxibustion_temp_plan_list;
    }

    @OnClick(R.id.btn_back)
    void back() {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.initViews();
        // Applies the isTemp extra before the first load, defaulting to true when the extra is
        // absent.
        viewModel.setChecked(getIntent().getBooleanExtra("isTemp", true));
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null) {
                    refreshLayout.setRefreshing(aBoolean);
                }
            }
        });
        // Each new plan model replaces the grid items with its plans list.
        viewModel.tempPlanLiveData.observe(this, new Observer<MoxibustionPlanModel>() {
            @Override
            public void onChanged(MoxibustionPlanModel moxibustionPlanModel) {
                adapter.setItems(moxibustionPlanModel.plans);
            }
        });
        viewModel.toastMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A non-empty message is treated as a plan id and opens the detail screen in
                // non-history mode; an empty or null one does nothing.
                if (!TextUtils.isEmpty(s)) startActivity(MoxibustionDetailActivity.createIntent(MoxibustionTempPlanSelectActivity.this, s, false));
            }
        });
        adapter = new AcupointsAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new AcupointsAdapter.AcupointsListener() {
            @Override
            public void onItemClick(int position) {
                // Only the tapped position goes to the view model, which keeps track of the
                // selection.
                viewModel.selectPlanItem(position);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadTempPlans();
            }
        });
        // The first load runs after every observer is registered, so its spinner and plan updates
        // reach the screen.
        viewModel.loadTempPlans();
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // Submitting posts through the view model; any non-empty value it then puts in
        // toastMessage opens the detail screen through the observer above.
        viewModel.postCurrentItemName();
    }

}
