package com.dorrotra.maiganapp.activity;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.widget.MainBottomView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.databinding.GuideBinding;

import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The way in from the start on a phone of 360 x 740 dp, by touch alone: the agreement, the guide and
 * the login, then every tab of the main screen, each of their controls, and the measurement that the
 * centre button offers. A control on the way with no size, off the screen (and not in a part that
 * scrolls to it) or covered where a finger presses it fails the walk.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalkFromStartTest extends ServerStandInTest {

    @Test
    public void fromTheStartThroughTheLoginToEveryTabAndTheMeasurement() {
        OneKeyLoginFlowTest.registeredWithProfile("13800004001", "secret-4001");
        Application app = RuntimeEnvironment.getApplication();
        Activity enter = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(EnterActivity.class, enter.getClass());

        touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ViewPager guide = enter.findViewById(R.id.viewPager);
        for (int page = 1; page < guide.getAdapter().getCount(); page++) {
            swipe(guide);
            assertEquals("a swipe turns the guide's page", page, guide.getCurrentItem());
        }
        Activity phoneLogin = next(enter, ((GuideBinding) ((EnterActivity) enter).binding).tvEnter);
        assertEquals(PhoneLoginActivity.class, phoneLogin.getClass());

        Activity accountLogin = next(phoneLogin, phoneLogin.findViewById(R.id.iv_accounnt));
        type(accountLogin, R.id.et_phone, "13800004001");
        type(accountLogin, R.id.et_password, "secret-4001");
        touch(accountLogin.findViewById(R.id.cb_protocol));
        MainActivity main = (MainActivity) next(accountLogin, accountLogin.findViewById(R.id.btn_next));

        MainBottomView bottom = main.findViewById(R.id.bottomNavigatorView);
        ViewGroup bar = (ViewGroup) bottom.getChildAt(0);
        Set<Fragment> tabs = new HashSet<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).hasOnClickListeners()) {
                touch(bar.getChildAt(i));
                assertTrue("a touch on a tab shows its page", tabs.add(shownFragment(main)));
                everyControlTakesATouch(shownFragment(main).getView());
            }
        }
        assertEquals(5, tabs.size());
        everyControlTakesATouch(MeasureRoutinePwActivityTest.openMeasurement(main).get().getWindow().getDecorView());
    }

    /**
     * Builds the screen of the intent, following screens that hand over and finish at once.
     */
    private static Activity open(Intent intent) {
        while (true) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (!activity.isFinishing() || next == null) {
                return activity;
            }
            intent = next;
        }
    }

    /**
     * Touches the control and returns the screen it opens, once the server has answered.
     */
    private static Activity next(Activity from, View control) {
        touch(control);
        awaitTrue(() -> shadowOf(from).peekNextStartedActivity() != null);
        return open(shadowOf(from).getNextStartedActivity());
    }

    private static void type(Activity activity, int field, String text) {
        EditText editText = activity.findViewById(field);
        touch(editText);
        editText.setText(text);
    }

    private static String name(View view) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return (view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName()) + text;
    }

    /**
     * A finger on the control's middle, once it is scrolled into sight.
     */
    private static void touch(View control) {
        Rect seen = reachable(control);
        touchAt(control.getRootView(), seen.exactCenterX(), seen.exactCenterY());
    }

    /**
     * The control has a size, lies on the screen once scrolled into sight, and a touch on its middle
     * reaches it, not a view over it; returns the part of it that shows.
     */
    private static Rect reachable(View control) {
        assertTrue(name(control) + " has no size", control.getWidth() > 0 && control.getHeight() > 0);
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        View root = control.getRootView();
        int[] where = new int[2];
        control.getLocationInWindow(where);
        assertTrue(name(control) + " is off the screen, at " + where[0] + "," + where[1], control.getGlobalVisibleRect(seen)
                && seen.intersect(0, 0, root.getWidth(), root.getHeight()));
        View taker = taker(root, seen.centerX(), seen.centerY());
        boolean reached = false;
        for (View v = taker; v != null && !reached; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            reached = v == control;
        }
        assertTrue(name(control) + " is covered: a touch on it lands on " + (taker == null ? "nothing" : name(taker)), reached);
        return seen;
    }

    private static void touchAt(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void swipe(View pager) {
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        float y = at[1] + pager.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = pager.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + pager.getWidth() * 0.9f, y, 0));
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE,
                    at[0] + pager.getWidth() * (0.9f - 0.08f * step), y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 110, MotionEvent.ACTION_UP, at[0] + pager.getWidth() * 0.1f, y, 0));
        // the page slides on with the frames drawn
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.draw(frame);
        }
    }

    /**
     * The view that takes a touch at (x, y) of the window: the top-most shown view there that takes
     * touches.
     */
    private static View taker(View view, int x, int y) {
        Rect r = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(r) || !r.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = taker(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() || view.hasOnClickListeners() ? view : null;
    }

    /**
     * Every shown control of the screen has a size, is on it or scrolls to it, and takes a touch;
     * checked without pressing, so that the screen stays.
     */
    private static void everyControlTakesATouch(View screen) {
        List<View> controls = new ArrayList<>();
        // a screen that asks the server shows its controls once it has answered
        awaitTrue(() -> {
            controls.clear();
            collect(screen, controls);
            return !controls.isEmpty();
        });
        for (View control : controls) {
            reachable(control);
        }
    }

    private static void collect(View view, List<View> controls) {
        if (!view.isShown()) {
            return;
        }
        if (view.isEnabled() && (view.hasOnClickListeners() || view instanceof CompoundButton)) {
            controls.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // a pager's other pages are a swipe away
                if (!(view instanceof ViewPager) || child.getLeft() == view.getScrollX()) {
                    collect(child, controls);
                }
            }
        }
    }

    private static Fragment shownFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden() && fragment.getView() != null && fragment.getView().isShown()) {
                return fragment;
            }
        }
        throw new AssertionError("no tab shows");
    }
}
