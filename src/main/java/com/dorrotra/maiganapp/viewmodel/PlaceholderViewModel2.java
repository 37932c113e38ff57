/*
 * A concrete subclass that adds nothing, so the base members can be used directly.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

public class PlaceholderViewModel2 extends BaseViewModel3 {
    public PlaceholderViewModel2(@NonNull Application application) {
        super(application);
    }

}
