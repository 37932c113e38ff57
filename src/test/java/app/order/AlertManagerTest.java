/*
 * Checks how reminder settings and the bracelet time zone persist across AlertManager instances
 * and how they react to a zone change, whether it comes from the system broadcast or from the view
 * model's sync. It also checks what the parameter packet counts for the two bracelet models. The
 * tests change the JVM default zone, and an @After step puts it back.
 */
package app.order;

import android.content.Intent;
import android.os.Looper;

import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.viewmodel.SimpleViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import app.device.data.AlertReminder;
import app.device.data.AlertSettings;
import app.device.data.SystemParamData;
import app.share.ReminderChecker;
import bracelet.BraceletServiceFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bracelet's reminders and time zone as the app keeps them through AlertManager.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertManagerTest {
    /**
     * Taken when the test instance is built, before any test body changes the default.
     */
    private final TimeZone phoneZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(phoneZone);
    }

    /**
     * A new manager per call, so the assertions read what earlier calls saved rather than the
     * fields of one object.
     */
    private static AlertManager alertManager() {
        return new BraceletServiceFactory(RuntimeEnvironment.getApplication()).create();
    }

    private static void saveEnabledReminder() {
        AlertReminder reminder = new AlertReminder();
        reminder.setReminderEnable(true);
        List<AlertReminder> reminders = new ArrayList<>();
        reminders.add(reminder);
        AlertSettings alertSettings = new AlertSettings();
        alertSettings.setEnabled(true);
        alertSettings.setReminders(reminders);
        alertManager().setAlertSettings(alertSettings);
    }

    @Test
    public void savedRemindersAreReadBackByTheReminderCheck() {
        assertFalse(ReminderChecker.hasEnabledReminder(alertManager()));

        saveEnabledReminder();

        assertTrue(ReminderChecker.hasEnabledReminder(alertManager()));
    }

    @Test
    public void aTimeZoneChangeSwitchesTheRemindersOffAndSetsTheBraceletZone() {
        saveEnabledReminder();
        // A 5.5-hour offset; the test expects the bracelet zone in whole hours, as 5.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));

        // The system's broadcast, as the manifest's receiver gets it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        // Runs the queued broadcast delivery on the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        AlertManager alertManager = alertManager();
        assertEquals(5, alertManager.getTimeZone());
        assertFalse(alertManager.getAlertSettings().isEnabled());
        // The master switch goes off while the stored reminder itself stays enabled, and the check
        // still finds it.
        assertTrue(ReminderChecker.hasEnabledReminder(alertManager));
    }

    @Test
    public void theViewModelsZoneSyncReachesTheBraceletOnlyWhenTheStoredZoneDiffers() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        saveEnabledReminder();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        SimpleViewModel viewModel = new SimpleViewModel(application);

        // Nothing stored yet: the zone is only recorded.
        viewModel.syncTimeZone();
        // The argument is the fallback for a zone that was never stored, so reading 8 shows that
        // the first sync recorded it.
        assertEquals(8, SaveUtils.getTimeZone(-100));
        assertTrue(alertManager().getAlertSettings().isEnabled());

        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:00"));
        viewModel.syncTimeZone();
        // A zone that differs from the stored 8 reaches the bracelet and switches the alerts off.
        assertEquals(-3, alertManager().getTimeZone());
        assertFalse(alertManager().getAlertSettings().isEnabled());
    }

    @Test
    public void theParameterPacketCountsOnlyTheEntriesItCarries() {
        for (String model : new String[]{"P420", "P421"}) {
            alertManager().bind("AA:BB:CC:DD:EE:FF", model);
            SystemParamData params = new SystemParamData();
            params.setLang(1);
            // Only the language is set and the reminder settings are empty, so the count byte at
            // index 7 must be 1 for both models.
            params.setReminders(new AlertSettings(), false);

            byte[] packet = new SystemParamCommand421(() -> true).encodeSystemParams(new byte[3], (byte) 0, 0, params);

            // dataType, two length bytes, then the order: 0x31, op id, two key bytes, the entry count.
            assertEquals(model, 1, packet[7]);
            assertEquals(model, 15, packet[8]);
        }
    }
}
