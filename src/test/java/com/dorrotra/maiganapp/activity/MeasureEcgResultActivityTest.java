/*
 * Posts a sticky ECG record on the default EventBus, builds the ECG result activity, and checks
 * that the heart rate, the trace speed and their two unit labels each land in their own text view.
 */
package com.dorrotra.maiganapp.activity;

import android.os.Looper;
import android.widget.TextView;

import com.dorrotra.domain.entity.database.EcgDataEntity;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * An ECG result shows its heart rate in bpm and the trace's speed in mm/s, each beside its unit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MeasureEcgResultActivityTest {

    @Test
    public void eachValueShowsInItsOwnRow() {
        // Sticky, so the activity still receives the record although it subscribes after the post;
        // the assertions below expect these values to show as 73 and 25.
        EventBus.getDefault().postSticky(new EcgDataEntity("e1", "", 0L, 250f, 72.6f, 0, 0, "[1.0, 2.0]", ""));
        MeasureEcgResultActivity result = Robolectric.buildActivity(MeasureEcgResultActivity.class).setup().get();
        // Drains the main looper so work posted during setup has run before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The record carries 72.6, which must show as 73 in tv_hr.
        assertEquals("73", text(result, R.id.tv_hr));
        assertEquals(result.getString(R.string.HR_unit), text(result, R.id.tv_hr_unit));
        assertEquals("25", text(result, R.id.tv_walk_speed));
        assertEquals(result.getString(R.string.ecg_walk_speed_unit), text(result, R.id.tv_walk_speed_unit));
    }

    /**
     * Reads a TextView's current text by id as a plain String for comparison.
     */
    private static String text(MeasureEcgResultActivity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }
}
