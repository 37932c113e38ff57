package com.dorrotra.maiganapp.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.api.ApiBuilder;
import app.order.BraceletLink;
import bracelet.BraceletServiceFactory;
import stubs.server.HealthCloudServer;

import static com.dorrotra.domain.interactor.Accounts.app;
import static com.dorrotra.domain.interactor.Accounts.loggedIn;
import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Blood-pressure calibration, from the bound bracelet's page: its guide (with the guide dialog for
 * a user never calibrated) and the calibration's steps against the bracelet stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CalibrationFlowTest {

    @BeforeClass
    public static void startServer() throws Exception {
        HealthCloudServer.start(0);
        ApiBuilder.setServerAddress(HealthCloudServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        ApiBuilder.setServerAddress(null);
        HealthCloudServer.stop();
    }

    @Before
    public void boundAndLinked() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        new BraceletServiceFactory(app()).create().bind(BraceletLink.address(), "MG420");
        app().getDeviceManager().reconnect();
    }

    static <T extends FragmentActivity> T next(FragmentActivity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    static void click(FragmentActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBraceletsPageOpensTheGuideWhichStartsTheCalibrationAtItsFirstMeasurement() {
        loggedIn("13900001601", "secret");
        BraceletInfoActivity info = Robolectric.buildActivity(BraceletInfoActivity.class, BraceletInfoActivity.newIntent(app())).setup().get();
        click(info, R.id.layout_calibrate);
        CalibrateGuidActivity guide = next(info, CalibrateGuidActivity.class);
        awaitTrue(() -> guide.getSupportFragmentManager().findFragmentByTag("CalibrateGuidDialogFragment") != null);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.layout_new).getVisibility());

        click(guide, R.id.btn_submit);
        CalibrateActivity calibrate = next(guide, CalibrateActivity.class);
        Fragment measure = calibrate.getSupportFragmentManager().findFragmentByTag("measure1");
        assertTrue(measure.isResumed());
        assertTrue(guide.isFinishing());
    }
}
