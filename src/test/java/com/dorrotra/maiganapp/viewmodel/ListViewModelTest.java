/*
 * Checks ListViewModel.isTimeSpanValid on three spans from one fixed start: exactly one calendar
 * year passes, one day more fails, and an end one second before the start fails.
 */
package com.dorrotra.maiganapp.viewmodel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The medication plan's date span: at most one year, never ending before it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class ListViewModelTest {

    @Test
    public void spanOfOneYearPassesAndLongerOrReversedSpansDoNot() {
        ListViewModel viewModel = new ListViewModel(RuntimeEnvironment.getApplication());
        Calendar start = Calendar.getInstance();
        // The milliseconds keep their current value, but the end is a clone, so both ends share
        // them.
        start.set(2026, Calendar.MARCH, 1, 8, 0, 0);
        Calendar end = (Calendar) start.clone();
        // One calendar year later, 2027-03-01 08:00, is the longest span that passes.
        end.add(Calendar.YEAR, 1);
        viewModel.setStartMillis(start.getTimeInMillis());
        viewModel.setEndMillis(end.getTimeInMillis());
        assertTrue(viewModel.isTimeSpanValid());

        // One day past the year, 2027-03-02, must fail.
        viewModel.setEndMillis(end.getTimeInMillis() + 24L * 3600 * 1000);
        assertFalse(viewModel.isTimeSpanValid());

        // An end one second before the start must fail.
        viewModel.setEndMillis(start.getTimeInMillis() - 1000);
        assertFalse(viewModel.isTimeSpanValid());
    }
}
