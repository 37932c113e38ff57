/*
 * Robolectric tests of the abnormal-records screen against the test server. measure sends a
 * synthetic pulse wave to the server's calculation and maps the reply to a PwDataEntity, at builds
 * the times, and confirmDelete confirms the screen's delete dialog. One test lists, opens and
 * deletes the only abnormal record of two measurements, and the other checks the toast shown when
 * the server cannot be reached.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.Replies;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.api.ApiBuilder;
import stubs.server.HealthCloudServer;


import static com.dorrotra.domain.interactor.Accounts.app;
import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The abnormal records of a user: only the measurements beyond the server's default thresholds
 * (systolic 90-139, diastolic 60-89) are listed; one opens its result and is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ExceptionRecordActivityTest extends ServerStandInTest {

    /** A pulse wave of 75 beats a minute, 12 s at 128 samples a second. */
    private static List<Object> pulseWave() {
        // 128 × 12 = 1536 samples of a sine at 1.25 Hz (1.25 × 60 = 75 beats a minute), swinging
        // 800 either side of 2000, so the values run from 1200 to 2800.
        List<Object> samples = new ArrayList<>();
        for (int i = 0; i < 128 * 12; i++) {
            samples.add(2000 + 800 * Math.sin(2 * Math.PI * 1.25 * i / 128.0));
        }
        return samples;
    }

    /** Measures on the server at the time; the server's result grows with the age given. */
    public static PwDataEntity measure(String user, long time, int age) {
        // Blocks until calculateData answers through the callback s. The same wave is sent every
        // time, so only the time and the age change the result.
        NetResponseEntity<PwDataResponseEntity> reply = Replies.<NetResponseEntity<PwDataResponseEntity>>await(
                s -> app().getDataUseCase().calculateData(pulseWave(), time, 1, 170, 65, age, 0, "B1", "1.0", "00:11:22:33:44:55", s));
        // A code other than 0 fails the test with the server's message.
        assertEquals(reply.getMessage(), 0, reply.getCode());
        // Maps the server's answer to a local record owned by user.
        return PwDataEntity.Companion.mapper(user, reply.getData());
    }

    /** The hour of this day, the given number of months back. */
    public static long at(int monthsAgo, int hour) {
        // Seconds and milliseconds keep the current time's values. For example, at(0, 7) is today
        // at 07:00 plus the current seconds. Going back a month from the 31st lands on the last
        // day of the shorter month.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -monthsAgo);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Confirms the delete dialog that the screen shows.
     */
    public static void confirmDelete(FragmentActivity activity) {
        // Waits for the dialog tagged "delete", then clicks its delete button.
        awaitTrue(() -> activity.getSupportFragmentManager().findFragmentByTag("delete") != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("delete"))
                .getDialog().findViewById(R.id.btn_delete).performClick();
    }

    @Test
    public void onlyTheRecordBeyondTheThresholdsIsListedOpenedAndDeleted() throws Exception {
        String user = Accounts.loggedIn("13900001803", "secret");
        // Age 40 at 07:00 and age 100 at 08:00. Only the second result is expected outside the
        // thresholds, so the list should hold one item.
        measure(user, at(0, 7), 40);
        PwDataEntity high = measure(user, at(0, 8), 100);
        ExceptionRecordActivity activity = Robolectric.buildActivity(ExceptionRecordActivity.class,
                ExceptionRecordActivity.newIntent(app(), user)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        awaitTrue(() -> list.getAdapter().getItemCount() == 1);
        // Without measure and layout the RecyclerView creates no child rows, and getChildAt(0)
        // would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView bp = list.getChildAt(0).findViewById(R.id.tv_bp_value);
        // The row shows systolic/diastolic rounded, such as "150/95" for 149.6 and 95.2.
        assertEquals(Math.round(high.ps) + "/" + Math.round(high.pd), bp.getText().toString());

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeasurePwResultActivity.class.getName(), opened.getComponent().getClassName());
        // A long click raises the delete dialog, and confirming it removes the record. The list
        // then empties and layout_refresh is hidden.
        list.getChildAt(0).performLongClick();
        confirmDelete(activity);
        awaitTrue(() -> list.getAdapter().getItemCount() == 0
                && activity.findViewById(R.id.layout_refresh).getVisibility() == View.GONE);
    }

    @Test
    public void recordsThatCannotBeFetchedSayTheNetworkFailed() {
        String user = Accounts.loggedIn("13900001804", "secret");
        // Points the API at port 1 on the local host, so fetching the records fails. The finally
        // block restores the address for later tests.
        ApiBuilder.setServerAddress("http://127.0.0.1:1/");
        try {
            Robolectric.buildActivity(ExceptionRecordActivity.class, ExceptionRecordActivity.newIntent(app(), user)).setup();
            awaitTrue(() -> app().getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiBuilder.setServerAddress(HealthCloudServer.baseUrl());
        }
    }
}
