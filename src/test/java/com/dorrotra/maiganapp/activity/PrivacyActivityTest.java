/*
 * Checks that clicking the download-data row on the privacy screen starts the export screen.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Intent;

import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The privacy hub leads into the data export.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PrivacyActivityTest {

    @Test
    public void downloadDataRowOpensTheExport() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.layout_download_data).performClick();
        // getNextStartedActivity pops the intent that the click recorded and returns null if
        // nothing was started, so a row that starts nothing fails with a NullPointerException on
        // the next line.
        Intent started = shadowOf(privacy).getNextStartedActivity();
        assertEquals(ExportDataActivity.class.getName(), started.getComponent().getClassName());
    }
}
