package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * The view model of the message page (layout activity_friend_add_page): the page shows content and
 * lets the user send while sendEnabled is true and no send is under way (sending).
 */
public class EditMessageViewModel extends BaseViewModel3 {
    public final ObservableBoolean sendEnabled = new ObservableBoolean(false);
    public final ObservableBoolean sending = new ObservableBoolean(false);
    public final ObservableField<String> content = new ObservableField<>("");

    public EditMessageViewModel(@NonNull Application application) {
        super(application);
    }
}
