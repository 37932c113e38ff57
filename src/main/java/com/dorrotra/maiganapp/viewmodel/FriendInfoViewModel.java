/*
 * Loads one friend relationship from the server through RelationUseCase, maps it to a FriendModel
 * and copies it into bindable fields and four plain booleans, then sends the edited note name and
 * the four permission flags back. applyFriend is the shared step that every path ends in: it
 * pushes the model into the fields and flips refreshFlag so views re-read the booleans, which are
 * not observable. saveRelation reads friend's target user id and relation type, so loadFriend must
 * have delivered a friend first. onCleared unsubscribes the use case.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dorrotra.domain.entity.net.request.SetRelationNoteNameRequestEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.RelationshipResponseEntity;
import com.dorrotra.domain.interactor.RelationUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.data.model.FriendModel;

import app.mapper.FriendMapper;
import rx.Subscriber;

public class FriendInfoViewModel extends BaseViewModel3 {
    private RelationUseCase relationUseCase;
    public ObservableField<String> nickname = new ObservableField<>("");
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> remark = new ObservableField<>("");

    /**
     * Each label is set once in the constructor to its string resource and is not changed anywhere
     * else here.
     */
    public ObservableField<String> readHisDataLabel = new ObservableField<>("");
    public ObservableField<String> receiveHisPushLabel = new ObservableField<>("");
    public ObservableField<String> allowHimReadLabel = new ObservableField<>("");
    public ObservableField<String> allowPushToHimLabel = new ObservableField<>("");

    /**
     * The four permission flags are plain fields that views edit directly; a view learns that
     * applyFriend replaced them only through the refreshFlag toggle.
     */
    public boolean readHisData;
    public boolean receiveHisPush;
    public boolean allowHimRead;
    public boolean allowPushToHim;

    public ObservableBoolean hasRemark = new ObservableBoolean(false);
    /**
     * Flipped, not set, after each save response in onNext, so observers must react to the change
     * rather than to the value.
     */
    public ObservableBoolean saving = new ObservableBoolean(false);
    /**
     * Toggled on every applyFriend call, so a load or save that yields the same data still
     * notifies observers.
     */
    public ObservableBoolean refreshFlag = new ObservableBoolean(false);

    public FriendModel friend;
    public String friendId;

    private String receiveHisPushText;
    private String allowHimReadText;
    private String allowPushToHimText;
    private String readHisDataText;

    /**
     * The cast requires the app's Application to be MyApplication.
     */
    public FriendInfoViewModel(Application application) {
        super(application);
        relationUseCase = ((MyApplication) application).getRelationUseCase();

        readHisDataText = application.getString(R.string.friend_info_read_his_data);
        receiveHisPushText = application.getString(R.string.friend_info_receive_his_push);
        allowHimReadText = application.getString(R.string.friend_info_allow_him_read);
        allowPushToHimText = application.getString(R.string.friend_info_allow_push_to_him);

        allowHimReadLabel.set(allowHimReadText);
        allowPushToHimLabel.set(allowPushToHimText);
        receiveHisPushLabel.set(receiveHisPushText);
        readHisDataLabel.set(readHisDataText);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        relationUseCase.unSubscribe();
    }

    public void loadFriend(String friendId) {
        // Asks for the relation between the stored user id and friendId; the two zero arguments
        // are passed to the use case as they are.
        relationUseCase.getFriendInfo(SaveUtils.getUserId(getContext()), friendId, 0, 0, new Subscriber<NetResponseEntity<RelationshipResponseEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                System.out.println("123456" + getClass().getName());
            }

            @Override
            public void onNext(NetResponseEntity<RelationshipResponseEntity> entity) {
                // Only code 0 is handled as success; any other code shows the server's message and
                // leaves the fields unchanged.
                if (entity.getCode() == 0) {
                    RelationshipResponseEntity responseEntity = entity.getData();
                    // When the data is null, friend and all fields keep their previous values.
                    if (null != responseEntity) {
                        // Stored so that saveRelation and the revert paths can reuse the model.
                        friend = FriendMapper.toFriend(responseEntity);
                        applyFriend(friend);

                    } else
                        System.out.println("123456" + getClass().getName());
                } else {
                    showMessage(entity.getMessage());
                }
            }
        });
    }

    private void applyFriend(FriendModel model) {
        name.set(model.getName());
        nickname.set(model.getPhone());
        remark.set(model.getNoteName());
        // Example: a note name of null or "" gives false, "Mom" gives true.
        hasRemark.set(!TextUtils.isEmpty(model.getNoteName()));

        friendId = model.getAvatarUrl();

        allowHimRead = model.isAllowHimReadData();
        readHisData = model.isReadHisData();
        allowPushToHim = model.isAllowPushData();
        receiveHisPush = model.isGetHisPushData();

        refreshFlag.set(!refreshFlag.get());
    }

    /**
     * Sends the current remark and flags; each flag is encoded as 1 or 0 in the order
     * receive-his-push, allow-push-to-him, allow-him-read, read-his-data.
     */
    public void saveRelation() {
        //保存到服务器
        SetRelationNoteNameRequestEntity requestEntity = new SetRelationNoteNameRequestEntity(SaveUtils.getUserId(getContext()),
                friend.getTargetUserId(), friend.getRelationType(),
                receiveHisPush?1:0, allowPushToHim?1:0, allowHimRead?1:0, readHisData?1:0, remark.get());

        relationUseCase.setAuthority(requestEntity, new Subscriber<NetResponseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // friend has not been updated yet, so re-applying it puts the last saved values
                // back into the fields and drops the user's edits.
                applyFriend(friend);
            }

            @Override
            public void onNext(NetResponseEntity entity) {
                if (entity.getCode() == 0) {
                    // The edited values are copied into friend before applyFriend so the model
                    // matches what the server accepted.
                    friend.setNoteName(remark.get());
                    friend.setAllowHimReadData(allowHimRead);
                    friend.setAllowPushData(allowPushToHim);
                    friend.setGetHisPushData(receiveHisPush);
                    friend.setReadHisData(readHisData);
                    applyFriend(friend);
                    showMessage(getContext().getString(R.string.set_success));

                } else {
                    // A rejected save re-applies the unchanged friend, reverting the fields to the
                    // last saved values.
                    applyFriend(friend);
                    showMessage(entity.getMessage());
                }
                saving.set(!saving.get());
            }
        });
    }
}
