/*
 * Drives the main screen's home tab under Robolectric against the server that ServerStandInTest
 * sets up. Each test logs a fresh account in through Accounts, builds MainActivity and polls with
 * awaitTrue until the asynchronously loaded values appear. The opened helper clicks a card, takes
 * the intent that the shadow activity recorded, keeps it in the static next field so the caller
 * can check its extras, and builds that screen so its bindings run. The glucose test instead
 * chains CalibrationFlowTest's open, click and next helpers, and closeScreens runs
 * CalibrationFlowTest.closeAll after every test.
 */
package com.dorrotra.maiganapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.CalibrationFlowTest;
import com.dorrotra.maiganapp.activity.GlucoseCalibrationActivity;
import com.dorrotra.maiganapp.activity.GlucoseFeedbackPlanNotJoinActivity;
import com.dorrotra.maiganapp.activity.GlucoseRequestAdActivity;
import com.dorrotra.maiganapp.activity.GlucoseStatementActivity;
import com.dorrotra.maiganapp.activity.HistoryEcgActivity;
import com.dorrotra.maiganapp.activity.HistoryHealthActivity;
import com.dorrotra.maiganapp.activity.HistoryPwRecordActivity;
import com.dorrotra.maiganapp.activity.MainActivity;
import com.dorrotra.maiganapp.activity.MedicationReminderActivity;
import com.zkk.view.rulerview.RulerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.share.IndicatorFormatter;

