/*
 * Runs NetJobService's background jobs end to end under Robolectric. Each test prepares data
 * through the app's use cases, hands an intent to the service, then checks what the job left in
 * the database, in local settings, or on the server. pulseWave supplies the samples for
 * calculateData, run blocks until the job has ended, and firstValue waits for a LiveData query to
 * deliver. The time-zone test instead opens the history screen under a shifted default zone,
 * restores the zone, and runs whichever service the zone-change broadcast started.
 */
package com.dorrotra.maiganapp.service;

import android.content.Intent;
import android.os.Looper;
import android.text.format.DateFormat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;


import com.dorrotra.domain.entity.AppConfigModel;
import com.dorrotra.domain.entity.UserInfo;
import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.entity.net.response.WeeklyReportResponseEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.Replies;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.domain.room.PwDatabase;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.CalibrationFlowTest;
import com.dorrotra.maiganapp.activity.HistoryPwRecordActivity;
import com.dorrotra.maiganapp.fragment.HistoryHealthListFragment;
import com.dorrotra.maiganapp.viewmodel.PwDayViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.HealthCloudServer;

import static com.dorrotra.domain.interactor.Accounts.app;
import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The background jobs, run through the service against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class NetJobServiceTest extends ServerStandInTest {

    /**
     * Handles the intent off the main thread, as the service's own worker thread does.
     */
    private static void run(Intent intent) throws InterruptedException {
        // setupService creates the service and calls its onCreate, so it has a context;
        // onHandleIntent is then called directly instead of going through startService.
        NetJobService service = Robolectric.setupService(NetJobService.class);
        // A separate thread keeps the job off the main looper.
        Thread worker = new Thread(() -> service.onHandleIntent(intent));
        worker.start();
        // Joining makes run return only after onHandleIntent has returned, so the asserts that
        // follow see what the job wrote before it finished.
        worker.join();
    }

    /**
     * A pulse wave of 75 beats a minute, sampled 128 times a second for 10 seconds.
     */
    private static List<Object> pulseWave() {
        List<Object> samples = new ArrayList<>();
        for (int i = 0; i < 1280; i++) {
            // i / 128 turns the sample index into seconds, and 1.25 Hz times 60 is 75 beats a
            // minute; the values swing between 1400 and 2600 around 2000 and are truncated to int,
            // so i = 0 gives 2000.
            samples.add((int) (2000 + 600 * Math.sin(2 * Math.PI * 1.25 * i / 128)));
        }
        return samples;
    }

    /**
     * The first value the LiveData of a database query gives.
     */
    private static <T> T firstValue(LiveData<T> data) {
        // The observer is kept in an AtomicReference because the value may be set while this
        // thread is polling.
        AtomicReference<T> seen = new AtomicReference<>();
        data.observeForever(seen::set);
        long end = System.currentTimeMillis() + 10_000;
        // Values posted to a LiveData reach observers only when the main looper runs, so the loop
        // idles it and yields until a non-null value arrives or 10 seconds pass.
        while (seen.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // A null here means nothing arrived within the 10 seconds.
        assertNotNull(seen.get());
        return seen.get();
    }

    @Test
    public void syncJobKeepsTheMeasurementsOfTheServer() throws InterruptedException {
        // loggedIn returns the account id, which the stored rows are keyed by.
        String userId = Accounts.loggedIn("13700000004", "secret");
        // The server computes a result from the samples; its measure guid and first bean value are
        // what the sync job must later store locally.
        PwDataResponseEntity measured = Replies.<NetResponseEntity<PwDataResponseEntity>>await(
                s -> app().getDataUseCase().calculateData(pulseWave(), System.currentTimeMillis(), 1, 175, 70, 40,
                        0, "M1", "1.0", "00:11:22:33:44:55", s)).getData();

        // Once the job has run, the asserts below expect the server's measurement in the local
        // database.
        run(NetJobService.createIntent(app(), 14));

        // The range from 0 to one millisecond past now covers every record made so far, and the
        // extra millisecond still covers a record timed at this instant if the upper bound is
        // exclusive.
        List<PwDataEntity> kept = firstValue(PwDatabase.Companion.getInstance(app()).pwDataDao()
                .getPwDataOfDay(userId, 0, System.currentTimeMillis() + 1));
        // Exactly one row means the sync stored the measurement once, not once per run or per
        // source.
        assertEquals(1, kept.size());
        assertEquals(measured.getMeasureGuid(), kept.get(0).id);
        // hr must equal the first bean's value exactly, with a tolerance of zero.
        assertEquals(measured.getBean(0).getValue(), kept.get(0).hr, 0f);
    }

    @Test
    public void rawDataDownloadKeepsTheMeasuredSamples() throws InterruptedException {
        Accounts.loggedIn("13700000001", "secret");
        List<Object> samples = pulseWave();
        PwDataResponseEntity result = Replies.<NetResponseEntity<PwDataResponseEntity>>await(
                s -> app().getDataUseCase().calculateData(samples, System.currentTimeMillis(), 1, 175, 70, 40,
                        0, "M1", "1.0", "00:11:22:33:44:55", s)).getData();
        // The raw data file id names the uploaded samples on the server; the download job receives
        // it as EXTRA_ID and the database keys the rows by it.
        String fileId = result.getRawDataFileId();

        run(new Intent(app(), NetJobService.class)
                .setAction(NetJobService.ACTION_DOWNLOAD_RAW_DATA).putExtra(NetJobService.EXTRA_ID, fileId));

        // getRawData returns the stored samples as floats.
        List<Float> kept = firstValue(PwDatabase.Companion.getInstance(app()).pwDataDao().getRawData(fileId)).getDataList();
        assertEquals(samples.size(), kept.size());
        // Sample 100 is (int)(2000 + 600 * sin(2π * 0.9765625)) = (int)1911.96 = 1911, and it must
        // come back as exactly 1911.0f.
        assertEquals(((Integer) samples.get(100)).floatValue(), kept.get(100), 0f);
    }

    @Test
    public void syncUserKeepsTheLoggedInUsersProfile() throws InterruptedException {
        String userId = Accounts.loggedIn("13700000002", "secret");
        PersonalInfoEntity profile = new PersonalInfoEntity();
        profile.setAccountGuid(userId);
        profile.setDisplayName("Wen");
        profile.setSex(1);
        profile.setHeight(180f);
        profile.setWeight(75f);
        profile.setBirthday("1990-01-01");
        // The profile is written to the server only; the assert below confirms that the local copy
        // is still incomplete, so any change after run comes from the job.
        Replies.<NetResponseEntity<PersonalInfoEntity>>await(s -> app().getPersonalInfoUseCase().setInfo(profile, s));
        assertFalse(UserInfo.getLocalUserInfo(app()).isComplete());

        run(new Intent(app(), NetJobService.class)
                .setAction(NetJobService.ACTION_SYNC_USER).putExtra(NetJobService.EXTRA_ID, userId));

        // The local user info is read again after the job rather than reusing an earlier object.
        UserInfo kept = UserInfo.getLocalUserInfo(app());
        assertTrue(kept.isComplete());
        assertEquals("Wen", kept.getName());
        assertEquals(1, kept.getAlgrithomSex());
    }

    @Test
    public void appConfigJobKeepsTheServersSettings() throws InterruptedException {
        // The two settings are put on the server before the job, so the values checked below can
        // only have come from it.
        HealthCloudServer.setAppConfig("app", "appUrl", "https://cdn.example/app/maigan-12.apk");
        HealthCloudServer.setAppConfig("app", "version", "12");

        run(NetJobService.createIntent(app(), 1));

        assertEquals("https://cdn.example/app/maigan-12.apk", AppConfigModel.getAppUrl(app()));
        // The version arrives as the string "12" and is read back as the int 12.
        assertEquals(12, AppConfigModel.getVersion(app()));
    }

    @Test
    public void reportOpenedIsMarkedRead() throws InterruptedException {
        String userId = Accounts.loggedIn("13700000003", "secret");
        // A measurement is made before the reports are fetched; the test relies on the list then
        // having a first entry, and get(0) fails if it is empty.
        Replies.<NetResponseEntity<PwDataResponseEntity>>await(
                s -> app().getDataUseCase().calculateData(pulseWave(), System.currentTimeMillis(), 1, 175, 70, 40,
                        0, "M1", "1.0", "00:11:22:33:44:55", s));
        WeeklyReportResponseEntity report = Replies.<NetResponseEntity<List<WeeklyReportResponseEntity>>>await(
                s -> app().getWeeklyReportUseCase().getWeeklyReportList(userId, s)).getData().get(0);
        // The report starts unread (0), so a 1 afterwards can only come from the job.
        assertEquals(0, report.getIsRead());

        run(new Intent(app(), NetJobService.class)
                .setAction(NetJobService.ACTION_MARK_REPORT_READ).putExtra(NetJobService.EXTRA_ID, report.getWeekReportGuid()));

        // The read state is fetched from the server again, which shows that the job sent the
        // change there and did not only mark a local copy.
        assertEquals(1, Replies.<NetResponseEntity<List<WeeklyReportResponseEntity>>>await(
                s -> app().getWeeklyReportUseCase().getWeeklyReportList(userId, s)).getData().get(0).getIsRead());
    }

    @Test
    public void aTimeZoneChangeMovesTheHistoryDaysIntoTheNewZone() throws InterruptedException {
        // The new zone is the machine's own, which the database's local time follows; the two
        // measurements lie either side of midnight in a zone eight hours away, on one day at home.
        TimeZone home = TimeZone.getDefault();
        // The away zone is always eight hours from home: 8 hours are added to a negative offset
        // and taken from any other, so home +8 h gives 0 and home −5 h gives +3 h, both inside the
        // real range of zone offsets; SimpleTimeZone has no daylight saving.
        TimeZone.setDefault(new SimpleTimeZone(home.getRawOffset() + (home.getRawOffset() < 0 ? 8 : -8) * 3_600_000, "away"));
        try {
            String user = Accounts.loggedIn("13700000005", "secret");
            // Calendar.getInstance now uses the away zone, so this is midnight in that zone on the
            // 16th of the previous month; seconds and milliseconds keep their current values,
            // which makes no difference with records 30 minutes on either side.
            Calendar midnight = Calendar.getInstance();
            midnight.add(Calendar.MONTH, -1);
            midnight.set(Calendar.DAY_OF_MONTH, 16);
            midnight.set(Calendar.HOUR_OF_DAY, 0);
            midnight.set(Calendar.MINUTE, 0);
            // 1,800,000 ms is 30 minutes, so the two records fall on the 15th and the 16th in the
            // away zone. At home, eight hours off, both land on one day: from 07:30 to 08:30, or
            // from 15:30 to 16:30.
            Accounts.measured(midnight.getTimeInMillis() - 1_800_000);
            Accounts.measured(midnight.getTimeInMillis() + 1_800_000);
            // The history screen opens on that instant, so it shows the month that holds both
            // records.
            HistoryPwRecordActivity history = CalibrationFlowTest.open(HistoryPwRecordActivity.class,
                    HistoryPwRecordActivity.newIntent(app(), user, true, midnight.getTimeInMillis()));
            awaitTrue(() -> history.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HistoryHealthListFragment);
            // The days the calendar marks.
            LiveData<List<Calendar>> marked = new ViewModelProvider(history.getSupportFragmentManager()
                    .findFragmentById(R.id.container)).get(PwDayViewModel.class).dayList;
            // Two marked days confirm that the screen grouped the records in the away zone before
            // the switch.
            awaitTrue(() -> marked.getValue() != null && marked.getValue().size() == 2);
            // The screen's month syncs, which store the records again, are let end first.
            long synced = System.currentTimeMillis() + 1000;
            awaitTrue(() -> System.currentTimeMillis() > synced);

            // The home zone is restored before the broadcast, so the receiver and the job it
            // starts both see the new zone.
            TimeZone.setDefault(home);
            // Clearing the started services makes getNextStartedService return the one the
            // broadcast starts, not one started earlier by the screen.
            shadowOf(app()).clearStartedServices();
            app().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            // The broadcast is delivered only when the main looper runs, and its receiver starts
            // the service.
            shadowOf(Looper.getMainLooper()).idle();
            run(shadowOf(app()).getNextStartedService());

            // Once the job has regrouped the records in the home zone, the same LiveData shows a
            // single day.
            awaitTrue(() -> marked.getValue().size() == 1);
            // The date is formatted in the home zone again, so it is the home-zone day of the away
            // midnight, which is the day both records share.
            assertEquals(DateFormat.format("yyyy-MM-dd", midnight.getTimeInMillis()).toString(),
                    DateFormat.format("yyyy-MM-dd", marked.getValue().get(0)).toString());
        } finally {
            // The default zone is JVM-wide, so it is restored in finally even when an assert
            // fails, keeping the shifted zone out of later tests.
            TimeZone.setDefault(home);
            // closeAll ends the screens the test opened, whatever the outcome.
            CalibrationFlowTest.closeAll();
        }
    }
}
