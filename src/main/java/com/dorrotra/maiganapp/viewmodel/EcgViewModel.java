package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * State of the ECG measuring screen (activity_measure_ecg, bound by EcgMeasureBinding): whether a
 * measurement runs or has started, the status and value texts, and the scan-or-disconnect panel.
 */
public class EcgViewModel extends BaseViewModel3 {
    public final ObservableBoolean running = new ObservableBoolean(false);
    public final ObservableBoolean started = new ObservableBoolean(false);
    /**
     * The third value shows instead of the second one.
     */
    public final ObservableBoolean showValueThree = new ObservableBoolean(false);
    public final ObservableField<String> statusText = new ObservableField<>("");
    public final ObservableField<String> valueTwoText = new ObservableField<>("");
    public final VisibilityStateHolder scanState = new VisibilityStateHolder();

    public EcgViewModel(Application application) {
        super(application);
    }
}
