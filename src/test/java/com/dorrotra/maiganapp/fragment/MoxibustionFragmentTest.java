/*
 * Walks the moxibustion tab (position 4 of the main screen) through the pages it swaps in as child
 * fragments. tab logs in, saves CalibrationFlowTest's profile locally and opens MainActivity. page
 * polls the tab's child fragment manager until a fragment of the given class is resumed in
 * R.id.container, and click idles the main looper after each click so queued work runs. notBound
 * grants the camera permission and leaves the first-use page, and scanned hands a code back as the
 * scanner's result.
 */
package com.dorrotra.maiganapp.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.dorrotra.domain.entity.UserInfo;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.CalibrationFlowTest;
import com.dorrotra.maiganapp.activity.MainActivity;
import com.dorrotra.maiganapp.activity.MeasureRoutinePwActivity;
import com.dorrotra.maiganapp.activity.MoxibustionTempPlanSelectActivity;
import com.google.zxing.client.android.Intents;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import event.ResultEvent;

import static com.dorrotra.domain.interactor.Accounts.app;
import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The moxibustion tab of the main screen: first use, then not bound (measure, or scan a stand's
 * code to bind it), bound (measure, plans), and the week plan once the user has measured, whose
 * acupoint picture plays the acupoint's video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MoxibustionFragmentTest extends ServerStandInTest {

    private static MainActivity tab(String phone) {
        Accounts.loggedIn(phone, "secret");
        UserInfo.saveLocalUserInfo(app(), CalibrationFlowTest.profile());
        Intent intent = MainActivity.newIntent(app()).putExtra(MainActivity.EXTRA_POSITION, 4);
        return CalibrationFlowTest.open(MainActivity.class, intent);
    }

    @After
    public void closeScreens() {
        CalibrationFlowTest.closeAll();
    }

    private static Fragment page(MainActivity main, Class<? extends Fragment> type) {
        // The pages are children of the tab fragment, found by its "moxibustion" tag, not of the
        // activity, so its child fragment manager is searched.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("moxibustion");
        awaitTrue(() -> {
            Fragment shown = tab.getChildFragmentManager().findFragmentById(R.id.container);
            // The fragment must be both of the asked class and resumed, so a page that is attached
            // but not yet resumed is still waited on.
            return type.isInstance(shown) && shown.isResumed();
        });
        return tab.getChildFragmentManager().findFragmentById(R.id.container);
    }

    private static void click(Fragment page, int id) {
        page.getView().findViewById(id).performClick();
        // Idling runs the work posted to the main thread, such as fragment transactions, before
        // the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment notBound(String phone) {
        MainActivity main = tab(phone);
        // The camera permission is granted on the shadow application before any scan is started.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(page(main, MoxibustionFirstUseFragment.class), R.id.btn_start);
        return page(main, MoxibustionMeasureNotBindFragment.class);
    }

    private static void scanned(Fragment notBound, String code) {
        MainActivity main = (MainActivity) notBound.getActivity();
        click(notBound, R.id.layout_bind);
        Intent scan = shadowOf(main).getNextStartedActivity();
        // The intent recorded by the bind click is answered with RESULT_OK and the code under
        // zxing's Intents.Scan.RESULT key.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aScannedStandIsBoundAndAMeasurementBringsTheWeekPlan() {
        Fragment notBound = notBound("13900001621");
        MainActivity main = (MainActivity) notBound.getActivity();
        click(notBound, R.id.btn_measure);
        assertEquals(MeasureRoutinePwActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A valid code is expected to move the tab to the bound page, show the success toast and
        // start plan selection.
        scanned(notBound, "MOXI-STAND-0001");

        Fragment bound = page(main, MoxibustionMeasureBondFragment.class);
        assertEquals(main.getString(R.string.moxibustion_scan_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals(MoxibustionTempPlanSelectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A measurement is recorded and its guid is posted as a ResultEvent on the default
        // EventBus, after which the week-plan page is awaited.
        String measured = Accounts.measured(System.currentTimeMillis()).getMeasureGuid();
        EventBus.getDefault().post(new ResultEvent(measured));
        Fragment week = page(main, MoxibustionWeekPlanFragment.class);
        assertEquals(main.getString(R.string.moxibustion_first_week_plan_desc), ((TextView) week.getView().findViewById(R.id.tv_plan_desc)).getText().toString());

        // the acupoint's picture opens its video, which is downloaded and played
        click(week, R.id.iv_snapshot);
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        VideoActivity player = CalibrationFlowTest.open(VideoActivity.class, video);
        VideoView shown = (VideoView) ((ViewGroup) player.findViewById(R.id.videoPlayer)).getChildAt(0);
        // The URI is set only once the video is ready, so it is polled; the file at that URI must
        // then be non-empty.
        awaitTrue(() -> shadowOf(shown).getVideoURIString() != null);
        assertTrue(new File(Uri.parse(shadowOf(shown).getVideoURIString()).getPath()).length() > 0);
    }

    @Test
    public void aCodeThatIsNoStandIsRefusedWithTheServersMessage() {
        Fragment notBound = notBound("13900001622");
        scanned(notBound, "no stand!");

        // The expected toast is the server's message; String.valueOf turns a missing toast into
        // "null" rather than throwing.
        awaitTrue(() -> "not a moxibustion stand code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The same fragment instance is still in the container, so the page did not change.
        assertEquals(notBound, page((MainActivity) notBound.getActivity(), MoxibustionMeasureNotBindFragment.class));
    }
}
