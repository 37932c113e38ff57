package com.dorrotra.maiganapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

    /** The health tab's root: its first eight children are the bound texts binding_1..binding_8. */
    private static ViewGroup healthTab(MainActivity main) {
        ((MainBottomView) main.findViewById(R.id.bottomNavigatorView)).select(1);
        shadowOf(Looper.getMainLooper()).idle();
        return (ViewGroup) main.getSupportFragmentManager().findFragmentByTag("healthManager").getView();
    }

    private static String binding(ViewGroup tab, int number) {
        return ((TextView) tab.getChildAt(number - 1)).getText().toString();
    }

    /** Clicks the view and opens the screen it starts; returns that screen's class name. */
    @SuppressWarnings("unchecked")
    private static String opened(MainActivity main, View tab, int id) throws ClassNotFoundException {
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
        ViewGroup tab = healthTab(main);
        String average = Math.round(measured.getBean(1).getValue()) + "/" + Math.round(measured.getBean(2).getValue());
        // binding_7 is textView2 (the average), binding_5 textView11 and binding_4 textView16 (days in and out of the goal)
        awaitTrue(() -> average.equals(binding(tab, 7)));
        boolean high = measured.getBean(1).getValue() > 139 || measured.getBean(2).getValue() > 89;
        assertEquals(high ? "0" : "1", binding(tab, 5));
        assertEquals(high ? "1" : "0", binding(tab, 4));

        assertEquals(MedicationPlanActivity.class.getName(), opened(main, tab, R.id.layout_medication));
        assertEquals(ExceptionRecordActivity.class.getName(), opened(main, tab, R.id.layout_exception));
        assertEquals(SportActivity.class.getName(), opened(main, tab, R.id.layout_sport));
        assertEquals(HealthKnowledgeListActivity.class.getName(), opened(main, tab, R.id.layout_knowledge));
    }

    @Test
    public void withoutMeasurementsTheStatisticsAreDashes() {
        Accounts.loggedIn("13900000532", "secret");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tab = healthTab(main);
        awaitTrue(() -> "0".equals(binding(tab, 5)));
        assertEquals("--", binding(tab, 7));
        assertEquals("0", binding(tab, 4));
    }
}
