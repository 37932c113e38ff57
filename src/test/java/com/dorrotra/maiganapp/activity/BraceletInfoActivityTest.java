/*
 * Tests the bound bracelet's info screen and the find screen it opens, with an account saved and
 * the bracelet bound before each test. pairedBracelet is public and static so the other screen
 * tests reuse it. It turns Bluetooth on, grants BLUETOOTH_CONNECT, binds the bracelet from
 * BraceletServiceFactory to BraceletLink.address(), and asks the device manager to reconnect. open
 * builds the info screen and idles the main looper so its start-up work, such as the sync dialog,
 * is in place.
 */
package com.dorrotra.maiganapp.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.TitleBarBinding3;
import app.order.AlertManager;
import app.order.BraceletLink;
import bracelet.BraceletServiceFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bound bracelet's page: it shows the bracelet, finds it and unbinds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BraceletInfoActivityTest {
    /**
     * Set again in boundAndLinked before every test.
     */
    private MyApplication app;
    private AlertManager bracelet;

    @Before
    public void boundAndLinked() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // Saves an account for the screens to use.
        SaveUtils.saveAccount(app, "user", "13800000000", "86", "", "token", "refresh", Long.MAX_VALUE, 1);
        bracelet = pairedBracelet();
    }

    /** The stand-in bracelet bound and linked: Bluetooth on, and the app allowed to connect. */
    public static AlertManager pairedBracelet() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Bluetooth and the connect permission are set first so that binding and the reconnect
        // below can link.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        AlertManager bracelet = new BraceletServiceFactory(app).create();
        bracelet.bind(BraceletLink.address(), "MG420");
        app.getDeviceManager().reconnect();
        return bracelet;
    }

    private BraceletInfoActivity open() {
        BraceletInfoActivity info = Robolectric.buildActivity(BraceletInfoActivity.class, BraceletInfoActivity.newIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return info;
    }

    @Test
    public void theFindRowOpensTheFindScreenWhereTheBraceletVibratesAndTheButtonWaits() {
        BraceletInfoActivity info = open();
        info.findViewById(R.id.tv_find).performClick();
        Intent find = shadowOf(info).getNextStartedActivity();
        BraceletFindActivity finder = Robolectric.buildActivity(BraceletFindActivity.class, find).setup().get();
        // The find screen's action is the title bar's text view, reached through its binding.
        TextView button = ((TitleBarBinding3) finder.binding).titleText;
        assertTrue(button.isEnabled());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the click the button stays disabled and shows the finding text.
        assertFalse(button.isEnabled());
        assertEquals(finder.getString(R.string.bracelet_find_finding), button.getText().toString());
    }

    @Test
    public void aBraceletNeverSyncedIsOfferedTheKeptParametersAndTheSyncIsRecorded() {
        BraceletInfoActivity info = open();
        // A bracelet that has never synced is offered a dialog fragment tagged syncParameters when
        // the screen opens, and its bond button sends the kept parameters.
        DialogFragment sync = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("syncParameters");

        sync.getDialog().findViewById(R.id.btn_bond).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Afterwards the bracelet has a sync time and the view model no longer asks for a sync.
        assertTrue(bracelet.getLastSyncTime() > 0);
        assertFalse(info.viewModel.needsSync());
    }

    @Test
    public void unbindingForgetsTheBraceletAndDropsTheLink() {
        BraceletInfoActivity info = open();
        // The info screen shows the bound bracelet's address.
        assertEquals(BraceletLink.address(), info.viewModel.macText.get());

        info.findViewById(R.id.btn_remove_pair).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle after confirming the unbind dialog lets the unbind finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(bracelet.isBound());
        assertFalse(bracelet.isConnected());
        assertTrue(info.isFinishing());
    }
}
