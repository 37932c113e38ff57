/*
 * Exposes the stored phone number to data binding. The field stays empty until loadPhone copies
 * the value from SaveUtils.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.dorrotra.domain.utils.SaveUtils;

public class PhoneViewModel extends BaseViewModel3 {

    public ObservableField<String> phone = new ObservableField<>();

    public PhoneViewModel(Application application) {
        super(application);
    }

    public void loadPhone() {
        phone.set(SaveUtils.getPhone(getApplication()));
    }

}
