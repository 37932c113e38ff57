/*
 * Tests the pairing screen opened through BraceletPairActivity.newIntent against a
 * HealthCloudServer, started once for the class on a free port and set as the API address through
 * ApiBuilder. Before each test a new account is logged in, and Bluetooth and the GPS provider are
 * enabled. Tests that expect a scan call grantAll first; the others leave out one precondition to
 * check the screen's own handling. open sets up the screen and idles the main looper so the scan
 * and any dialog are in place. shown searches every window, so buttons in popups above the screen
 * can be found.
 */
package com.dorrotra.maiganapp.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.view.WindowManagerGlobal;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.Replies;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiBuilder;
import app.order.AlertManager;
import app.order.BraceletLink;
import bracelet.BraceletServiceFactory;
import stubs.server.HealthCloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pairing as the app opens it (BraceletPairActivity.newIntent): the stand-in bracelet is listed,
 * picked, paired and bound, and the pair popup goes on to its reminders; Bluetooth off and a
 * missing permission stay the app's own checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BraceletPairActivityTest {
    /**
     * Incremented for each test, so each test logs in under a new number.
     */
    private static long phone = 13700000150L;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port, and the port it returns builds the address the
        // app's API calls go to.
        ApiBuilder.setServerAddress("http://127.0.0.1:" + HealthCloudServer.start(0) + "/");
    }

    @AfterClass
    public static void stopServer() {
        HealthCloudServer.stop();
    }

    @Before
    public void loggedInWithBluetooth() {
        Accounts.loggedIn(String.valueOf(phone++), "secret1");
        // Bluetooth and GPS start enabled; single tests turn them off to reach the screen's
        // checks.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) Accounts.app().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static void grantAll() {
        // Grants the location and Bluetooth scan and connect permissions. Without this call the
        // screen asks for them instead, as the last test shows.
        shadowOf(Accounts.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
    }

    private static BraceletPairActivity open() {
        ActivityController<BraceletPairActivity> controller = Robolectric.buildActivity(BraceletPairActivity.class,
                BraceletPairActivity.newIntent(Accounts.app())).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * A view shown in any window (the screen or one of its popups).
     */
    private static View shown(int id, int text) {
        // Looks through every root view, not only the activity's, because popups are separate
        // windows. The first view that is shown and carries the given string's text wins;
        // otherwise it returns null.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            View view = window.findViewById(id);
            if (view instanceof TextView && view.isShown()
                    && ((TextView) view).getText().toString().equals(Accounts.app().getString(text))) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void theStandInBraceletIsListedPairedAndBoundThenItsRemindersOpen() {
        grantAll();
        BraceletPairActivity pair = open();
        RecyclerView list = pair.findViewById(R.id.recyclerView);
        // The scan lists exactly one bracelet, named with device_name_format and 1056.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.tv_random);
        assertEquals(pair.getString(R.string.device_name_format, "1056"), name.getText().toString());

        list.getChildAt(0).performClick();
        // Picking the row starts pairing, and tipShown turning true marks that pairing has
        // finished.
        Replies.awaitTrue(() -> pair.viewModel.tipShown.get());

        // Bound state, address, firmware and connection are read through a new AlertManager from
        // the factory.
        AlertManager bracelet = new BraceletServiceFactory(pair).create();
        assertTrue(bracelet.isBound());
        assertEquals(BraceletLink.address(), bracelet.getMacAddress());
        assertEquals("1.0.0", bracelet.getFirmwareVersion());
        assertTrue(bracelet.isConnected());
        // Pairing sets RESULT_OK and shows a popup with both an OK button and a reminder button.
        assertEquals(Activity.RESULT_OK, shadowOf(pair).getResultCode());
        assertNotNull(shown(R.id.btn_submit, R.string.ok));

        // The reminder button opens BraceletReminderActivity and finishes the pairing screen.
        shown(R.id.btn_submit, R.string.pair_popup_open_reminder).performClick();
        Intent next = shadowOf(pair).getNextStartedActivity();
        assertEquals(BraceletReminderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(pair.isFinishing());
    }

    @Test
    public void aNewerFirmwareOnTheServerIsWrittenToTheBraceletAfterPairing() {
        grantAll();
        // Serves a 2500-byte file and advertises firmware version 10100 with that file's download
        // URL. After the upgrade the bracelet is expected to report 1.1.0.
        String file = HealthCloudServer.putFile(new byte[2500]);
        HealthCloudServer.setAppConfig("firmware", "appUrl", "https://api.vendor.example/api/download/img?fileId=" + file);
        HealthCloudServer.setAppConfig("firmware", "version", "10100");
        // The finally block sets the firmware version back to 1 for the later tests in this class.
        try {
            BraceletPairActivity pair = open();
            ((RecyclerView) pair.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
            // After pairing, the screen starts the upgrade for a result with request code 123, and
            // the tip follows once the upgrade returns.
            Replies.awaitTrue(() -> shadowOf(pair).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult offered = shadowOf(pair).getNextStartedActivityForResult();
            assertEquals(123, offered.requestCode);

            FirmwareUpgradeActivity upgrade = Robolectric.buildActivity(FirmwareUpgradeActivity.class, offered.intent).setup().get();
            // Waits for the upgrade to finish, then idles so its result code is set.
            Replies.awaitTrue(() -> upgrade.viewModel.finished.get());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Activity.RESULT_OK, shadowOf(upgrade).getResultCode());
            assertEquals("1.1.0", new BraceletServiceFactory(pair).create().getFirmwareVersion());

            // Hands the upgrade's result back to the pairing screen by hand, which then shows its
            // tip.
            shadowOf(pair).receiveResult(offered.intent, shadowOf(upgrade).getResultCode(), null);
            assertTrue(pair.viewModel.tipShown.get());
        } finally {
            HealthCloudServer.setAppConfig("firmware", "version", "1");
        }
    }

    @Test
    public void withBluetoothOffTheScreenAsksToTurnItOnAndEndsWhenRefused() {
        grantAll();
        // BLE support is declared so the screen reaches the Bluetooth check. With the adapter off,
        // it asks to enable Bluetooth and lists nothing.
        shadowOf(Accounts.app().getPackageManager()).setSystemFeature("android.hardware.bluetooth_le", true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        BraceletPairActivity pair = open();

        ShadowActivity.IntentForResult request = shadowOf(pair).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        assertEquals(0, ((RecyclerView) pair.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Refusing the enable request finishes the pairing screen.
        shadowOf(pair).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(pair.isFinishing());
    }

    @Test
    public void locationTurnedOnInItsSettingsIsTakenWhateverTheirResult() {
        grantAll();
        LocationManager location = (LocationManager) Accounts.app().getSystemService(Context.LOCATION_SERVICE);
        // With location off the screen shows a dialog, and its positive button opens location
        // settings for a result.
        shadowOf(location).setLocationEnabled(false);
        BraceletPairActivity pair = open();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(pair).getNextStartedActivityForResult();

        shadowOf(location).setLocationEnabled(true);
        // Even a cancelled result counts when location is on by then, so no warning toast is
        // shown.
        shadowOf(pair).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertFalse(ShadowToast.showedToast(pair.getString(R.string.ble_cannot_work_normally)));
    }

    @Test
    public void withoutThePermissionsTheScreenAsksAndNoBraceletIsFound() {
        // grantAll is not called here, so the screen shows the Location permission dialog, lists
        // nothing and binds nothing.
        BraceletPairActivity pair = open();

        assertTrue(((DialogFragment) pair.getSupportFragmentManager().findFragmentByTag("Location")).getShowsDialog());
        assertEquals(0, ((RecyclerView) pair.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertFalse(new BraceletServiceFactory(pair).create().isBound());
    }
}
