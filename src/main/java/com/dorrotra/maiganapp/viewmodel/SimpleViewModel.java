/*
 * A concrete subclass with only a constructor, exposing the base view model unchanged.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

public class SimpleViewModel extends BaseViewModel3 {
    public SimpleViewModel(@NonNull Application application) {
        super(application);
    }
}
