package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * The view model of the account security page (activity_account_security). Its binding reads no
 * member of it, so it adds nothing to BaseViewModel3.
 */
public class AccountViewModel extends BaseViewModel3 {
    public AccountViewModel(@NonNull Application application) {
        super(application);
    }
}
