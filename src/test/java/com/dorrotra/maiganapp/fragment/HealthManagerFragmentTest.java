/*
 * Tests the health tab, reached by selecting position 1 on MainActivity's bottom view, against the
 * server that ServerStandInTest provides. healthTab selects the tab, lets the transaction commit,
 * and returns the fragment's binding so the tests can read its texts by field. The first test
 * stores one measurement, waits for the month's average to load, and checks which of the two day
 * counts it falls into. It then clicks each entry and builds the screen that entry starts. The
 * second test checks the texts shown with no measurement.
 */
package com.dorrotra.maiganapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.ExceptionRecordActivity;
import com.dorrotra.maiganapp.activity.HealthKnowledgeListActivity;
import com.dorrotra.maiganapp.activity.MainActivity;
import com.dorrotra.maiganapp.activity.MedicationPlanActivity;
import com.dorrotra.maiganapp.activity.SportActivity;
import com.dorrotra.maiganapp.widget.MainBottomView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.databinding.ActivityRingBindingBase;

import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The health tab shows the month's blood pressure from the server and its entries open their
 * screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HealthManagerFragmentTest extends ServerStandInTest {

    /** The health tab's bound texts. */
    private static ActivityRingBindingBase healthTab(MainActivity main) {
        ((MainBottomView) main.findViewById(R.id.bottomNavigatorView)).select(1);
        // Idling commits the tab switch, so the fragment tagged "healthManager" exists when it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("healthManager");
        return (ActivityRingBindingBase) ((HealthManagerFragment) tab).binding;
    }

    /** Clicks the view and opens the screen it starts; returns that screen's class name. */
    @SuppressWarnings("unchecked")
    private static String opened(MainActivity main, View tab, int id) throws ClassNotFoundException {
        // The click's intent is taken off the queue, so each call sees only its own started
        // screen.
        tab.findViewById(id).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // the screen opens (its layout holds the views it binds)
        Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
        return next.getComponent().getClassName();
    }

    @Test
    public void monthOfBloodPressureIsShownAndTheEntriesOpenTheirScreens() throws Exception {
        Accounts.loggedIn("13900000531", "secret");
        PwDataResponseEntity measured = Accounts.measured(System.currentTimeMillis());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityRingBindingBase health = healthTab(main);
        View tab = health.getRoot();
        // Both values are rounded. For example, 128.6 and 84.2 give "129/84".
        String average = Math.round(measured.getBean(1).getValue()) + "/" + Math.round(measured.getBean(2).getValue());
        // textView2 is the average, textView11 and textView16 the days in and out of the goal
        awaitTrue(() -> average.equals(health.textView2.getText().toString()));
        // A reading counts as out of the goal when the first value is above 139 or the second is
        // above 89. For example, 140/80 is out: "0" days in and "1" day out.
        boolean high = measured.getBean(1).getValue() > 139 || measured.getBean(2).getValue() > 89;
        assertEquals(high ? "0" : "1", health.textView11.getText().toString());
        assertEquals(high ? "1" : "0", health.textView16.getText().toString());

        assertEquals(MedicationPlanActivity.class.getName(), opened(main, tab, R.id.layout_medication));
        assertEquals(ExceptionRecordActivity.class.getName(), opened(main, tab, R.id.layout_exception));
        assertEquals(SportActivity.class.getName(), opened(main, tab, R.id.layout_sport));
        assertEquals(HealthKnowledgeListActivity.class.getName(), opened(main, tab, R.id.layout_knowledge));
    }

    @Test
    public void withoutMeasurementsTheStatisticsAreDashes() {
        Accounts.loggedIn("13900000532", "secret");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityRingBindingBase health = healthTab(main);
        // textView11 turning "0" marks that the server's empty month has loaded, so the other
        // texts are final when read.
        awaitTrue(() -> "0".equals(health.textView11.getText().toString()));
        assertEquals("--", health.textView2.getText().toString());
        assertEquals("0", health.textView16.getText().toString());
    }
}
