package com.dorrotra.maiganapp.fragment;

import android.os.Bundle;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.FriendViewModel;

/**
 * The friends tab of the main screen: the people the user follows.
 */
public class FriendFragment extends BaseFragment<FriendViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        viewModel.loadFriends();
    }
}