import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static com.dorrotra.maiganapp.activity.CalibrationFlowTest.click;
import static com.dorrotra.maiganapp.activity.CalibrationFlowTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab shows the latest measurement on the server and its cards open their screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HomeFragmentTest extends ServerStandInTest {

    /**
     * The view must be a TextView; any other type fails the test with ClassCastException rather
     * than a failed assertion.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The intent of the last screen opened. */
    private static Intent next;

    /** Clicks the view and opens the screen it starts; returns that screen's class name. */
    @SuppressWarnings("unchecked")
    private static String opened(MainActivity main, int id) throws ClassNotFoundException {
        // The click only records a start request on the shadow activity, because Robolectric does
        // not launch the new activity itself, so the screen is built by hand below.
        main.findViewById(id).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees
        // only what this click started; if nothing started, the null fails on getComponent.
        next = shadowOf(main).getNextStartedActivity();
        // the screen opens (its layout holds the views it binds)
        Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
        return next.getComponent().getClassName();
    }

    @Test
    public void latestMeasurementIsShownAndTheCardsOpenTheirScreens() throws Exception {
        Accounts.loggedIn("13900000501", "secret");
        // The measurement is stamped with the current time and recorded before the screen is
        // built.
        PwDataResponseEntity measured = Accounts.measured(System.currentTimeMillis());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Bean 6 supplies both the number and the unit of the centre text checked below.
        PwDataResponseEntity.DataBean co = measured.getBean(6);
        // The tab fills in asynchronously, so this polls until the text equals the formatted
        // value, a space and then the unit.
        awaitTrue(() -> text(main, R.id.home_txt_co_center).equals(IndicatorFormatter.formatAdaptive(co.getValue()) + " " + co.getUnit()));
        // Bean 1 and bean 2 are each rounded to a whole number by Math.round and joined with a
        // slash; for example, values 120.4 and 79.6 would be expected as "120/80 mmHg".
        assertEquals(Math.round(measured.getBean(1).getValue()) + "/" + Math.round(measured.getBean(2).getValue()) + " mmHg",
                text(main, R.id.home_txt_blood_center));
        // This account never authorised glucose, so the unauthorised string is expected instead of
        // a reading.
        assertEquals(main.getString(R.string.blood_glucose_unauthorize), text(main, R.id.home_txt_bloodglucose_center));

        assertEquals(HistoryEcgActivity.class.getName(), opened(main, R.id.cd_ecg));
        assertEquals(HistoryPwRecordActivity.class.getName(), opened(main, R.id.card_history));
        // A default of 0 is used when the extra is absent, so a missing time extra fails unless
        // the measure time were itself 0.
        assertEquals(measured.getMeasureTime(), next.getLongExtra("time", 0));
        assertEquals(HistoryHealthActivity.class.getName(), opened(main, R.id.cd_health));
        // The health card is expected to target the logged-in user's own id.
        assertEquals(SaveUtils.getUserId(), next.getStringExtra("targetUserId"));
        assertEquals(MedicationReminderActivity.class.getName(), opened(main, R.id.cv_medical_reminder));
        // Glucose is not authorised here, so the row opens the request screen; the next test sets
        // the flag and expects calibration instead.
        assertEquals(GlucoseRequestAdActivity.class.getName(), opened(main, R.id.main_bloodglucose_layout));
    }

    @Test
    public void withoutMeasurementsOrServicesHomeShowsDashesAndTheDisabledFirstAid() throws Exception {
        Accounts.loggedIn("13900000502", "secret");
        // Both flags are set locally before the screen exists, so the test shows what the server's
        // answers do to kept values.
        SaveUtils.setBloodGlucoseAuthorized(true);
        SaveUtils.setFirstAidBought(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stand-in sells no first aid: the server's answer replaces the kept one.
        awaitTrue(() -> main.findViewById(R.id.btn_emergency).getVisibility() == View.GONE);
        // The disabled first-aid button takes the enabled one's place.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_emergency_disable).getVisibility());
        // With no measurement, blood pressure shows one dash for each of its two values, and the
        // glucose text a single dash.
        awaitTrue(() -> text(main, R.id.home_txt_blood_center).equals("-/-"));
        assertEquals("-", text(main, R.id.home_txt_bloodglucose_center));
        // Because glucose was marked authorised, the same row now opens calibration.
        assertEquals(GlucoseCalibrationActivity.class.getName(), opened(main, R.id.main_bloodglucose_layout));
        assertEquals(GlucoseFeedbackPlanNotJoinActivity.class.getName(), opened(main, R.id.layout_glucose_feedback));
    }

    @After
    public void closeScreens() {
        // Screens opened through CalibrationFlowTest in one test are closed so that they don't
        // carry over into the next.
        CalibrationFlowTest.closeAll();
    }

    /**
     * The glucose row's request, statement and calibration: three zero readings can't be sent, three
     * set ones are, and the calibration reopened shows today as its date.
     */
    @Test
    public void glucoseCalibrationIsSubmittedOnceItsThreeReadingsAreSetAndReopensWithTodaysDate() {
        Accounts.loggedIn("13900000503", "secret");
        // Each step clicks on one screen and passes next that screen and the class expected to
        // open from it.
        MainActivity main = CalibrationFlowTest.open(MainActivity.class, new Intent(Accounts.app(), MainActivity.class));
        click(main, R.id.main_bloodglucose_layout);
        GlucoseRequestAdActivity request = next(main, GlucoseRequestAdActivity.class);
        click(request, R.id.btn_submit);
        GlucoseStatementActivity statement = next(request, GlucoseStatementActivity.class);
        ((CheckBox) statement.findViewById(R.id.checkbox)).setChecked(true);
        // The statement is submitted only after its checkbox has been ticked.
        click(statement, R.id.btn_submit);
        GlucoseCalibrationActivity calibration = next(statement, GlucoseCalibrationActivity.class);
        View submit = calibration.findViewById(R.id.btn_submits);
        // Submit starts disabled while no reading is set.
        assertFalse(submit.isEnabled());

        ((RulerView) calibration.findViewById(R.id.fasting_rulerView)).setValue(5.6f, 0f, 33f, 0.1f);
        ((RulerView) calibration.findViewById(R.id.postprandial_rulerView)).setValue(7.8f, 0f, 33f, 0.1f);
        // Two of the three rulers set still leaves submit disabled.
        assertFalse(submit.isEnabled());
        ((RulerView) calibration.findViewById(R.id.hour_rulerView)).setValue(6.5f, 0f, 33f, 0.1f);
        submit.performClick();
        // The submission is asynchronous, so the authorised flag and then the calibration time are
        // polled.
        awaitTrue(SaveUtils::isBloodGlucoseAuthorized);
        // The kept fasting value matches the first ruler's 5.6 to within 0.01, since it is a
        // float.
        assertEquals(5.6f, SaveUtils.getFasting(), 0.01f);
        awaitTrue(() -> SaveUtils.getCalibrationTime() > 0);

        // The screen is rebuilt from the same intent. The expected label ends with today's date in
        // the year-month-day pattern, so the calibration and this check must fall on the same day.
        GlucoseCalibrationActivity reopened = CalibrationFlowTest.open(GlucoseCalibrationActivity.class, calibration.getIntent());
        assertEquals("(上次校准时间 " + new SimpleDateFormat("yyyy年MM月dd日").format(new Date()) + ")",
                ((TextView) reopened.findViewById(R.id.tv_time)).getText().toString());
    }
}
