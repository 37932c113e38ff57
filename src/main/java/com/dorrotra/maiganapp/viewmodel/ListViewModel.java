package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import java.util.Calendar;

/**
 * The date span of a medication plan (MedicationPlanEditTimeActivity): a start and an end at most
 * one year after it.
 */
public class ListViewModel extends AndroidViewModel {
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    /** The two dates as the page shows them. */
    public final ObservableField<String> startText = new ObservableField<>();
    public final ObservableField<String> endText = new ObservableField<>();

    public ListViewModel(@NonNull Application application) {
        super(application);
    }

    public void setStartMillis(long millis) {
        startCalendar.setTimeInMillis(millis);
        startText.set(DateFormat.format("yyyy.MM.dd", startCalendar).toString());
    }

    public void setEndMillis(long millis) {
        endCalendar.setTimeInMillis(millis);
        endText.set(DateFormat.format("yyyy.MM.dd", endCalendar).toString());
    }

    public Calendar getStartCalendar() {
        return startCalendar;
    }

    public Calendar getEndCalendar() {
        return endCalendar;
    }

    /**
     * The end lies neither before the start nor more than one year after it.
     */
    public boolean isTimeSpanValid() {
        Calendar latestEnd = (Calendar) startCalendar.clone();
        latestEnd.add(Calendar.YEAR, 1);
        return !endCalendar.before(startCalendar) && !endCalendar.after(latestEnd);
    }
}
