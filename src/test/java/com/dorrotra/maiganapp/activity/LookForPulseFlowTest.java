/*
 * Walks the wearing guide opened from the Mine tab through its fragment pages, each looked up by
 * tag and required to be resumed before anything in it is clicked. Before each test a bracelet is
 * paired through BraceletInfoActivityTest, and afterwards CalibrationFlowTest closes all screens;
 * next from that class gives the activity a screen has started. The path runs through the enter
 * and prepare pages, the carpal method's steps and a pulse measurement, whose done page ends the
 * flow after a RESULT_OK.
 */
package com.dorrotra.maiganapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.entity.UserInfo;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import static com.dorrotra.domain.interactor.Accounts.app;
import static com.dorrotra.domain.interactor.Accounts.loggedIn;
import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static com.dorrotra.maiganapp.activity.CalibrationFlowTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wearing guide (look for the pulse), from the Mine tab's user guide: its entry and prepare
 * pages (which downloads the guide's video), the choice of a method and that method's six steps,
 * then the pulse measurement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LookForPulseFlowTest extends ServerStandInTest {

    @Before
    public void boundAndLinked() {
        BraceletInfoActivityTest.pairedBracelet();
    }

    @After
    public void closeScreens() {
        CalibrationFlowTest.closeAll();
    }

    /**
     * Clicks a view inside the fragment's layout, then drains the main looper so fragment
     * transactions and handler posts caused by the click run before the next lookup.
     */
    private static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling first lets a pending fragment transaction commit; the tag is also the assertion
     * message, so a failure names the page that was not shown or not resumed.
     */
    private static Fragment shown(FragmentActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(tag, fragment != null && fragment.isResumed());
        return fragment;
    }

    @Test
    public void theUserGuideLeadsThroughAMethodsStepsToThePulseMeasurement() throws Exception {
        loggedIn("13900001611", "secret");
        // EXTRA_POSITION 3 opens MainActivity on the tab whose recyclerView_service list holds the
        // user guide; its first row starts LookForPulseActivity.
        Intent tab = MainActivity.newIntent(app()).putExtra(MainActivity.EXTRA_POSITION, 3);
        MainActivity main = CalibrationFlowTest.open(MainActivity.class, tab);
        RecyclerView help = main.findViewById(R.id.recyclerView_service);
        // The service rows appear asynchronously, so the test waits for at least one child before
        // clicking row 0.
        awaitTrue(() -> help.getChildCount() > 0);
        help.getChildAt(0).performClick();
        LookForPulseActivity guide = next(main, LookForPulseActivity.class);

        click(shown(guide, "enter"), R.id.btn_next);
        Fragment prepare = shown(guide, "prepare");
        // the prepare page downloads the guide's video
        File video = new File(app().getExternalFilesDir(null), "GuideVideo/GuideVideo.mp4");
        // Both the saved download flag and a non-empty file are required, so the prepare page's
        // next button is only clicked once the video exists with content.
        awaitTrue(() -> SaveUtils.getDownlondVideo() && video.length() > 0);
        click(prepare, R.id.btn_next);
        LookForPulseMethodActivity method = next(guide, LookForPulseMethodActivity.class);
        // Moving on to the method activity must finish the guide activity, so it does not stay
        // behind the new one.
        assertTrue(guide.isFinishing());

        // Choosing the carpal positioning method replaces the method fragment with the showmethod
        // one, which opens on the carpal first step text.
        click(shown(method, "method"), R.id.carpal_positioning);
        Fragment steps = shown(method, "showmethod");
        TextView detail = steps.getView().findViewById(R.id.tv_detail);
        assertEquals(method.getString(R.string.carpal_setps_one), detail.getText().toString());
        // The first step is shown on open, so five clicks on the right button reach the sixth; the
        // assert then expects the two_line_setps_six string.
        for (int step = 1; step < 6; step++) {
            click(steps, R.id.btn_right);
        }
        assertEquals(method.getString(R.string.two_line_setps_six), detail.getText().toString());
        // One more click past the last step leaves the method activity for LookForPulsePWActivity
        // and must finish the method activity.
        click(steps, R.id.btn_right);
        LookForPulsePWActivity measure = next(method, LookForPulsePWActivity.class);
        assertTrue(method.isFinishing());
        // CalibrationFlowTest's profile is saved as the local user info just before the start
        // button on the measure page is pressed.
        UserInfo.saveLocalUserInfo(app(), CalibrationFlowTest.profile());
        shown(measure, "measure").getView().findViewById(R.id.btn_start_stop).performClick();
        // until polls for the done fragment to be added; it need not be resumed yet, so shown is
        // applied to it only after the result code is checked.
        CalibrationFlowTest.until(() -> measure.getSupportFragmentManager().findFragmentByTag("done") != null);
        assertEquals(Activity.RESULT_OK, shadowOf(measure).getResultCode());
        click(shown(measure, "done"), R.id.btn_next);
        assertTrue(measure.isFinishing());
    }
}
