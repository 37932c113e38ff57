/*
 * Drives the routine pulse-wave measurement against a local HTTP health server that is started
 * once for the class and shared by all its tests. Before each test a new account is logged in and
 * given a profile, Bluetooth and GPS are switched on, the location and Bluetooth permissions are
 * granted, and a bracelet is bound and reconnected. After each test the sample file property is
 * cleared. measure starts a measurement, advances the clock until the result screen is requested
 * and destroys the measuring screen. shown builds that result screen and lays out its indicator
 * list. The tests cover the path from the main screen, turning Bluetooth on, a changed sample
 * file, a glucose state, and stopped or pulseless measurements.
 */
package com.dorrotra.maiganapp.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.Replies;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.widget.MainBottomView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiBuilder;
import app.databinding.MainBottomBinding;
import app.order.BraceletLink;
import bracelet.BraceletServiceFactory;
import stubs.server.HealthCloudServer;

import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The routine measurement as a user takes it: the main screen's centre button offers the pulse
 * wave, the linked stand-in bracelet streams the samples of its file, the app has them calculated
 * and shows, keeps and lists the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MeasureRoutinePwActivityTest {
    /**
     * Incremented each time setup uses it, so every test logs in as a different account and finds
     * only its own records on the shared server.
     */
    private static long phone = 13700000901L;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets start choose a free port; the port it returns goes into the base address
        // every API call of the class uses.
        ApiBuilder.setServerAddress("http://127.0.0.1:" + HealthCloudServer.start(0) + "/");
    }

    @AfterClass
    public static void stopServer() {
        // Clears the address set above before the server stops, so nothing built afterwards points
        // at a stopped port.
        ApiBuilder.setServerAddress(null);
        HealthCloudServer.stop();
    }

    @Before
    public void loggedInAndPaired() {
        PersonalInfoEntity profile = new PersonalInfoEntity();
        // The account guid is the id returned by the login, so the profile belongs to the new
        // account.
        profile.setAccountGuid(Accounts.loggedIn(String.valueOf(phone++), "secret1"));
        profile.setSex(1);
        profile.setHeight(172f);
        profile.setWeight(68f);
        profile.setBirthday("1980-04-02");
        // Blocks until the server has answered setInfo, so the profile is stored before any
        // measurement starts.
        Replies.<NetResponseEntity<PersonalInfoEntity>>await(s -> Accounts.app().getPersonalInfoUseCase().setInfo(profile, s));
        // Bluetooth on, the GPS provider on and the four permissions granted give each test a
        // ready phone; the Bluetooth test turns the adapter off again and unbinds the bracelet
        // itself.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) Accounts.app().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(Accounts.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        // Binds the bracelet at BraceletLink's address under the name MG420, then reconnects
        // through the device manager so the link exists before any screen opens.
        new BraceletServiceFactory(Accounts.app()).create().bind(BraceletLink.address(), "MG420");
        Accounts.app().getDeviceManager().reconnect();
    }

    @After
    public void defaultSamples() {
        // Tests that read another sample file set this property; clearing it puts the next test
        // back on the default file.
        System.clearProperty("maigan.bracelet.samples");
    }

    /**
     * Builds a raw MotionEvent at view-local coordinates and dispatches it, because the selector
     * is driven here by touch positions rather than by performClick.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * The centre button, then the pulse wave on the selector it opens.
     */
    static ActivityController<MeasureRoutinePwActivity> openMeasurement(MainActivity main) {
        // The selector is the bottom view's second child; every position below is measured from
        // its bottom centre in dp, turned into pixels with the screen density.
        MainBottomView bottom = ((MainBottomBinding) main.binding).bottomView;
        View selector = bottom.getChildAt(1);
        float density = main.getResources().getDisplayMetrics().density;
        int width = selector.getWidth();
        int height = selector.getHeight();
        // A press and release 34 dp above the bottom edge opens the selector.
        touch(selector, MotionEvent.ACTION_DOWN, width / 2f, height - 34 * density);
        touch(selector, MotionEvent.ACTION_UP, width / 2f, height - 34 * density);
        // Advances the main looper clock 600 ms so delayed work started by the opening touch has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Draws the selector once into an off-screen ARGB bitmap before the second press.
        selector.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
        // A press 42 dp right of centre and 110 dp above the bottom chooses the pulse wave, which
        // must start MeasureRoutinePwActivity.
        touch(selector, MotionEvent.ACTION_DOWN, width / 2f + 42 * density, height - 110 * density);
        Intent measure = shadowOf(main).getNextStartedActivity();
        assertEquals(MeasureRoutinePwActivity.class.getName(), measure.getComponent().getClassName());
        // Returns the controller, not the activity, so callers can drive its lifecycle; measure
        // destroys it through this controller.
        return Robolectric.buildActivity(MeasureRoutinePwActivity.class, measure).setup();
    }

    /**
     * Starts the measurement and lets the bracelet stream until the result screen is opened; the
     * finished screen is then closed as the system would (a screen left open would take the next
     * measurement too).
     */
    private static Intent measure(ActivityController<MeasureRoutinePwActivity> screen) {
        MeasureRoutinePwActivity activity = screen.get();
        // Idles so setup work posted by the screen has run; the start button must be enabled
        // before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        View start = activity.findViewById(R.id.btn_start_stop);
        assertTrue(start.isEnabled());
        start.performClick();
        // Moves the main looper clock on 11 seconds so delayed steps of the measurement run, then
        // waits for the result screen request, which arrives asynchronously after the calculation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        awaitTrue(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // peekNextStartedActivity only inspected the intent; getNextStartedActivity takes it, so
        // it is not seen again.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeasurePwResultActivity.class.getName(), result.getComponent().getClassName());
        screen.pause().stop().destroy();
        return result;
    }

    /**
     * Rounds record.ps and record.pd and joins them with a slash, e.g. 119.6 and 79.4 give
     * "120/79"; the result list and the home tab are compared with this form.
     */
    private static String bp(PwDataEntity record) {
        return Math.round(record.ps) + "/" + Math.round(record.pd);
    }

    /**
     * Builds the result screen from the intent, waits until its indicator adapter has items, and
     * lays the list out 4000 px tall so rows further down, such as position 3, get view holders.
     */
    private static RecyclerView shown(Intent result) {
        MeasurePwResultActivity screen = Robolectric.buildActivity(MeasurePwResultActivity.class, result).setup().get();
        RecyclerView indicators = screen.findViewById(R.id.recycler_view);
        awaitTrue(() -> indicators.getAdapter().getItemCount() > 0);
        indicators.measure(0, 0);
        indicators.layout(0, 0, 1080, 4000);
        return indicators;
    }

    @Test
    public void theCentreButtonMeasuresTheBraceletsSamplesAndTheResultIsShownKeptAndListed() {
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        ActivityController<MeasureRoutinePwActivity> measurement = openMeasurement(main);
        // The main screen is paused and stopped while measuring, as it would be behind the
        // measurement screen; it is restarted later to show the new result.
        mainScreen.pause().stop();
        Intent result = measure(measurement);
        // The record is read from the destroyed screen's view model, which still holds it.
        PwDataEntity measured = measurement.get().viewModel.pwData;
        RecyclerView indicators = shown(result);
        assertEquals(bp(measured), ((TextView) indicators.findViewById(R.id.tv_value_bp)).getText().toString());
        // the mean arterial pressure lies between the diastolic and the systolic
        View map = indicators.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(main.getString(R.string.indicator_name_map), ((TextView) map.findViewById(R.id.tv_title)).getText().toString());
        float mean = Float.parseFloat(((TextView) map.findViewById(R.id.tv_value)).getText().toString());
        assertTrue(mean + " within " + bp(measured), measured.pd < mean && mean < measured.ps);

        // kept on the phone
        List<PwDataEntity> kept = new ArrayList<>();
        // The range 0 to Long.MAX_VALUE takes every record of the user; the observer appends each
        // emission, so the wait ends once any emission contains the measured id.
        Accounts.app().getDataUseCase().getPwDataFromDB(SaveUtils.getUserId(), 0, Long.MAX_VALUE).observeForever(kept::addAll);
        awaitTrue(() -> kept.stream().anyMatch(r -> r.id.equals(measured.id)));
        // back on the main screen, the home tab shows it as the server's latest and its history card lists it
        mainScreen.restart().resume();
        awaitTrue(() -> ((TextView) main.findViewById(R.id.home_txt_blood_center)).getText().toString().equals(bp(measured) + " mmHg"));
        main.findViewById(R.id.card_history).performClick();
        Intent history = shadowOf(main).getNextStartedActivity();
        HistoryPwRecordActivity records = Robolectric.buildActivity(HistoryPwRecordActivity.class, history).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_list);
        // the day's header and the new user's record (view models that earlier tests left open on the
        // one device event bus may have calculated the same samples again)
        awaitTrue(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
    }

    /**
     * With Bluetooth off and no bracelet bound, the panel offers to turn Bluetooth on; once the user
     * allows it and the adapter is on, it offers to bind a bracelet, which opens the pairing.
     */
    @Test
    public void onceBluetoothIsTurnedOnThePanelOffersToBindABracelet() {
        // Undoes the setup's binding and turns the adapter off, and declares the BLE feature on
        // the package manager before the screen is built.
        new BraceletServiceFactory(Accounts.app()).create().unbind();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        shadowOf(Accounts.app().getPackageManager()).setSystemFeature("android.hardware.bluetooth_le", true);
        MeasureRoutinePwActivity activity = Robolectric.buildActivity(MeasureRoutinePwActivity.class,
                MeasureRoutinePwActivity.createIntent(Accounts.app())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View open = activity.findViewById(R.id.btn_open_bluetooth);
        View bond = activity.findViewById(R.id.btn_bond);
        // isShown is true only if the view and each of its ancestors are visible, so it reflects
        // which button the panel offers.
        assertTrue(open.isShown());
        assertFalse(bond.isShown());
        open.performClick();
        ShadowActivity.IntentForResult request = null;
        // Drains every intent started for a result and keeps the last, which must be the Bluetooth
        // enable request.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            request = next;
        }
        // request would be null if no intent had been started for a result, and this line would
        // then throw.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());

        shadowOf(adapter).setEnabled(true);
        // The adapter is turned on first, then both the state broadcast and the granted activity
        // result are delivered, so the screen sees Bluetooth on through either path.
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(open.isShown());
        assertTrue(bond.isShown());
        // The bond button must start BraceletPairActivity.
        bond.performClick();
        assertEquals(BraceletPairActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Another file gives another result: every second sample of the shipped one is a pulse twice
     * as fast.
     */
    @Test
    public void anotherSampleFileGivesAnotherResult() throws Exception {
        ActivityController<MeasureRoutinePwActivity> first = Robolectric.buildActivity(MeasureRoutinePwActivity.class,
                MeasureRoutinePwActivity.createIntent(Accounts.app())).setup();
        measure(first);
        PwDataEntity firstResult = first.get().viewModel.pwData;
        // The path is relative to the working directory of the test run. Keeping every second line
        // plays the same pulse in half as many samples, so it comes out twice as fast.
        List<String> lines = Files.readAllLines(Paths.get("stubs/java/app/order/pulse-wave.txt"));
        List<String> faster = new ArrayList<>();
        for (int i = 0; i < lines.size(); i += 2) {
            faster.add(lines.get(i));
        }
        File file = File.createTempFile("pulse", ".txt");
        Files.write(file.toPath(), faster);
        // Set only after the first screen has measured, so the second screen built below is the
        // one that streams the new file; @After clears it.
        System.setProperty("maigan.bracelet.samples", file.getPath());
        ActivityController<MeasureRoutinePwActivity> second = Robolectric.buildActivity(MeasureRoutinePwActivity.class,
                MeasureRoutinePwActivity.createIntent(Accounts.app())).setup();
        measure(second);
        // hr must be 72 within 2 for the default file and 144 within 4 for the halved one, double
        // the value with double the margin; the bp strings must differ too.
        assertEquals(72, firstResult.hr, 2);
        assertEquals(144, second.get().viewModel.pwData.hr, 4);
        assertNotEquals(bp(firstResult), bp(second.get().viewModel.pwData));
    }

    /**
     * With the glucose service, the glucose state picked before measuring shows on the result, whose
     * glucose feedback opens the remark screen on the glucose mark alone; without it there is none.
     */
    @Test
    public void aGlucoseStatePickedBeforeMeasuringShowsOnTheResultWithItsFeedback() {
        // Glucose authorization is switched on before the screen is built and switched off at the
        // end, before the second check.
        SaveUtils.setBloodGlucoseAuthorized(true);
        ActivityController<MeasureRoutinePwActivity> screen = Robolectric.buildActivity(MeasureRoutinePwActivity.class,
                MeasureRoutinePwActivity.createIntent(Accounts.app())).setup();
        screen.get().findViewById(R.id.btn_sugar_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.radiobutton1).performClick();
        Intent result = measure(screen);
        RecyclerView indicators = shown(result);
        assertEquals("FBG", ((TextView) indicators.findViewById(R.id.tv_glucose_status)).getText().toString());
        indicators.findViewById(R.id.btn_feedback).performClick();
        // The indicator list's context is the result activity, from which the feedback click
        // started the remark screen.
        Intent remark = shadowOf((MeasurePwResultActivity) indicators.getContext()).getNextStartedActivity();
        MeasurePwResultRemarkActivity mark = Robolectric.buildActivity(MeasurePwResultRemarkActivity.class, remark).setup().get();
        // The remark screen shows the glucose section and hides the comment section.
        assertEquals(View.VISIBLE, mark.findViewById(R.id.layout_glucose).getVisibility());
        assertEquals(View.GONE, mark.findViewById(R.id.layout_comment).getVisibility());

        SaveUtils.setBloodGlucoseAuthorized(false);
        // With authorization off, a new result screen built from the same intent hides the
        // feedback button.
        assertEquals(View.GONE, shown(result).findViewById(R.id.btn_feedback).getVisibility());
    }

    /**
     * Stopped half-way the measurement gives no result; samples without a pulse get the server's
     * refusal in the calculation error dialog.
     */
    @Test
    public void aStoppedMeasurementGivesNoResultAndSamplesWithoutAPulseAreRefused() throws Exception {
        MeasureRoutinePwActivity activity = Robolectric.buildActivity(MeasureRoutinePwActivity.class,
                MeasureRoutinePwActivity.createIntent(Accounts.app())).setup().get();
        View button = activity.findViewById(R.id.btn_start_stop);
        button.performClick();
        // Three seconds in, the view model must still report a measurement running; the second
        // click then stops it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.viewModel.measuring.get());
        button.performClick();
        // Even after 11 more seconds nothing is started, and the button is back on its start
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.start), ((TextView) button).getText().toString());

        File flat = File.createTempFile("flat", ".txt");
        // 1280 identical lines of 2048 make a sample file with no pulse in it.
        Files.write(flat.toPath(), java.util.Collections.nCopies(1280, "2048"));
        System.setProperty("maigan.bracelet.samples", flat.getPath());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // The error message starts empty and is set when the calculation reply comes back, so the
        // test waits for it before comparing the text and the dialog.
        awaitTrue(() -> !activity.viewModel.errorMessage.get().isEmpty());
        assertEquals("no pulse found in the samples: measure again", activity.viewModel.errorMessage.get());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
