/*
 * Screen with a switch that turns phone-number search on or off, kept in sync with the server
 * through SearchPermissionViewModel. initData wires the switch, three view-model observers and
 * pull-to-refresh. onResume and the pull gesture both call loadSearchPermission. Its results flow
 * back through permissionData, permissionError and loading to update the switch, the error or
 * content panel and the spinner.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.SearchPermissionViewModel;

public class PrivacyFriendActivity extends BaseActivity<SearchPermissionViewModel> {

    /**
     * Callers launch the screen with this intent; it carries no extras.
     */
    public static Intent getStartIntent(Context from) {
        return new Intent(from, PrivacyFriendActivity.class);
    }

    @Bind(R.id.layout_find)
    View findView;
    @Bind(R.id.sw_search)
    Switch swSearch;

    @Bind(R.id.error)
    View errorView;

    // 下拉刷新
    @Bind(R.id.layout_refresh)
    SwipeRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_friend;
    }

    @OnClick(R.id.btn_back)
    void back() {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();

        // setChecked on the Switch also fires this listener, so updates made from server data pass
        // through onSearchSwitchChanged as well. There the searchEnabled comparison decides
        // whether updateSearchPermission runs. For example, isChecked true sends
        // updateSearchPermission(false).
        swSearch.setOnCheckedChangeListener(this::onSearchSwitchChanged);
        viewModel.permissionError.observe(this, hasError -> {
            // Exactly one of the two panels is visible: an error hides the content and shows
            // errorView, and no error does the reverse.
            errorView.setVisibility(hasError ? View.VISIBLE : View.GONE);
            findView.setVisibility(hasError ? View.GONE : View.VISIBLE);
        });
        viewModel.permissionData.observe(this, searchPermissionsModel -> {
            // The switch means "searchable", the opposite of forbidFindByPhone. So equal values
            // are the mismatch case: forbidFindByPhone true with the switch on sets it off.
            if (searchPermissionsModel.forbidFindByPhone == swSearch.isChecked()) { // 服务端数据与当前开关不一致时
                swSearch.setChecked(!searchPermissionsModel.forbidFindByPhone);
            }
        });
        // The loading value drives the pull-to-refresh spinner, so it also stops after a load
        // started in onResume.
        viewModel.loading.observe(this, this::updateRefreshing);
        refreshLayout.setOnRefreshListener(this::refreshData);
    }

    /**
     * 通过手机查找开关监听
     */
    private void onSearchSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked 目标值
        // viewModel.searchEnabled 旧值
        if (viewModel.searchEnabled == isChecked) {
            // 如果是同一个值，就修改
            viewModel.updateSearchPermission(!isChecked);
        }
    }

    // 刷新状态更新
    private void updateRefreshing(Boolean r) {
        refreshLayout.setRefreshing(r);
    }

    // 刷新数据
    private void refreshData() {
        // 重新获取
        viewModel.loadSearchPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The setting is fetched again each time the screen comes to the foreground, including the
        // first time.
        viewModel.loadSearchPermission();
    }
}
