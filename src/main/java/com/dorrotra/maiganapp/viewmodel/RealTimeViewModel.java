package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * State of the real-time pulse-wave screen (activity_wear_guide_recognize_pw, bound by
 * RealTimeBinding): the title text and whether it shows, and the scan-or-disconnect panel.
 */
public class RealTimeViewModel extends BaseViewModel2 {
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableBoolean visible = new ObservableBoolean(false);
    public final VisibilityStateHolder visibilityState = new VisibilityStateHolder();

    public RealTimeViewModel(Application application) {
        super(application);
    }
}
