/*
 * Shows a pull-to-refresh list of health knowledge items from HealthKnowledgeViewModel. The view
 * model's loading flag drives the spinner on both refresh layouts, and a change to its refreshing
 * flag pushes viewModel.knowledgeList into the adapter. A pull on either layout, or the first
 * initData, calls loadKnowledge(). Tapping an item opens HealthKnowledgeActivity for it and marks
 * it read. Both property callbacks are kept in fields so that onDestroy can detach them from the
 * longer-lived view model.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.HealthKnowledgeViewModel;

import app.model.HealthKnowledgeModel;

import app.ui.adapter.KnowledgeListAdapter;

public class HealthKnowledgeListActivity extends BaseActivity<HealthKnowledgeViewModel> {

    /**
     * No extras are added; the list needs no arguments to start.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, HealthKnowledgeListActivity.class);
        return intent;
    }

    @Bind(R.id.layout_refresh)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.layout_refresh_empty)
    SwipeRefreshLayout refreshEmptyLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private KnowledgeListAdapter adapter;

    /**
     * Held so that onDestroy can pass the exact same instances to removeOnPropertyChangedCallback.
     */
    private Observable.OnPropertyChangedCallback loadingCallback;
    private Observable.OnPropertyChangedCallback refreshingCallback;

    /**
     * Both callbacks touch bound views and the adapter, so this must run after the views are bound
     * and before loading starts. Otherwise the first loading or refreshing change would be missed.
     */
    private void registerPropertyCallbacks() {
        viewModel.loading.addOnPropertyChangedCallback(loadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The same loading state is applied to both layouts, so whichever one is on screen
                // shows the spinner.
                refreshLayout.setRefreshing(viewModel.loading.get());
                refreshEmptyLayout.setRefreshing(viewModel.loading.get());
            }
        });
        viewModel.refreshing.addOnPropertyChangedCallback(refreshingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The adapter gets the view model's list itself, so item positions in the adapter
                // match indexes into viewModel.knowledgeList.
                adapter.updateItems(viewModel.knowledgeList);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_list;
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initWindow();
        registerPropertyCallbacks();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadKnowledge();
            }
        });
        // Both layouts trigger the same reload, so a pull on either one behaves identically.
        refreshEmptyLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadKnowledge();
            }
        });
        adapter = new KnowledgeListAdapter(recyclerView, new KnowledgeListAdapter.OnKnowledgeClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position comes from the adapter and is used as an index into
                // viewModel.knowledgeList, which holds because updateItems was given that same
                // list.
                final HealthKnowledgeModel item = viewModel.knowledgeList.get(position);
                String url = item.url;
                // The item's knowledgeId, not a display string, is passed as the title argument.
                String title = item.knowledgeId;
                startActivity(HealthKnowledgeActivity.createIntent(HealthKnowledgeListActivity.this, url, title));
                // mark the item as read so the list redraws it accordingly
                item.isRead = true;
                // Only the changed row is rebound, so its read state shows without redrawing the
                // whole list.
                adapter.notifyItemChanged(position);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This runs last so the callbacks and adapter are in place when the results arrive.
        viewModel.loadKnowledge();
    }

    @Override
    protected void onDestroy() {
        // The view model may outlive this activity. Leaving the callbacks attached would keep
        // references to destroyed views and the adapter.
        viewModel.loading.removeOnPropertyChangedCallback(loadingCallback);
        viewModel.refreshing.removeOnPropertyChangedCallback(refreshingCallback);
        super.onDestroy();
    }
}
