/*
 * Adds nothing to BaseViewModel3; its constructor only passes the application on.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

public class PlaceholderViewModel extends BaseViewModel3 {

    public PlaceholderViewModel(Application application) {
        super(application);
    }
}
