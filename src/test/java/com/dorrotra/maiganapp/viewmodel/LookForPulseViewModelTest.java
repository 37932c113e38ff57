package com.dorrotra.maiganapp.viewmodel;

import com.dorrotra.domain.entity.UserInfo;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.activity.CalibrationFlowTest;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static com.dorrotra.domain.interactor.Accounts.app;
import static com.dorrotra.domain.interactor.Accounts.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The pulse measurement of the wearing guide (LookForPulsePWActivity, step 4): the samples are
 * calculated by the server; a result is kept and moves the screen to the done page (step 5), a
 * refusal is shown as the result dialog's message and the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LookForPulseViewModelTest extends ServerStandInTest {

    private static LookForPulseViewModel measuringViewModel(String phone) {
        loggedIn(phone, "secret");
        UserInfo.saveLocalUserInfo(app(), CalibrationFlowTest.profile());
        LookForPulseViewModel viewModel = new LookForPulseViewModel(app());
        viewModel.checkUserInfo();
        return viewModel;
    }

    /** 12 s at 128 samples a second; with a pulse, 75 beats a minute. */
    private static List<Object> samples(boolean pulse) {
        List<Object> samples = new ArrayList<>();
        for (int i = 0; i < 128 * 12; i++) {
            samples.add(pulse ? 2000 + 800 * Math.sin(2 * Math.PI * 1.25 * i / 128.0) : 2000.0);
        }
        return samples;
    }

    @Test
    public void calculatedPulseIsKeptAndTheDonePageFollows() throws Exception {
        LookForPulseViewModel viewModel = measuringViewModel("13900000401");
        assertEquals(4, (int) viewModel.retryCount2.getValue());
        viewModel.onDataReady(samples(true), Calendar.getInstance());
        awaitTrue(() -> viewModel.retryCount2.getValue() == 5);
        assertNotNull(viewModel.pwData.rawDataFileId);
        assertEquals("", viewModel.errorMessage.get());
    }

    @Test
    public void refusedSamplesShowTheServersMessageAndStayOnTheMeasurePage() throws Exception {
        LookForPulseViewModel viewModel = measuringViewModel("13900000402");
        viewModel.onDataReady(samples(false), Calendar.getInstance());
        awaitTrue(() -> !viewModel.errorMessage.get().isEmpty());
        assertTrue(viewModel.errorMessage.get().contains("no pulse"));
        assertEquals(4, (int) viewModel.retryCount2.getValue());
    }
}
