/*
 * Adds a single bindable title string, starting empty, to what BaseViewModel3 provides.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

public class TitleViewModel extends BaseViewModel3 {
    public ObservableField<String> title2=new ObservableField<>("");

    public TitleViewModel(Application application) {
        super(application);
    }
}
