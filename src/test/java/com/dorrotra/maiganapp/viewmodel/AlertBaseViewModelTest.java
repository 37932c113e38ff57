/*
 * Tests bracelet view models built on AlertBaseViewModel without a server. Bluetooth adapter state
 * is set through Robolectric's shadow, a bound bracelet is a saved MAC address, and a link is made
 * by granting BLUETOOTH_CONNECT and asking the device manager to reconnect. bluetoothOn runs
 * before each test, every view model a test makes goes through keep, and clear calls onCleared on
 * each of them after the test.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.device.data.AlertReminder;
import app.device.data.AlertSettings;
import bracelet.BraceletServiceFactory;
import data.WarningEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bracelet screens' view models as AlertBaseViewModel joins them to the link, the adapter and
 * the bracelet's replies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AlertBaseViewModelTest {
    /**
     * Holds each view model the current test created, so clear can end all of them.
     */
    private final List<AlertBaseViewModel> viewModels = new ArrayList<>();

    @Before
    public void bluetoothOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void clear() {
        for (AlertBaseViewModel viewModel : viewModels) {
            // onCleared is called as the framework would call it when the view model's owner is
            // destroyed.
            viewModel.onCleared();
        }
    }

    private <T extends AlertBaseViewModel> T keep(T viewModel) {
        viewModels.add(viewModel);
        return viewModel;
    }

    private static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    private static void link() {
        // The permission is granted before reconnect because connecting needs BLUETOOTH_CONNECT on
        // recent Android versions.
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        app().getDeviceManager().reconnect();
    }

    private static void bind() {
        // A saved device MAC address is what makes the app treat a bracelet as bound.
        SaveUtils.setDeviceString("deviceMacAddress", "C0:FF:EE:00:00:01");
    }

    @Test
    public void thePanelShowsBluetoothOffThenUnboundThenNotConnectedThenHides() {
        OtherBleViewModel viewModel = keep(new OtherBleViewModel(app()));
        VisibilityStateHolder panel = viewModel.visibilityStateHolder;

        // The panel states are checked in order of precedence: Bluetooth off shows loading, on but
        // unbound shows empty, bound but not linked shows error, and linked hides both content and
        // error.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        viewModel.refreshConnectionState();
        assertTrue(panel.loadingVisible.get());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        viewModel.refreshConnectionState();
        assertTrue(panel.emptyVisible.get());

        bind();
        viewModel.refreshConnectionState();
        assertTrue(panel.errorVisible.get());

        link();
        viewModel.refreshConnectionState();
        assertFalse(panel.contentVisible.get());
        assertFalse(panel.errorVisible.get());
    }

    @Test
    public void bluetoothComingOnLinksTheBoundBracelet() {
        bind();
        AlertViewModel viewModel = keep(new AlertViewModel(app()));

        // A STATE_ON broadcast with a bound bracelet is expected to start a link attempt, which
        // the panel shows as retry once the main looper delivers the broadcast.
        app().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(viewModel.visibilityStateHolder.retryVisible.get());
    }

    @Test
    public void aDeletedReminderIsWrittenAndTheBraceletsAnswerRebuildsTheRows() {
        List<AlertReminder> reminders = new ArrayList<>();
        reminders.add(new AlertReminder());
        reminders.add(new AlertReminder());
        AlertSettings alertSettings = new AlertSettings();
        alertSettings.setEnabled(true);
        alertSettings.setReminders(reminders);
        // The two reminders are written to the bracelet service before the view model exists, so
        // loadReminders reads them from there.
        new BraceletServiceFactory(app()).create().setAlertSettings(alertSettings);
        AlertViewModel viewModel = keep(new AlertViewModel(app()));
        viewModel.loadReminders();
        assertEquals(2, viewModel.items.size());

        viewModel.deleteReminder(0);
        // The deletion must reach the bracelet service at once, leaving one reminder stored.
        assertEquals(1, new BraceletServiceFactory(app()).create().getAlertSettings().getReminders().size());
        // Posting a warning event on the bracelet's event bus acts as the bracelet's answer; the
        // rows are rebuilt from it only after the main looper idles.
        new BraceletServiceFactory(app()).getEventBus().postWarning(new WarningEvent(20));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, viewModel.items.size());
        // alertsEnabled keeps the enabled flag stored with the settings.
        assertTrue(viewModel.alertsEnabled);
    }

    @Test
    public void aLostLinkEndsTheFind() {
        BraceletFindViewModel viewModel = keep(new BraceletFindViewModel(app()));
        // A find-state callback of 0 disables the find button.
        viewModel.createCallback().onFindStateChanged(0);
        assertFalse(viewModel.findEnabled.get());

        // With no link, asking for the link status re-enables find and shows the error state.
        viewModel.requestLinkStatus();

        assertTrue(viewModel.findEnabled.get());
        assertTrue(viewModel.visibilityStateHolder.errorVisible.get());
    }

    @Test
    public void thePlanScreenAsksForALinkUntilTheBoundBraceletAnswers() {
        bind();
        PlanViewModel viewModel = keep(new PlanViewModel(app()));
        // A bound bracelet without a link still needs one.
        assertTrue(viewModel.needLink());

        link();
        // Once linked, requesting the link status clears needLink.
        viewModel.requestLinkStatus();

        assertFalse(viewModel.needLink());
    }
}
