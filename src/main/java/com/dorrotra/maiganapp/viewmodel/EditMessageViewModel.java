package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.RelationUseCase;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import rx.Subscriber;

/**
 * The view model of the message page (layout activity_friend_add_page): the page shows content and
 * lets the user send while sendEnabled is true and no send is under way (sending).
 */
public class EditMessageViewModel extends BaseViewModel3 {
    public final ObservableBoolean sendEnabled = new ObservableBoolean(false);
    public final ObservableBoolean sending = new ObservableBoolean(false);
    public final ObservableField<String> content = new ObservableField<>("");
    public final MutableLiveData<Boolean> sent = new MutableLiveData<>();
    private final RelationUseCase relationUseCase;

    public EditMessageViewModel(@NonNull Application application) {
        super(application);
        relationUseCase = ((MyApplication) application).getRelationUseCase();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        relationUseCase.unSubscribe();
    }

    /**
     * Asks the user targetId to become a friend; sent turns true once the server holds the request,
     * else its message shows.
     */
    public void sendFriendRequest(String targetId, String message) {
        sending.set(true);
        relationUseCase.sendRelationRequest(targetId, message, new Subscriber<NetResponseEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                sending.set(false);
                showMessage(getContext().getString(R.string.network_error));
            }

            @Override
            public void onNext(NetResponseEntity response) {
                sending.set(false);
                if (response.getCode() == 0) {
                    sent.setValue(true);
                } else {
                    showMessage(response.getMessage());
                }
            }
        });
    }
}
