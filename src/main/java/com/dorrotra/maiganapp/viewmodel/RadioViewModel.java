package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

/**
 * View model of the add-bracelet-reminder page (RepeatScheduleBinding): the two texts of its
 * start and stop rows and the scan-or-disconnect panel's state; the title row is hidden while the
 * panel's state is active.
 */
public class RadioViewModel extends AndroidViewModel {
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> text = new ObservableField<>("");
    public final VisibilityStateHolder stateHolder = new VisibilityStateHolder();

    public RadioViewModel(@NonNull Application application) {
        super(application);
    }
}
