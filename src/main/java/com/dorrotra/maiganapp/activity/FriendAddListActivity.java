/*
 * Shows a contact list with a keyword field, and lets the user either share the app or open the
 * friend-add page. initData builds the adapter, whose listener passes keyword edits, item taps and
 * search requests to the ContactSearchViewModel. It then attaches the adapter and subscribes to
 * the view model's live data. List updates refill the adapter. A search result sends the view
 * model's selected contact to FriendAddPageActivity through a sticky EventBus event, the same path
 * used when the user taps an item whose relation is 1.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.domain.entity.AppConfigModel;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.ContactSearchViewModel;

import event.FriendSelectEvent;

import app.model.FriendAddItemModel;
import app.model.BaseTypeModel;

import app.share.ShareUtils;

import app.ui.adapter.FriendListAdapter;

import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class FriendAddListActivity extends BaseActivity<ContactSearchViewModel> {
    private FriendListAdapter adapter;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.root)
    ViewGroup root;

    public static Intent newIntent(Context context) {
        return new Intent(context, FriendAddListActivity.class);
    }

    private void observeViewModel() {
        viewModel.messageData.observe(this, this::showMessage);
        viewModel.listItemsLive.observe(this, t -> updateList(t));
        viewModel.searchFound.observe(this, t -> openAddPage(t));
    }

    /**
     * Runs on each listItemsLive emission and passes the raw list straight to the adapter.
     */
    private void updateList(List items) {
        adapter.setItems(items);
    }

    /**
     * The Boolean is never read, so every searchFound emission, true or false, posts
     * selectedContact and opens the add page.
     */
    private void openAddPage(Boolean ok) {
        // A sticky post keeps the event available to subscribers that register later, such as the
        // page started on the next line.
        EventBus.getDefault().postSticky(new FriendSelectEvent(viewModel.selectedContact));
        startActivity(FriendAddPageActivity.newIntent(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_add_list;
    }

    @OnClick(R.id.top_left)
    void back() {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        // This must run before observeViewModel, because updateList dereferences adapter.
        adapter = new FriendListAdapter(recyclerView, new FriendListAdapter.Listener() {
            @Override
            public void onKeywordChanged(String keyword) {
                viewModel.updateKeyword(keyword);
            }

            @Override
            public void onItemClick(int position) {
                // position indexes viewModel.listItems directly, so adapter positions must line up
                // with that list.
                BaseTypeModel model = viewModel.listItems.get(position);
                // Only type-4 FriendAddItemModel rows react. Relation 0 shares the app, relation 1
                // opens the add page, and any other relation or row type does nothing.
                if (model.type == 4) {
                    if (model instanceof FriendAddItemModel) {
                        FriendAddItemModel itemModel = (FriendAddItemModel) model;
                        // 0: not yet using the app, share the download link; 1: open the add page
                        if (itemModel.relation == 0) {
                            String appUrl = AppConfigModel.getAppUrl(getApplication());
                            // TextUtils.isEmpty covers both null and "", so a missing or blank
                            // configured URL falls back to the fixed store link.
                            if (TextUtils.isEmpty(appUrl)) {
                                appUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.dorrotra.maiganapp";
                            }
                            ShareUtils.shareUrl(FriendAddListActivity.this,
                                    appUrl,
                                    getString(R.string.share_app_title),
                                    getString(R.string.share_app_content), 0);
                        } else if (itemModel.relation == 1) {
                            EventBus.getDefault().postSticky(new FriendSelectEvent(itemModel));
                            startActivity(FriendAddPageActivity.newIntent(FriendAddListActivity.this));
                        }
                    }
                }
            }

            @Override
            public void onSearch() {
                // The search uses the label of the view model's keyword item, not a value from the
                // adapter.
                viewModel.searchContact(viewModel.keywordItem.label);
            }
        });
        recyclerView.setAdapter(adapter);
        // This LinearLayoutManager constructor lays items out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        observeViewModel();
    }

    @Override
    protected void onResume() {
        // Adds nothing beyond the base class behaviour.
        super.onResume();
    }
}
