package com.dorrotra.maiganapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.GlucoseCalibrationActivity;
import com.dorrotra.maiganapp.activity.GlucoseFeedbackPlanNotJoinActivity;
import com.dorrotra.maiganapp.activity.GlucoseRequestAdActivity;
import com.dorrotra.maiganapp.activity.HistoryEcgActivity;
import com.dorrotra.maiganapp.activity.HistoryHealthActivity;
import com.dorrotra.maiganapp.activity.HistoryPwRecordActivity;
import com.dorrotra.maiganapp.activity.MainActivity;
import com.dorrotra.maiganapp.activity.MedicationReminderActivity;
import com.zkk.view.rulerview.RulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.share.IndicatorFormatter;

import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab shows the latest measurement on the server and its cards open their screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HomeFragmentTest extends ServerStandInTest {

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The intent of the last screen opened. */
    private static Intent next;

    /** Clicks the view and opens the screen it starts; returns that screen's class name. */
    @SuppressWarnings("unchecked")
    private static String opened(MainActivity main, int id) throws ClassNotFoundException {
        main.findViewById(id).performClick();
        next = shadowOf(main).getNextStartedActivity();
        // the screen opens (its layout holds the views it binds)
        Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
        return next.getComponent().getClassName();
    }

    @Test
    public void latestMeasurementIsShownAndTheCardsOpenTheirScreens() throws Exception {
        Accounts.loggedIn("13900000501", "secret");
        PwDataResponseEntity measured = Accounts.measured(System.currentTimeMillis());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PwDataResponseEntity.DataBean co = measured.getBean(6);
        awaitTrue(() -> text(main, R.id.home_txt_co_center).equals(IndicatorFormatter.formatAdaptive(co.getValue()) + " " + co.getUnit()));
        assertEquals(Math.round(measured.getBean(1).getValue()) + "/" + Math.round(measured.getBean(2).getValue()) + " mmHg",
                text(main, R.id.home_txt_blood_center));
        assertEquals(main.getString(R.string.blood_glucose_unauthorize), text(main, R.id.home_txt_bloodglucose_center));

        assertEquals(HistoryEcgActivity.class.getName(), opened(main, R.id.cd_ecg));
        assertEquals(HistoryPwRecordActivity.class.getName(), opened(main, R.id.card_history));
        assertEquals(measured.getMeasureTime(), next.getLongExtra("time", 0));
        assertEquals(HistoryHealthActivity.class.getName(), opened(main, R.id.cd_health));
        assertEquals(SaveUtils.getUserId(), next.getStringExtra("targetUserId"));
        assertEquals(MedicationReminderActivity.class.getName(), opened(main, R.id.cv_medical_reminder));
        assertEquals(GlucoseRequestAdActivity.class.getName(), opened(main, R.id.main_bloodglucose_layout));
    }

    @Test
    public void withoutMeasurementsOrServicesHomeShowsDashesAndTheDisabledFirstAid() throws Exception {
        Accounts.loggedIn("13900000502", "secret");
        SaveUtils.setBloodGlucoseAuthorized(true);
        SaveUtils.setFirstAidBought(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stand-in sells no first aid: the server's answer replaces the kept one.
        awaitTrue(() -> main.findViewById(R.id.btn_emergency).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_emergency_disable).getVisibility());
        awaitTrue(() -> text(main, R.id.home_txt_blood_center).equals("-/-"));
        assertEquals("-", text(main, R.id.home_txt_bloodglucose_center));
        assertEquals(GlucoseCalibrationActivity.class.getName(), opened(main, R.id.main_bloodglucose_layout));
        assertEquals(GlucoseFeedbackPlanNotJoinActivity.class.getName(), opened(main, R.id.layout_glucose_feedback));
    }

    /** The home tab's glucose row opens the calibration; once submitted, reopening it shows today as its date. */
    @Test
    public void aGlucoseCalibrationReopenedShowsTodayAsItsDate() {
        Accounts.loggedIn("13900000503", "secret");
        SaveUtils.setBloodGlucoseAuthorized(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_bloodglucose_layout).performClick();
        Intent calibration = shadowOf(main).getNextStartedActivity();
        GlucoseCalibrationActivity first = Robolectric.buildActivity(GlucoseCalibrationActivity.class, calibration).setup().get();
        for (int ruler : new int[]{R.id.fasting_rulerView, R.id.postprandial_rulerView, R.id.hour_rulerView}) {
            ((RulerView) first.findViewById(ruler)).setValue(5.6f, 0f, 33f, 0.1f);
        }
        first.findViewById(R.id.btn_submits).performClick();
        awaitTrue(() -> SaveUtils.getCalibrationTime() > 0);

        GlucoseCalibrationActivity reopened = Robolectric.buildActivity(GlucoseCalibrationActivity.class, calibration).setup().get();
        assertEquals("(上次校准时间 " + new SimpleDateFormat("yyyy年MM月dd日").format(new Date()) + ")",
                ((TextView) reopened.findViewById(R.id.tv_time)).getText().toString());
    }
}
