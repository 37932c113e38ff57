package com.dorrotra.maiganapp.fragment;

import android.os.Bundle;

import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.ExceptionRecordActivity;
import com.dorrotra.maiganapp.activity.HealthKnowledgeListActivity;
import com.dorrotra.maiganapp.activity.MedicationPlanActivity;
import com.dorrotra.maiganapp.activity.SportActivity;
import com.dorrotra.maiganapp.viewmodel.ActivityRingViewModel;

import app.databinding.ActivityRingBindingBase;

/**
 * The health manager tab of the main screen: the last month's blood pressure as a ring of the days
 * in and out of the goal, a graph and statistics; its entries open the medication plans, the
 * abnormal records, the steps and the health knowledge.
 */
public class HealthManagerFragment extends BaseFragment<ActivityRingViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_manager;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityRingBindingBase health = (ActivityRingBindingBase) binding;
        viewModel.data.observe(this, model -> {
            health.ringView.setValues(model.normalDays, model.abnormalDays, ActivityRingViewModel.DAYS);
            health.graphView.setDateRange(viewModel.startTime, viewModel.endTime);
            health.graphView.setData(model.list);
        });
        viewModel.loading.observe(this, health.refreshLayout::setRefreshing);
        health.refreshLayout.setOnRefreshListener(viewModel::loadData);
        health.layout3.setOnClickListener(v -> startActivity(MedicationPlanActivity.newIntent(getContext())));
        health.layout1.setOnClickListener(v -> startActivity(ExceptionRecordActivity.newIntent(getContext(), SaveUtils.getUserId())));
        health.layout4.setOnClickListener(v -> startActivity(SportActivity.newIntent(getContext())));
        health.layout2.setOnClickListener(v -> startActivity(HealthKnowledgeListActivity.newIntent(getContext())));
        viewModel.loadData();
    }
}
