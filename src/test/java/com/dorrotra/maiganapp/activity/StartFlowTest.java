/*
 * Drives the app's start under Robolectric, from the manifest's launcher to the login screen or
 * the main screen, against the server that ServerStandInTest provides. launch() builds the splash
 * screen, checks that it finishes itself, and hands back the intent it started. Each test then
 * builds the next screen from that intent. Logged-out runs answer the agreement dialog, taken as
 * the latest dialog shown, and page through the guide. Logged-in runs call Accounts.loggedIn
 * before launching, so the splash sends them to MainActivity. There shownFragment checks that at
 * most one fragment is not hidden and that its view is on screen.
 */
package com.dorrotra.maiganapp.activity;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.fragment.FriendFragment;
import com.dorrotra.maiganapp.fragment.HealthManagerFragment;
import com.dorrotra.maiganapp.fragment.HomeFragment;
import com.dorrotra.maiganapp.fragment.MineFragment;
import com.dorrotra.maiganapp.fragment.MoxibustionFragment;
import com.dorrotra.maiganapp.widget.MainBottomView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.GuideBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start from the manifest's launcher: logged out through the agreement and the guide to the
 * login screen; logged in (a real login on the server stand-in) to the main screen and its tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class StartFlowTest extends ServerStandInTest {

    /**
     * Launches the manifest's launcher activity and returns the screen it opens.
     */
    private static Intent launch() {
        Application application = RuntimeEnvironment.getApplication();
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // The launcher entry must name the splash screen, so a change to the manifest fails here
        // rather than in a later step.
        assertEquals(LogoSplashActivity.class.getName(), launcher.getComponent().getClassName());
        LogoSplashActivity splash = Robolectric.buildActivity(LogoSplashActivity.class, launcher).setup().get();
        // The splash finishes during setup(), so its hand-over has already happened and the intent
        // it started is waiting in the shadow.
        assertTrue(splash.isFinishing());
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call on the
        // same splash would return null.
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * The agreement dialog is found only as the most recent dialog, so this must be called right
     * after the screen that shows it is built, before any other dialog appears.
     */
    private static AlertDialog protocolDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void loggedOutTheAgreementAndTheGuideLeadToTheLoginScreen() {
        Intent next = launch();
        assertEquals(EnterActivity.class.getName(), next.getComponent().getClassName());
        EnterActivity enter = Robolectric.buildActivity(EnterActivity.class, next).setup().get();

        // Agreeing signs the protocol. Idling the main looper afterwards lets work posted by the
        // click run before SaveUtils is read.
        protocolDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SaveUtils.isProtocolSigned(enter));
        // Signing alone starts no screen; the guide pager stays on EnterActivity until its last
        // page.
        assertNull("the guide comes first", shadowOf(enter).getNextStartedActivity());

        ViewPager pager = enter.findViewById(R.id.viewPager);
        // Pages are set one by one from 1 up to count - 1. A guide of three pages visits 1 and
        // then 2, so the enter button is pressed on the last page.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
        }
        ((GuideBinding) enter.binding).tvEnter.performClick();

        // Entering from the guide starts OneKeyLoginActivity and finishes EnterActivity, so Back
        // does not return to the guide.
        assertEquals(OneKeyLoginActivity.class.getName(), shadowOf(enter).getNextStartedActivity().getComponent().getClassName());
        assertTrue(enter.isFinishing());
    }

    @Test
    public void disagreeingLeavesTheApp() {
        // Built with no intent and no login, so the agreement dialog shows as in a first start.
        EnterActivity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();

        // Disagreeing must finish the screen, leave the protocol unsigned and start nothing.
        protocolDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(enter.isFinishing());
        assertFalse(SaveUtils.isProtocolSigned(enter));
        assertNull(shadowOf(enter).getNextStartedActivity());
    }

    @Test
    public void loggedInTheStartOpensTheMainScreenWhereEachTabShowsItsFragment() {
        // A real login on the server before launch makes the splash choose MainActivity over
        // EnterActivity.
        Accounts.loggedIn("13800000201", "secret-201");
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        MainBottomView bottomView = main.findViewById(R.id.bottomNavigatorView);

        // The array's order matches the bottom view's positions 0 to 4, so position i must show
        // tabs[i].
        Class<?>[] tabs = {HomeFragment.class, HealthManagerFragment.class, FriendFragment.class, MineFragment.class,
                MoxibustionFragment.class};
        for (int position = 0; position < tabs.length; position++) {
            bottomView.select(position);
            // Idling lets the fragment transaction that select() starts commit before the shown
            // fragment is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabs[position], shownFragment(main).getClass());
        }
    }

    @Test
    public void thePositionExtraOpensItsTab() {
        Accounts.loggedIn("13800000202", "secret-202");
        // Extra "position" 3 picks the fourth entry of the tab order above, MineFragment, without
        // touching the bottom view.
        Intent intent = MainActivity.newIntent(RuntimeEnvironment.getApplication()).putExtra("position", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        assertEquals(MineFragment.class, shownFragment(main).getClass());
    }

    /**
     * Walks the fragments in the manager; finding a second one that is not hidden fails the test.
     * With none found, shown stays null and the getView() call below throws.
     */
    private static Fragment shownFragment(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                assertNull("one tab shows at a time", shown);
                shown = fragment;
            }
        }
        assertTrue(shown.getView().isShown());
        return shown;
    }
}
