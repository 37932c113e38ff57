package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.util.Calendar;

/**
 * The date span of a medication plan (MedicationPlanEditTimeActivity): a start and an end at most
 * one year after it.
 */
public class ListViewModel extends AndroidViewModel {
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();

    public ListViewModel(@NonNull Application application) {
        super(application);
    }

    public void setStartMillis(long millis) {
        startCalendar.setTimeInMillis(millis);
    }

    public void setEndMillis(long millis) {
        endCalendar.setTimeInMillis(millis);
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
