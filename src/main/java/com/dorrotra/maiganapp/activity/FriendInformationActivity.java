/*
 * Loads one friend by the friendId extra and mirrors the view model's four relation flags in four
 * switches. The view model signals each load or reload through refreshFlag, and showFriend then
 * copies readHisData, receiveHisPush, allowHimRead and allowPushToHim into the switches and loads
 * the avatar. A user toggle writes the matching flag back and calls saveRelation, as does a
 * confirmed note-name dialog. The callback added in initData is removed in onDestroy.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.FriendInfoViewModel;

import app.share.ScreenUtils;

/**
 * One friend (layout activity_friend_information, bound by SetNoteBinding): the note name, which
 * the user can edit, and the four switches of what each side shares. Every change is saved at
 * once; a refused save puts the switches back.
 */
public class FriendInformationActivity extends BaseActivity<FriendInfoViewModel> {

    /**
     * The id travels as the "friendId" extra, which initData passes to loadFriend.
     */
    public static Intent createIntent(Context context, String friendId) {
        Intent intent = new Intent(context, FriendInformationActivity.class);
        intent.putExtra("friendId", friendId);
        return intent;
    }

    private Switch readHisDataSwitch;
    private Switch receiveHisPushSwitch;
    private Switch allowHimReadSwitch;
    private Switch allowPushToHimSwitch;
    private ImageView avatarView;

    private Observable.OnPropertyChangedCallback refreshFlagCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_information;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        avatarView = findViewById(R.id.iv_avatar);
        readHisDataSwitch = findViewById(R.id.sw_read_his_data);
        receiveHisPushSwitch = findViewById(R.id.sw_get_his_push_data);
        allowHimReadSwitch = findViewById(R.id.sw_allow_him_read);
        allowPushToHimSwitch = findViewById(R.id.sw_allow_push_to_him);
        findViewById(R.id.layout_set_note_name).setOnClickListener(v -> editNoteName());

        // The callback is registered before loadFriend so that a refresh raised by the load
        // reaches showFriend. It is kept in a field so that onDestroy can remove it.
        viewModel.refreshFlag.addOnPropertyChangedCallback(refreshFlagCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showFriend();
            }
        });
        viewModel.loadFriend(getIntent().getStringExtra("friendId"));
    }

    @Override
    protected void onDestroy() {
        viewModel.refreshFlag.removeOnPropertyChangedCallback(refreshFlagCallback);
        super.onDestroy();
    }

    /**
     * Sets the switches from the view model with their listeners off, so that only the user's
     * changes are saved.
     */
    private void showFriend() {
        setSwitch(readHisDataSwitch, viewModel.readHisData);
        setSwitch(receiveHisPushSwitch, viewModel.receiveHisPush);
        setSwitch(allowHimReadSwitch, viewModel.allowHimRead);
        setSwitch(allowPushToHimSwitch, viewModel.allowPushToHim);
        ScreenUtils.loadAvatar(this, R.drawable.avatar_default_round, viewModel.friend.getAvatarUrl(), avatarView, true);
    }

    /**
     * Detaching the listener before setChecked keeps a programmatic change from reaching
     * onSwitchChanged and saving again. The listener is attached again afterwards.
     */
    private void setSwitch(Switch view, boolean checked) {
        view.setOnCheckedChangeListener(null);
        view.setChecked(checked);
        view.setOnCheckedChangeListener(this::onSwitchChanged);
    }

    private void onSwitchChanged(CompoundButton view, boolean checked) {
        // Any button that is not one of the first three is treated as allowPushToHim, so this
        // listener must be set only on the four switches.
        if (view == readHisDataSwitch) {
            viewModel.readHisData = checked;
        } else if (view == receiveHisPushSwitch) {
            viewModel.receiveHisPush = checked;
        } else if (view == allowHimReadSwitch) {
            viewModel.allowHimRead = checked;
        } else {
            viewModel.allowPushToHim = checked;
        }
        // Each toggle saves at once; several changes are not collected into one save.
        viewModel.saveRelation();
    }

    private void editNoteName() {
        // Until loadFriend has filled friend, a tap on the note row does nothing.
        if (viewModel.friend == null) {
            return;
        }
        EditText input = new EditText(this);
        // The dialog opens with the current remark. Cancel leaves remark as it is, while OK stores
        // the text, even an empty one, and saves.
        input.setText(viewModel.remark.get());
        registerDialog(new AlertDialog.Builder(this)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    viewModel.remark.set(input.getText().toString());
                    viewModel.saveRelation();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show());
    }
}
