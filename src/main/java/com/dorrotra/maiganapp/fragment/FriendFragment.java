/*
 * Connects FriendViewModel to a list. The friends LiveData feeds the adapter, the empty observable
 * shows or hides the empty-state layout, and loading drives the pull indicator. Row listeners
 * receive only a position and read the friend from the current value of friends, so they depend on
 * the adapter showing that same list. Reloading happens on every resume, on pulls, and not in
 * initData itself.
 */
package com.dorrotra.maiganapp.fragment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.FriendAddListActivity;
import com.dorrotra.maiganapp.activity.FriendDealRequestActivity;
import com.dorrotra.maiganapp.activity.FriendInformationActivity;
import com.dorrotra.maiganapp.activity.HistoryHealthActivity;
import com.dorrotra.maiganapp.data.model.FriendModel;
import com.dorrotra.maiganapp.viewmodel.FriendViewModel;

import app.databinding.HomeBinding2;
import app.share.ScreenUtils;
import app.ui.adapter.FriendListAdapter;

/**
 * The friends tab of the main screen: the people the user follows. The list is loaded again each
 * time the tab resumes and on a pull; the toolbar's action adds a friend, the notice icon opens the
 * friend requests, a friend's row the friend's health history (on the day of the last measurement),
 * the avatar the friend's page, and a long press removes the friend.
 */
public class FriendFragment extends BaseFragment<FriendViewModel> {

    /**
     * Kept so onDestroyView can remove this callback, which touches views of the binding.
     */
    private Observable.OnPropertyChangedCallback emptyCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        final HomeBinding2 friendBinding = (HomeBinding2) binding;
        friendBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final FriendListAdapter adapter = new FriendListAdapter(friendBinding.recyclerView, new FriendListAdapter.FriendActionListener() {
            @Override
            public void onItemClick(int position) {
                // getValue is read when a row is clicked. Rows exist only after friends has
                // delivered a list, so at that point it holds the list the adapter shows.
                FriendModel friend = viewModel.friends.getValue().get(position);
                startActivity(HistoryHealthActivity.newIntent(getContext(), friend.getTargetUserId(), friend.isMale(), friend.getLastMeasureTime()));
            }

            @Override
            public void onActionClick(int position) {
                FriendModel friend = viewModel.friends.getValue().get(position);
                startActivity(FriendInformationActivity.createIntent(getContext(), friend.getTargetUserId()));
            }

            @Override
            public void onItemLongClick(final int position) {
                // The position is captured when the dialog opens, and removeFriend receives it
                // only if the user confirms.
                ScreenUtils.showDeleteDialog(getActivity(), new DeleteDialogFragment.ConfirmListener() {
                    @Override
                    public void onResult(boolean confirm) {
                        if (confirm) {
                            viewModel.removeFriend(position);
                        }
                    }
                });
            }
        });
        friendBinding.recyclerView.setAdapter(adapter);
        // Bound to the view's lifecycle, so updates stop when the view is destroyed even while the
        // fragment lives on.
        viewModel.friends.observe(getViewLifecycleOwner(), adapter::updateFriends);
        viewModel.empty.addOnPropertyChangedCallback(emptyCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                friendBinding.layoutEmpty.setVisibility(viewModel.empty.get() ? View.VISIBLE : View.GONE);
            }
        });
        // Hidden until empty reports a change, because its callback runs only on changes.
        friendBinding.layoutEmpty.setVisibility(View.GONE);
        friendBinding.refreshLayout.setOnRefreshListener(viewModel::loadFriends);
        viewModel.loading.observe(getViewLifecycleOwner(), friendBinding.refreshLayout::setRefreshing);
        // The add action is added in code rather than from a menu resource and always shows in the
        // toolbar.
        friendBinding.toolbar.getMenu().add(R.string.friend_add).setOnMenuItemClickListener(item -> {
            startActivity(FriendAddListActivity.newIntent(getContext()));
            return true;
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        friendBinding.ivUnreadNotice.setOnClickListener(v -> startActivity(FriendDealRequestActivity.createIntent(getContext())));
    }

    @Override
    public void onDestroyView() {
        viewModel.empty.removeOnPropertyChangedCallback(emptyCallback);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after initData, so this is where the first load of the list happens.
        viewModel.loadFriends();
    }
}
