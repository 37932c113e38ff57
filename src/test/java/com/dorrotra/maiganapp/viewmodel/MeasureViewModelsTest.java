/*
 * Drives MeasurePwViewModel and MeasurePwViewModel2 the way the bracelet would, by calling the
 * callbacks they create, and checks what they expose after the test server calculates a result.
 * Each test logs in first and, where a calculation is needed, stores a local profile. It then
 * calls loadUserInfo and creates the callback, and only after that sends the simulated bracelet
 * events. Results that arrive asynchronously are polled for, and timed behaviour is driven by
 * idling Robolectric's paused main looper.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.os.Looper;

import app.device.data.AutoMeasureResult;
import app.device.data.ManualSampleEvent;
import app.device.data.MeasureErrorEvent;

import com.dorrotra.domain.entity.UserInfo;
import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


import static com.dorrotra.domain.interactor.Replies.awaitChange;
import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static com.dorrotra.domain.interactor.Accounts.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pulse-wave measurement and the blood-pressure calibration as the bracelet's data reaches
 * their view models, calculated on the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MeasureViewModelsTest extends ServerStandInTest {

    /** A pulse wave of 75 beats a minute, 12 s at 128 samples a second, as the bracelet sends it. */
    private static List<Float> pulseWave() {
        // 128 * 12 = 1536 samples, which is twelve seconds at 128 samples a second.
        List<Float> samples = new ArrayList<>();
        for (int i = 0; i < 128 * 12; i++) {
            // Sample i lies at t = i / 128 s. A 1.25 Hz sine gives 75 cycles a minute, swinging
            // 800 either side of 2000, so every value lies between 1200 and 2800.
            samples.add((float) (2000 + 800 * Math.sin(2 * Math.PI * 1.25 * i / 128.0)));
        }
        return samples;
    }

    /**
     * Unlike the bare login in aProfileStillIncompleteOnTheServerIsAskedForOnce, this also stores
     * a local profile (sex, height, weight, birthday) for the account before any view model loads
     * it.
     */
    private static void loggedInWithProfile(String phone) {
        String userId = Accounts.loggedIn(phone, "secret");
        PersonalInfoEntity profile = new PersonalInfoEntity();
        profile.setAccountGuid(userId);
        profile.setSex(1);
        profile.setHeight(172f);
        profile.setWeight(68f);
        profile.setBirthday("1975-06-01");
        UserInfo.saveLocalUserInfo(app(), profile);
    }

    @Test
    public void manualMeasurementIsCalculatedAndReported() {
        loggedInWithProfile("13600000001");
        MeasurePwViewModel viewModel = new MeasurePwViewModel(app());
        viewModel.loadUserInfo();
        viewModel.startSampling();
        AlertBaseViewModel.BaseCallback bracelet = viewModel.createCallback();

        // Only the progress argument, 40, is checked: the ring's value is expected to equal the
        // event's progress unchanged.
        bracelet.onManualSampleReceived(new ManualSampleEvent(new short[]{1, 2, 3}, 40, 0, true, 128f));
        assertEquals("the ring shows the progress", 40, viewModel.progressValue.get());

        // resultNotify is compared with its earlier value rather than with true, so the test holds
        // whichever way the flag is flipped.
        boolean finished = viewModel.resultNotify.get();
        bracelet.onAutoDataReceived(new AutoMeasureResult(false, pulseWave()));
        // pwData is set only once the test server has answered, so it is polled rather than read
        // at once.
        awaitTrue(() -> viewModel.pwData != null);
        assertTrue(viewModel.pwData.ps > 0 && viewModel.pwData.pd > 0);
        assertNotEquals("the screen is told the result is there", finished, viewModel.resultNotify.get());
    }

    @Test
    public void aProfileStillIncompleteOnTheServerIsAskedForOnce() {
        // This account is only logged in, with no local profile saved, and the test expects
        // loadUserInfo to end in a change of infoFailed.
        Accounts.loggedIn("13600000005", "secret");
        MeasurePwViewModel viewModel = new MeasurePwViewModel(app());
        awaitChange(viewModel.infoFailed, viewModel::loadUserInfo);
    }

    @Test
    public void automaticResultsAndDeviceErrorsDoNotCalculate() {
        loggedInWithProfile("13600000002");
        MeasurePwViewModel viewModel = new MeasurePwViewModel(app());
        viewModel.loadUserInfo();
        AlertBaseViewModel.BaseCallback bracelet = viewModel.createCallback();

        // The first argument is true here, unlike in the calculating tests, and it is followed by
        // an error event with code 9; the test expects neither event to produce pwData.
        bracelet.onAutoDataReceived(new AutoMeasureResult(true, pulseWave()));
        bracelet.onErrorReceived(new MeasureErrorEvent(9));
        // Runs the work the callbacks posted to the main looper before the fields are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(viewModel.pwData);
        assertEquals(app().getString(R.string.measure_fail_content_not_wear), viewModel.failTitle.get());
        assertEquals(app().getString(R.string.measure_fail_title_not_wear), viewModel.failContent);
    }

    @Test
    public void noProgressFor30sShowsTheWearGuideUnlessTheUserOptedOut() {
        MeasurePwViewModel viewModel = new MeasurePwViewModel(app());
        viewModel.startSampling();
        // Advances the main looper's clock by 31 s, one second past the 30 s in the test name, and
        // runs whatever timer work falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(Boolean.TRUE, viewModel.finished.getValue());

        // The opt-out is stored through SaveUtils, so a view model created afterwards reads it;
        // the first view model has already finished.
        SaveUtils.setNeverShowWearErrorDialog();
        MeasurePwViewModel optedOut = new MeasurePwViewModel(app());
        optedOut.startSampling();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertNull(optedOut.finished.getValue());
    }

    /**
     * Runs a calibration to its second mercury reading: two measurements from the bracelet, each
     * calculated on the server, each followed by the pressures the user read off the reference.
     */
    private static MeasurePwViewModel2 calibrate(String phone, int secondPs, int secondPd) throws Exception {
        loggedInWithProfile(phone);
        // The test waits for the steps in this order: 1 after the first bracelet result, 2 after
        // the first mercury reading, 3 after advanceStep, and 4 after the second result. The last
        // setMercuryPressure call then leads either to completion or to step 5.
        MeasurePwViewModel2 viewModel = new MeasurePwViewModel2(app());
        viewModel.loadUserInfo();
        AlertBaseViewModel.BaseCallback bracelet = viewModel.createCallback();

        bracelet.onAutoDataReceived(new AutoMeasureResult(false, pulseWave()));
        // Each step change follows a server answer, so every step is polled for rather than
        // asserted.
        awaitTrue(() -> viewModel.calibrationStep.getValue() == 1);
        viewModel.setMercuryPressure(120, 80);
        awaitTrue(() -> viewModel.calibrationStep.getValue() == 2);
        viewModel.advanceStep();
        awaitTrue(() -> viewModel.calibrationStep.getValue() == 3);
        // Results less than a second apart count as one.
        Thread.sleep(1100);
        bracelet.onAutoDataReceived(new AutoMeasureResult(false, pulseWave()));
        awaitTrue(() -> viewModel.calibrationStep.getValue() == 4);
        viewModel.setMercuryPressure(secondPs, secondPd);
        return viewModel;
    }

    @Test
    public void twoCloseReadingsCompleteTheCalibration() throws Exception {
        // A reading of 126/85 lies 6 and 5 mmHg from the first reading of 120/80, and the test
        // expects this to complete the calibration.
        MeasurePwViewModel2 viewModel = calibrate("13600000003", 126, 85);
        awaitTrue(viewModel::isCalibrationDone);
    }

    @Test
    public void readingsApartAskForAThirdMeasurement() throws Exception {
        // A reading of 130/85 lies 10 mmHg systolic from 120/80, and the test expects this to call
        // for a third measurement (step 5).
        MeasurePwViewModel2 viewModel = calibrate("13600000004", 130, 85);
        awaitTrue(() -> viewModel.calibrationStep.getValue() == 5);
    }
}
