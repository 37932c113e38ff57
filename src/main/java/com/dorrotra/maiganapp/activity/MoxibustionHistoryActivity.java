/*
 * Lists past moxibustion week plans in a vertical list with pull-to-refresh. initData links the
 * refresh gesture and the first load to viewModel.loadPlanList, shows the loading flag as the
 * refresh spinner and hands each new planList to the adapter. Tapping a plan opens
 * MoxibustionDetailActivity for that plan's guid in history mode.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MoxibustionPlanListViewModel;

import app.model.MoxibustionWeekModel;

import java.util.List;

import app.ui.adapter.MoxibustionHistoryAdapter;

public class MoxibustionHistoryActivity extends BaseActivity<MoxibustionPlanListViewModel> {
    @Bind(R.id.layout_refresh)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private MoxibustionHistoryAdapter adapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, MoxibustionHistoryActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moxibustion_history;
    }

    @OnClick(R.id.btn_back)
    void back() {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.initViews();
        // A pull gesture reloads the whole list; the spinner stops only when the loading observer
        // receives false.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadPlanList();
            }
        });
        adapter = new MoxibustionHistoryAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setListener(new MoxibustionHistoryAdapter.MoxibustionHistoryListener() {
            @Override
            public void onItemClick(MoxibustionWeekModel model) {
                // The detail intent is built from the application context, passes the plan's guid
                // as its id and marks it as history.
                startActivity(MoxibustionDetailActivity.createIntent(MoxibustionHistoryActivity.this.getApplication(), model.guid, true));
            }
        });
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A null loading value is ignored, so the spinner keeps its last state.
                if (aBoolean != null)
                    refreshLayout.setRefreshing(aBoolean);
            }
        });

        viewModel.planList.observe(this, new Observer<List<MoxibustionWeekModel>>() {
            @Override
            public void onChanged(List<MoxibustionWeekModel> list) {
                adapter.setItems(list);
            }
        });
        // The first load runs after the observers are registered, so its loading and list updates
        // reach the screen.
        viewModel.loadPlanList();
    }
}
