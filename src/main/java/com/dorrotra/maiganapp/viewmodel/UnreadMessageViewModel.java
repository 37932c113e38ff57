/*
 * Marks a message read by passing its id and the application context to NetJobService, which does
 * the work there rather than in this view model.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dorrotra.domain.interactor.UnreadMessageUseCase;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.service.NetJobService;

public class UnreadMessageViewModel extends BaseViewModel3 {
    private UnreadMessageUseCase unreadMessageUseCase;

    public UnreadMessageViewModel(@NonNull Application application) {
        super(application);
        unreadMessageUseCase = ((MyApplication) application).getUnreadMessageUseCase();
    }

    public void markMessageRead(String messageId){
        NetJobService.markMessageRead(getApplication(), messageId);
    }
}
