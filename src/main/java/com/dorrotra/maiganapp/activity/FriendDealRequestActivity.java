/*
 * Shows incoming friend requests in a list whose data and state live in the view model. The
 * activity only forwards input to it: accept or deny taps, swipes on either refresh layout, and
 * every resume. It then reacts to the view model's observable fields through four callbacks
 * registered in initData and removed in onDestroy. An accepted request sets RESULT_OK and opens
 * that user's profile.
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
import com.dorrotra.maiganapp.viewmodel.FriendDealRequestViewModel;

import app.model.FriendRequestModel;

import app.ui.adapter.FriendRequestAdapter;

public class FriendDealRequestActivity extends BaseActivity<FriendDealRequestViewModel> {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.layout_refresh)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.layout_refresh_empty)
    SwipeRefreshLayout refreshEmptyLayout;

    /**
     * The intent carries no extras, because the screen loads its own list. A caller learns of an
     * acceptance only through the RESULT_OK result.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, FriendDealRequestActivity.class);
        return intent;
    }

    private FriendRequestAdapter adapter;

    /**
     * These are kept as fields so onDestroy can remove the exact instances it added. Otherwise the
     * view model would keep referencing this destroyed activity.
     */
    private Observable.OnPropertyChangedCallback listChangedCallback;
    private Observable.OnPropertyChangedCallback refreshingCallback;
    private Observable.OnPropertyChangedCallback acceptedEventCallback;
    private Observable.OnPropertyChangedCallback itemChangedEventCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_deal_request;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        // The position is passed straight to the view model, which treats it as an index into
        // requestList; true means accept and false means deny.
        adapter = new FriendRequestAdapter(recyclerView, new FriendRequestAdapter.FriendRequestListener() {
            @Override
            public void onAcceptClick(int position) {
                viewModel.dealRequest(position, true);
            }

            @Override
            public void onDenyClick(int position) {
                viewModel.dealRequest(position, false);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refresh();
            }
        });

        // Two layouts trigger refresh: the list's own and the one around the empty view, so
        // pulling works whichever is visible.
        refreshEmptyLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refresh();
            }
        });
        // Observers are registered last because the listChanged callback calls the adapter, which
        // must already exist.
        observeViewModel();
    }

    @OnClick(R.id.img_btn_back)
    void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refresh runs on every resume, including the first start and the return from a profile
        // opened after an accept, so the list is reloaded each time.
        viewModel.refresh();
    }

    private void observeViewModel() {
        viewModel.listChanged.addOnPropertyChangedCallback(listChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                adapter.setItems(viewModel.requestList);
            }
        });
        viewModel.refreshing.addOnPropertyChangedCallback(refreshingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Both layouts mirror the same flag, so the spinner stops on whichever one started
                // it.
                refreshLayout.setRefreshing(viewModel.refreshing.get());
                refreshEmptyLayout.setRefreshing(viewModel.refreshing.get());
            }
        });
        viewModel.acceptedEvent.addOnPropertyChangedCallback(acceptedEventCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Request accepted: report the change and open the new friend's profile
                setResult(RESULT_OK);
                // This relies on selectedPosition still indexing requestList when the event fires.
                // For example, with selectedPosition 2, row 2 is redrawn and the profile of
                // requestList.get(2).targetUserId opens.
                adapter.notifyItemChanged(viewModel.selectedPosition);
                FriendRequestModel requestModel = viewModel.requestList.get(viewModel.selectedPosition);
                startActivity(FriendInformationActivity.createIntent(FriendDealRequestActivity.this, requestModel.targetUserId));
            }
        });
        viewModel.itemChangedEvent.addOnPropertyChangedCallback(itemChangedEventCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Unlike an accept, this event only redraws the affected row and starts nothing.
                adapter.notifyItemChanged(viewModel.selectedPosition);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Callbacks are removed before super.onDestroy, while the view model is still reachable.
        viewModel.listChanged.removeOnPropertyChangedCallback(listChangedCallback);
        viewModel.refreshing.removeOnPropertyChangedCallback(refreshingCallback);
        viewModel.acceptedEvent.removeOnPropertyChangedCallback(acceptedEventCallback);
        viewModel.itemChangedEvent.removeOnPropertyChangedCallback(itemChangedEventCallback);
        super.onDestroy();
    }
}
