/*
 * Runs each test against a fresh BraceletServiceFactory whose event bus feeds every posted event
 * into a list, so tests read replies by their integer key after draining the main looper. Setup
 * logs a user in and turns the adapter on. Each test then withholds a permission, turns the
 * adapter off or drops the token, and checks which events and link states follow.
 */
package app.order;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.device.data.AlertReminder;
import app.device.data.AlertSettings;
import app.device.data.BroadcastData;
import bracelet.BraceletServiceFactory;
import rx.Subscription;
import tuple.EventPair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bracelet's replies as the device layer joins them: DeviceCommander's orders go through the
 * application's DeviceManager to the bracelet stand-in, whose answers DeviceCallbackRelay posts on
 * the shared DeviceEventBus; the phone's adapter and the app's permissions rule what it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class BraceletLinkTest {
    /**
     * Kept in arrival order, so the payload indexes in the tests follow posting order.
     */
    private final List<EventPair<Integer, Object>> events = new ArrayList<>();
    private Subscription subscription;
    private BraceletServiceFactory factory;

    @Before
    public void listen() {
        factory = new BraceletServiceFactory(RuntimeEnvironment.getApplication());
        // Every onNext event is recorded; errors and completion are dropped.
        subscription = factory.getEventBus().subscribeEvents(new EventSubscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(EventPair<Integer, Object> event) {
                events.add(event);
            }
        });
        // A user id and a token with an expiry of Long.MAX_VALUE make the app count as logged in,
        // which AppInfoUtils.isAvailable requires before the app may talk to the bracelet.
        SaveUtils.saveAccount(RuntimeEnvironment.getApplication(), "user", "13800000000", "86", "",
                "token", "refresh", Long.MAX_VALUE, 1);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void stopListening() {
        // The event bus is shared, so a subscription left open would keep adding to the list of a
        // finished test.
        subscription.unsubscribe();
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private List<Object> received(int key) {
        // Drains the main looper first so that events posted there are in the list. The whole list
        // is read each time, so repeated calls see earlier events too.
        shadowOf(Looper.getMainLooper()).idle();
        List<Object> payloads = new ArrayList<>();
        for (EventPair<Integer, Object> event : events) {
            // event.first unboxes to int here, so keys compare by value.
            if (event.first == key) {
                payloads.add(event.second);
            }
        }
        return payloads;
    }

    @Test
    public void aScanFindsTheBraceletOnlyWithTheAdapterOnAndTheScanPermission() {
        DeviceCommander commander = factory.createCommander();
        commander.startIfEnabled();
        // Adapter on but no scan permission: nothing is found.
        assertTrue(received(2).isEmpty());

        grant(Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        commander.startIfEnabled();
        // Permission granted but adapter off: still nothing.
        assertTrue(received(2).isEmpty());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        commander.startIfEnabled();
        List<Object> found = received(2);
        assertEquals(1, found.size());
        assertEquals(BraceletLink.address(), ((BroadcastData) found.get(0)).getMacAddress());
    }

    @Test
    public void theLinkNeedsTheConnectPermissionAndIsReportedMadeAndLost() {
        AlertManager bracelet = factory.create();
        factory.createCommander().connectLink();
        // Without the connect permission no link event is posted and the manager stays unlinked.
        assertTrue(received(1).isEmpty());
        assertFalse(bracelet.isConnected());

        grant(Manifest.permission.BLUETOOTH_CONNECT);
        factory.createCommander().connectLink();
        assertTrue(bracelet.isConnected());
        assertEquals(3, received(1).get(0));
        // Linking posts on both key 1 and key 16, and the test pins the first payload of each.
        assertEquals(1, received(16).get(0));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // Turning the adapter off is enough on its own for isConnected to report the link lost.
        assertFalse(bracelet.isConnected());
    }

    @Test
    public void writtenRemindersAreAcknowledgedAndASyncAnswersWithThemAfterEachOther() {
        grant(Manifest.permission.BLUETOOTH_CONNECT);
        AlertManager bracelet = factory.create();
        AlertSettings alertSettings = new AlertSettings();
        alertSettings.setEnabled(true);
        alertSettings.getReminders().add(new AlertReminder());

        // Not linked: no bracelet answers.
        bracelet.setAlertSettings(alertSettings);
        // While unlinked, writing reminders yields no key-1 reply.
        assertTrue(received(1).isEmpty());

        DeviceCommander commander = factory.createCommander();
        commander.connectLink();
        bracelet.setAlertSettings(alertSettings);
        commander.sendSync();

        // The write's acknowledgement arrives among the key-1 events, beside the link event.
        assertTrue(received(1).contains(20));
        List<Object> synced = received(10);
        assertEquals(1, synced.size());
        assertEquals(1, ((AlertSettings) synced.get(0)).getReminders().size());
    }

    @Test
    public void a420Or421BraceletTakesTheRemindersAsItsPacketWhichOnlyA421GivesTheInterval() {
        grant(Manifest.permission.BLUETOOTH_CONNECT);
        AlertManager bracelet = factory.create();
        AlertReminder reminder = new AlertReminder();
        reminder.setReminderWeek(0x7f);
        reminder.setReminderSpanTime(300);
        reminder.setReminderInterval(30);
        AlertSettings alertSettings = new AlertSettings();
        alertSettings.getReminders().add(reminder);
        alertSettings.getReminders().add(new AlertReminder());
        DeviceCommander commander = factory.createCommander();
        commander.connectLink();
        try {
            for (String model : new String[]{"MG420", "MG421"}) {
                // The property is set for each model and cleared in finally, so no later test
                // inherits a bracelet name.
                System.setProperty("maigan.bracelet.name", model);
                bracelet.bind(BraceletLink.address(), model);
                bracelet.setAlertSettings(alertSettings);
                // One sync per model, so key 10 holds two payloads in model order: 420 first, 421
                // second.
                commander.sendSync();
            }
        } finally {
            System.clearProperty("maigan.bracelet.name");
        }

        List<Object> synced = received(10);
        AlertReminder on420 = ((AlertSettings) synced.get(0)).getReminders().get(0);
        AlertReminder on421 = ((AlertSettings) synced.get(1)).getReminders().get(0);
        assertEquals(0x7f, on420.getReminderWeek());
        assertEquals(300, on420.getReminderSpanTime());
        // The 420 packet keeps the week and span but carries no interval.
        assertEquals(0, on420.getReminderInterval());
        assertEquals(300, on421.getReminderSpanTime());
        assertEquals(30, on421.getReminderInterval());
        // a once-only reminder stays once-only
        assertEquals(0, ((AlertSettings) synced.get(1)).getReminders().get(1).getReminderInterval());
    }

    @Test
    public void loggedOutNoOrderGoesOutAndTheLinkIsDropped() {
        grant(Manifest.permission.BLUETOOTH_CONNECT);
        DeviceCommander commander = factory.createCommander();
        commander.connectLink();
        // Clearing the token logs the user out, so the sync below sends nothing.
        SaveUtils.saveToken(null, null, 0);

        commander.sendSync();

        assertTrue(received(10).isEmpty());
        // Index 0 is the link event from connectLink; the second key-1 event follows the dropped
        // link.
        assertEquals(4, received(1).get(1));
        assertFalse(((MyApplication) RuntimeEnvironment.getApplication()).getDeviceManager().isConnected());
    }
}
