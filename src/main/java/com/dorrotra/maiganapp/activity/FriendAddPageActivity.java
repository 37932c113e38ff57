/*
 * Shows the contact from a sticky FriendSelectEvent and sends it a friend request with the typed
 * message. The sticky subscriber stores the contact, fills the view model's title, enables sending
 * and loads the avatar. The send button reads the stored contact and the input at click time. The
 * view model answers through messageData, whose text is shown as a message, and through sent,
 * which shows a confirmation and closes the page.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.EditMessageViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.databinding.EditMessageBinding;
import app.model.FriendAddItemModel;
import app.share.ScreenUtils;
import event.FriendSelectEvent;

/**
 * The page of the account found by phone (FriendSelectEvent, posted sticky before it opens): its
 * avatar and name, a message, and send, which asks the account to become a friend; it then finds
 * the request among its friend requests.
 */
public class FriendAddPageActivity extends BaseActivity<EditMessageViewModel> {
    private EditMessageBinding page;
    private FriendAddItemModel contact;

    public static Intent newIntent(Context context) {
        return new Intent(context, FriendAddPageActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_add_page;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        // The cast binding is kept in page, which the click lambdas and onContactSelected use for
        // the input and the avatar.
        page = (EditMessageBinding) binding;
        page.clearImage.setOnClickListener(v -> page.messageInput.setText(""));
        page.sendText.setOnClickListener(v -> viewModel.sendFriendRequest(contact.id, page.messageInput.getText().toString()));
        viewModel.messageData.observe(this, this::showMessage);
        viewModel.sent.observe(this, sent -> {
            showMessage(getString(R.string.friend_add_sent));
            finish();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onContactSelected(FriendSelectEvent event) {
        // Removing the sticky event at once keeps a page opened later from receiving this same
        // contact again.
        EventBus.getDefault().removeStickyEvent(event);
        contact = event.contact;
        // A contact with an empty name is titled by its phone number instead.
        viewModel.content.set(TextUtils.isEmpty(contact.name) ? contact.phone : contact.name);
        viewModel.sendEnabled.set(true);
        ScreenUtils.loadAvatar(this, R.drawable.avatar_default_round, contact.avatarUri, page.avatarImage, true);
    }
}
