/*
 * Loads the current user's friend relations and deletes one relation. The list is exposed through
 * LiveData, and the error and empty states through observable booleans for data binding.
 * loadFriends fetches relations and maps them into FriendModel objects, and removeFriend works on
 * the list that load published. A failed load can also end the session: it stops the Bluetooth
 * service, flags changed data for sync, and posts logout and go-to-login events on the default
 * EventBus. The relation use case is unsubscribed when the ViewModel is cleared.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.databinding.ObservableBoolean;

import app.mapper.FriendMapper;
import com.dorrotra.domain.entity.net.request.GetRelationshipEntity;
import com.dorrotra.domain.entity.net.request.RemoveRelationRequestEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.RelationshipResponseEntity;
import com.dorrotra.domain.interactor.RelationUseCase;
import com.dorrotra.domain.rx.GoToLoginEvent;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.data.model.FriendModel;
import com.dorrotra.maiganapp.service.BluetoothService;

import event.LoginStateEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import androidx.lifecycle.MutableLiveData;
import org.greenrobot.eventbus.EventBus;
import rx.Subscriber;

public class FriendViewModel extends BaseViewModel2 {
    private RelationUseCase relationUseCase;
    public MutableLiveData<List<FriendModel>> friends = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public ObservableBoolean error = new ObservableBoolean(false);
    public ObservableBoolean empty = new ObservableBoolean(false);

    /**
     * Kept for the token check and the service stop in the load error path.
     */
    private Application application;


    public FriendViewModel(Application application) {
        super(application);
        this.application = application;
        relationUseCase = ((MyApplication) application).getRelationUseCase();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        relationUseCase.unSubscribe();
    }

    /**
     * position only picks which relation to delete. The removal matches by relation id against the
     * list that is current when the response arrives, so a reload in between does not drop the
     * wrong entry. Errors and nonzero codes leave the list unchanged.
     */
    public void removeFriend(final int position) {
        final List<FriendModel> list = friends.getValue();
        if (list != null && list.size() > position) {
            final FriendModel model = list.get(position);
            relationUseCase.removeRelation(new RemoveRelationRequestEntity(
                            model.getRelationId(),
                            SaveUtils.getUserId(getApplication())),
                    new Subscriber<NetResponseEntity>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(NetResponseEntity netResponseEntity) {
                            if (netResponseEntity.getCode() == 0) {
                                // The list current at response time is copied, the removed relation
                                // is dropped from the copy, and the copy is published so observers
                                // see the removal.
                                List<FriendModel> current = friends.getValue();
                                // If no list is published at that point, there is nothing to
                                // update.
                                if (current == null) {
                                    return;
                                }
                                List<FriendModel> updated = new ArrayList<>(current);
                                // Only the first entry with a matching relation id is dropped.
                                // Objects.equals also treats two null ids as a match.
                                for (int i = 0; i < updated.size(); i++) {
                                    if (Objects.equals(updated.get(i).getRelationId(), model.getRelationId())) {
                                        updated.remove(i);
                                        break;
                                    }
                                }
                                // empty follows the updated copy, so deleting the last friend
                                // switches the screen to its empty state.
                                empty.set(updated.isEmpty());
                                friends.setValue(updated);
                            }
                        }
                    });
        }
    }

    public void loadFriends() {

        GetRelationshipEntity entity = new GetRelationshipEntity(SaveUtils.getUserId(getApplication()), 0, 500, 0);

        loading.setValue(true);

        relationUseCase.getRelationship(entity, 0,
                new Subscriber<NetResponseEntity<List<RelationshipResponseEntity>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("FriendViewModel", "onError: " + e.toString());
                        com.orhanobut.logger.Logger.t("FriendViewModel").e("getRelations :  e %s", e.toString());
                        e.printStackTrace();
                        // Every failure sets error, clears loading and publishes an empty list
                        // before the session check runs.
                        error.set(true);
                        loading.setValue(false);

                        friends.setValue(new ArrayList<FriendModel>());
                        // This is a plain string match on the exception text, so it only fires
                        // when that exact wording appears.
                        boolean tooMore = e.toString().contains("Too many follow-up requests: 21");
                        // Session is no longer valid: stop the device service and send the user to login
                        if (SaveUtils.getToken(application) == null ||
                                SaveUtils.getErrorCode() != 0 || tooMore) {
                            // Stops the device service and flags changed data for sync, then posts
                            // a logged-out state and a go-to-login request.
                            BluetoothService.stop(application);
                            SaveUtils.setNeedSyncChangedData(true);
                            EventBus.getDefault().post(new LoginStateEvent(false));
                            EventBus.getDefault().post(new GoToLoginEvent());
                        }
                    }

                    @Override
                    public void onNext(NetResponseEntity<List<RelationshipResponseEntity>> listNetResponseEntity) {
                        Log.i("FriendViewModel", "onNext: " + listNetResponseEntity);
                        com.orhanobut.logger.Logger.t("FriendViewModel").e("onNext :  listNetResponseEntity %s", listNetResponseEntity);
                        // loading is cleared for every response code.
                        loading.setValue(false);
                        if (listNetResponseEntity.getCode() == 0) {
                            List<RelationshipResponseEntity> responses = listNetResponseEntity.getData();
                            if (responses != null) {
                                List<FriendModel> friendModels = FriendMapper.toFriends(responses);
                                friends.setValue(friendModels);
                                // empty follows the raw response list, not the mapped one.
                                empty.set(responses.isEmpty());
                            } else {
                                friends.setValue(new ArrayList<FriendModel>());
                                empty.set(true);
                            }
                            error.set(false);
                        } else if (listNetResponseEntity.getCode() == 40101) {
                            EventBus.getDefault().post(new GoToLoginEvent());
                        } else {
                            // Any other code publishes an empty list and sets error, but leaves
                            // empty as it was.
                            friends.setValue(new ArrayList<FriendModel>());
                            error.set(true);
                        }
                    }
                });
    }
}
