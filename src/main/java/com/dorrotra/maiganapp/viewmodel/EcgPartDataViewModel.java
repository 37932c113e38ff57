package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.dorrotra.domain.entity.database.EcgDataEntity;
import com.dorrotra.maiganapp.R;

/**
 * The values shown beside one ECG result (activity_measure_ecg_result): its heart rate and the
 * paper speed of the trace, 25 mm/s as EcgPartDataGraphView draws it.
 */
public class EcgPartDataViewModel extends BaseViewModel3 {
    public final ObservableField<String> hr = new ObservableField<>("");
    public final ObservableField<String> hrUnit = new ObservableField<>("");
    public final ObservableField<String> walkSpeed = new ObservableField<>("25");
    public final ObservableField<String> walkSpeedUnit = new ObservableField<>("");

    public EcgPartDataViewModel(Application application) {
        super(application);
        hrUnit.set(application.getString(R.string.HR_unit));
        walkSpeedUnit.set(application.getString(R.string.ecg_walk_speed_unit));
    }

    /**
     * Shows the record's heart rate rounded, e.g. 72.6 gives "73".
     */
    public void setModel(EcgDataEntity model) {
        hr.set(String.valueOf(Math.round(model.hr)));
    }
}
