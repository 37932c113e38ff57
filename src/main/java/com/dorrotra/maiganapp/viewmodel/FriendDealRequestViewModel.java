/*
 * Loads the friend requests sent to the logged-in user through RelationUseCase, maps them into
 * requestList, and answers one of them by its row. refresh must have filled requestList before
 * dealRequest is called, because dealRequest looks the request up by position. Outcomes reach the
 * view only through the ObservableBoolean fields, while server failures go to showMessage.
 * onCleared drops whatever the use case still has running.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import app.mapper.RelationRequestMapper;
import app.model.FriendRequestModel;

import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.RelationRequestResponseEntity;
import com.dorrotra.domain.interactor.RelationUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * The friend requests sent to the user, and their answers. A request with result 2 waits for an
 * answer; accepting sets it to 1 and denying to 0, as FriendRequestAdapter shows them.
 */
public class FriendDealRequestViewModel extends BaseViewModel3 {

    /**
     * Taken from MyApplication and shared by both calls, so onCleared unsubscribes both of them at
     * once.
     */
    private final RelationUseCase relationUseCase;
    /**
     * Replaced by a new list on each successful refresh rather than edited, so positions given to
     * dealRequest refer to the list as it stands when that call starts.
     */
    public List<FriendRequestModel> requestList = new ArrayList<>();
    /**
     * The row of the last answered request, which the screen redraws.
     */
    public int selectedPosition;
    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    /**
     * Events are flipped rather than set, so that each one notifies, even twice in a row.
     */
    public final ObservableBoolean listChanged = new ObservableBoolean(false);
    public final ObservableBoolean acceptedEvent = new ObservableBoolean(false);
    public final ObservableBoolean itemChangedEvent = new ObservableBoolean(false);

    public FriendDealRequestViewModel(Application application) {
        super(application);
        relationUseCase = ((MyApplication) application).getRelationUseCase();
    }

    public void refresh() {
        // Only onNext and onError reset this, and onCompleted leaves it alone.
        refreshing.set(true);
        relationUseCase.getRelationRequests(SaveUtils.getUserId(getApplication()), new Subscriber<NetResponseEntity<List<RelationRequestResponseEntity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                refreshing.set(false);
            }

            @Override
            public void onNext(NetResponseEntity<List<RelationRequestResponseEntity>> response) {
                refreshing.set(false);
                // Code 0 with null data leaves the list as it was and shows nothing; any nonzero
                // code shows the server's message and keeps the old list.
                if (response.getCode() == 0 && response.getData() != null) {
                    requestList = RelationRequestMapper.toRelationRequests(response.getData());
                    listChanged.set(!listChanged.get());
                } else if (response.getCode() != 0) {
                    showMessage(response.getMessage());
                }
            }
        });
    }

    /**
     * Answers the request at position. The model keeps its result until the server confirms.
     */
    public void dealRequest(final int position, final boolean accept) {
        // The model is captured before the call, so the answer lands on this object even if
        // requestList is replaced meanwhile; a position outside the list throws here, before
        // anything is sent.
        final FriendRequestModel model = requestList.get(position);
        final int result = accept ? 1 : 0;
        relationUseCase.dealRelationRequest(model.id, result, new Subscriber<NetResponseEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed: the model keeps its old result and no event fires.
                e.printStackTrace();
            }

            @Override
            public void onNext(NetResponseEntity response) {
                if (response.getCode() == 0) {
                    model.result = result;
                    // This is set before either event flips, so observers of those events read the
                    // answered row.
                    selectedPosition = position;
                    // Accepting and denying notify different events, so the screen can react to
                    // each in its own way.
                    if (accept) {
                        acceptedEvent.set(!acceptedEvent.get());
                    } else {
                        itemChangedEvent.set(!itemChangedEvent.get());
                    }
                } else {
                    showMessage(response.getMessage());
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        relationUseCase.unSubscribe();
    }
}
