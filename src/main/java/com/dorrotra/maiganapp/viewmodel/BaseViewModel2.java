package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

/**
 * Base of the fragments' view models: a message for the user goes out through toastMessage and
 * toastFlag, which BaseFragment shows as a toast.
 */
public abstract class BaseViewModel2 extends AndroidViewModel {
    /**
     * Flipped by showMessage, so that every message notifies, even the same one twice.
     */
    public ObservableBoolean toastFlag = new ObservableBoolean(false);
    public String toastMessage;

    public BaseViewModel2(@NonNull Application application) {
        super(application);
    }

    public Context getContext() {
        return getApplication();
    }

    public void showMessage(String message) {
        toastMessage = message;
        toastFlag.set(!toastFlag.get());
    }
}
