package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

/**
 * The health manager tab: the texts that HealthStatsBinding shows.
 */
public class ActivityRingViewModel extends BaseViewModel2 {
    public final ObservableField<String> textView2Text = new ObservableField<>();
    public final ObservableField<String> textView3Text = new ObservableField<>();
    public final ObservableField<String> textView4Text = new ObservableField<>();
    public final ObservableField<String> textView5Text = new ObservableField<>();
    public final ObservableField<String> textView7Text = new ObservableField<>();
    public final ObservableField<String> textView9Text = new ObservableField<>();
    public final ObservableField<String> textView11Text = new ObservableField<>();
    public final ObservableField<String> textView16Text = new ObservableField<>();

    public ActivityRingViewModel(@NonNull Application application) {
        super(application);
    }
}
