/*
 * Robolectric tests of blood-pressure calibration: one drives the bracelet page, the guide and the
 * calibrate screen through both measuring rounds, then revokes the result, while three others
 * check MeasurePwViewModel2 and screen recreation directly. The static helpers open, next, click
 * and until are also used by other test classes. open records every screen in one static list, and
 * closeAll, run after each test, walks each recorded screen down to destroyed and empties the
 * list. Every test here runs after pairedBracelet and logs in with its own account number.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.dorrotra.domain.entity.UserInfo;
import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.request.CalibrationDataEntity;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MeasurePwViewModel2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiBuilder;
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
public class CalibrationFlowTest extends ServerStandInTest {

    /**
     * Runs before every test in this class, so even the tests that never open the bracelet page
     * start after pairedBracelet has run.
     */
    @Before
    public void boundAndLinked() {
        BraceletInfoActivityTest.pairedBracelet();
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Opens a screen, to be closed after the test: its view models would still answer the
     * bracelet's events (one event bus for all) in later tests.
     */
    public static <T extends FragmentActivity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume. The controller is kept so
        // closeAll can end the lifecycle later.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    /**
     * Steps each screen down from the state it is in now. A RESUMED screen gets pause, stop and
     * destroy, a stopped (CREATED) one gets only destroy, and a DESTROYED one gets nothing.
     */
    public static void closeAll() {
        for (ActivityController<?> screen : opened) {
            // The state is read once, before any call, so all three checks go by the starting
            // state. RESUMED also passes isAtLeast(STARTED), so a resumed screen is stopped after
            // it is paused.
            Lifecycle.State state = ((FragmentActivity) screen.get()).getLifecycle().getCurrentState();
            if (state == Lifecycle.State.RESUMED) {
                screen.pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                screen.stop();
            }
            if (state != Lifecycle.State.DESTROYED) {
                screen.destroy();
            }
        }
        // Emptied so the next test does not try to close the same controllers again.
        opened.clear();
    }

    /**
     * getNextStartedActivity consumes the intent that from started, so two calls for one start
     * would fail on a null intent. The screen is built from that same intent, keeping its extras,
     * and the looper is idled so work posted during setup has run.
     */
    public static <T extends FragmentActivity> T next(FragmentActivity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = open(type, intent);
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    /**
     * Idling after the click runs the handlers and transactions the click posted before the test
     * checks anything.
     */
    public static void click(FragmentActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper's clock on, half a second at a time (the bracelet streams a batch a
     * second), until the condition holds.
     */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 600 steps, that is 300 s of looper time. The 5 ms sleep lets background
        // threads deliver results to the main looper between steps.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(5);
        }
        // Fails the test if the loop ended on the step limit rather than on the condition.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Waits until the fragment with this tag exists and is resumed, not only added, and returns
     * it.
     */
    private static Fragment step(CalibrateActivity calibrate, String tag) throws InterruptedException {
        until(() -> {
            Fragment fragment = calibrate.getSupportFragmentManager().findFragmentByTag(tag);
            return fragment != null && fragment.isResumed();
        });
        return calibrate.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The round number selects the tags. For round 1 and ps 120 it starts measuring on "measure1",
     * waits for "input1", sets np_ps to 120 and submits.
     */
    private static void measureAndEnter(CalibrateActivity calibrate, int round, int ps) throws InterruptedException {
        step(calibrate, "measure" + round).getView().findViewById(R.id.btn_start_stop).performClick();
        View input = step(calibrate, "input" + round).getView();
        ((NumberPicker) input.findViewById(R.id.np_ps)).setValue(ps);
        input.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void theBraceletsPageOpensTheGuideWhichRunsTheCalibrationsStepsUntilItIsDoneAndRevoked() throws Exception {
        // A fresh account, so the guide sees a user who has never calibrated.
        loggedIn("13900001601", "secret");
        // The saved profile (from profile()) is set locally before any screen opens.
        UserInfo.saveLocalUserInfo(app(), profile());
        BraceletInfoActivity info = open(BraceletInfoActivity.class, BraceletInfoActivity.newIntent(app()));
        click(info, R.id.layout_calibrate);
        CalibrateGuidActivity guide = next(info, CalibrateGuidActivity.class);
        // The guide dialog shows only for a user with no calibration, and layout_new is the page
        // shown in that case.
        awaitTrue(() -> guide.getSupportFragmentManager().findFragmentByTag("CalibrateGuidDialogFragment") != null);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.layout_new).getVisibility());

        click(guide, R.id.btn_submit);
        CalibrateActivity calibrate = next(guide, CalibrateActivity.class);
        // Submitting the guide both starts the calibrate screen and finishes the guide.
        assertTrue(guide.isFinishing());
        // The two systolic values, 120 then 124, lie 4 apart, and the screen then moves on to
        // "wait2" rather than asking for another round.
        measureAndEnter(calibrate, 1, 120);
        step(calibrate, "wait1");
        // The screen keeps one result a second (of the wall clock, which the looper's does not move).
        Thread.sleep(1000);
        measureAndEnter(calibrate, 2, 124);
        // Submitting on the last page finishes the calibrate screen.
        step(calibrate, "wait2").getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(calibrate.isFinishing());

        CalibrateGuidActivity again = open(CalibrateGuidActivity.class, CalibrateGuidActivity.createIntent(app()));
        // After a completed calibration a new guide shows layout_old instead of the dialog.
        awaitTrue(() -> again.findViewById(R.id.layout_old).getVisibility() == View.VISIBLE);
        click(again, R.id.btn_revoke);
        awaitTrue(again::isFinishing);
        // After the revoke, a new guide again finds no calibration and shows the dialog.
        CalibrateGuidActivity revoked = open(CalibrateGuidActivity.class, CalibrateGuidActivity.createIntent(app()));
        awaitTrue(() -> revoked.getSupportFragmentManager().findFragmentByTag("CalibrateGuidDialogFragment") != null);
    }

    /** A calibration at its fourth step: the first reading, 120/80, is in and the second is awaited. */
    private static MeasurePwViewModel2 secondReadingAwaited(ViewModelStore store) {
        // The view model lives in the given store, so the caller can clear it once done. The
        // second entry is left empty, for the reading still awaited.
        MeasurePwViewModel2 calibration = new ViewModelProvider(store, new ViewModelProvider.AndroidViewModelFactory(app())).get(MeasurePwViewModel2.class);
        CalibrationDataEntity first = new CalibrationDataEntity();
        first.setMercuryPs(120);
        first.setMercuryPd(80);
        calibration.calibrationData.add(first);
        calibration.calibrationData.add(new CalibrationDataEntity());
        calibration.calibrationStep.setValue(4);
        return calibration;
    }

    @Test
    public void secondReadingsFarFromTheFirstAskForAThirdMeasurement() {
        loggedIn("13900001602", "secret");
        ViewModelStore store = new ViewModelStore();
        MeasurePwViewModel2 calibration = secondReadingAwaited(store);

        // 135 against the first reading's 120 is 15 apart, and the step goes from 4 to 5.
        calibration.setMercuryPressure(135, 80);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5, (int) calibration.calibrationStep.getValue());
        // Clearing the store ends the view model, so it does not go on answering bracelet events
        // in later tests.
        store.clear();
    }

    @Test
    public void readingsThatCannotBeSubmittedSayTheNetworkFailed() {
        loggedIn("13900001604", "secret");
        ViewModelStore store = new ViewModelStore();
        MeasurePwViewModel2 calibration = secondReadingAwaited(store);
        // Points the API at port 1 on the local host, where the test expects the connection to
        // fail.
        ApiBuilder.setServerAddress("http://127.0.0.1:1/");
        try {
            calibration.setMercuryPressure(124, 82);
            awaitTrue(() -> app().getString(R.string.network_error).equals(calibration.messageData.getValue()));
            // The step stays at 4, so a failed submit does not advance the calibration.
            assertEquals(4, (int) calibration.calibrationStep.getValue());
        } finally {
            // Restored in finally, so later tests reach the test server even if an assertion above
            // fails.
            ApiBuilder.setServerAddress(HealthCloudServer.baseUrl());
            store.clear();
        }
    }

    @Test
    public void aRecreatedScreenKeepsOneMeasurePage() {
        loggedIn("13900001603", "secret");
        // Added to opened by hand because it is built here rather than through open, so closeAll
        // still destroys it.
        ActivityController<CalibrateActivity> screen = Robolectric.buildActivity(CalibrateActivity.class, CalibrateActivity.createIntent(app())).setup();
        opened.add(screen);
        // recreate destroys the activity and rebuilds it from its saved state, with the fragment
        // manager restoring its fragments. The check below then counts the pages in
        // R.id.container.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(page -> page.getId() == R.id.container).count());
    }

    /**
     * Public, for use by other test classes. The same fixed values are returned on every call.
     */
    public static PersonalInfoEntity profile() {
        PersonalInfoEntity profile = new PersonalInfoEntity();
        profile.setSex(1);
        profile.setBirthday("1980-01-01");
        profile.setHeight(172f);
        profile.setWeight(68f);
        return profile;
    }
}
