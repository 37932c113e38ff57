/*
 * Builds the weekly report screen through its own newIntent, as a push would, with a link, a
 * title, a subtitle and "1". It then reads two private fields by reflection to check that the
 * title and the subtitle each land in their own field.
 */
package com.dorrotra.maiganapp.activity;

import com.dorrotra.maiganapp.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/**
 * The weekly report, opened as the push opens it, keeps the title and the subtitle it shares.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class WeeklyReportActivityTest {

    @Test
    public void theTitleAndTheSubtitleStayApart() throws Exception {
        // The newIntent arguments go in order: link, title "Your week", subtitle "Pulse steady",
        // then "1".
        WeeklyReportActivity report = Robolectric.buildActivity(WeeklyReportActivity.class, WeeklyReportActivity.newIntent(
                RuntimeEnvironment.getApplication(), "https://report.example/1", "Your week", "Pulse steady", "1")).setup().get();

        assertEquals("Your week", shared(report, "reportText"));
        assertEquals("Pulse steady", shared(report, "reportSubtitle"));
    }

    /**
     * getDeclaredField sees only fields declared on WeeklyReportActivity itself, so renaming
     * either field fails with NoSuchFieldException.
     */
    private static Object shared(WeeklyReportActivity report, String name) throws Exception {
        Field field = WeeklyReportActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(report);
    }
}
