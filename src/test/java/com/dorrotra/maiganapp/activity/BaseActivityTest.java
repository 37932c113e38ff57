/*
 * Checks what BaseActivity gives its subclasses, using the small HookActivity below and the login
 * screen. The tests cover the layout from getLayoutId, a view model that is set before initData
 * runs, view-model messages shown as toasts, and the reaction to a GoToLoginEvent posted on the
 * default EventBus.
 */
package com.dorrotra.maiganapp.activity;

import android.os.Bundle;
import android.os.Looper;

import com.dorrotra.domain.rx.GoToLoginEvent;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PageViewModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * A screen on BaseActivity as the app's screens are: its layout and its one init hook.
     */
    public static class HookActivity extends BaseActivity<PageViewModel> {
        /**
         * Counts initData calls so the test can tell the hook ran exactly once during setup.
         */
        int initCalls;
        /**
         * Holds the view model as initData saw it, to show it was already set before the hook ran.
         */
        PageViewModel viewModelAtInit;

        @Override
        protected int getLayoutId() {
            // Any layout that contains a show_content view would serve; the test only checks that
            // the layout was inflated.
            return R.layout.activity_independent_picker;
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
            initCalls++;
            viewModelAtInit = viewModel;
        }
    }

    @Test
    public void aLaunchedScreenGetsItsLayoutItsViewModelAndItsInitHook() {
        HookActivity activity = Robolectric.buildActivity(HookActivity.class).setup().get();

        assertNotNull(activity.findViewById(R.id.show_content));
        assertEquals(1, activity.initCalls);
        assertNotNull(activity.viewModelAtInit);
        assertSame(activity.viewModel, activity.viewModelAtInit);
    }

    @Test
    public void whatTheViewModelSaysShowsAsAToast() {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();

        login.findViewById(R.id.btn_next).performClick();
        // Also lets the click listener's debounce end.
        shadowOf(Looper.getMainLooper()).idle();

        // Clicking next with an empty phone field yields the phone_is_empty message, and the base
        // screen shows it as a toast.
        assertEquals(login.getString(R.string.phone_is_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredLoginDropsTheSavedTokenAndClosesTheStartedScreen() {
        HookActivity activity = Robolectric.buildActivity(HookActivity.class).setup().get();
        // The token is saved after setup so the event below has one to clear.
        SaveUtils.saveToken("expired", "refresh", 0);

        // The assertions follow directly with no looper idle, so the screen must handle the event
        // during post.
        EventBus.getDefault().post(new GoToLoginEvent());

        assertNull(SaveUtils.getToken(activity));
        assertTrue(activity.isFinishing());
    }
}
