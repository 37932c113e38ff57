package com.dorrotra.domain.interactor;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;


import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.entity.database.RawPwEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.room.PwDataDao;
import com.dorrotra.domain.room.PwDatabase;
import com.dorrotra.maiganapp.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import rx.Completable;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static com.dorrotra.domain.interactor.Accounts.app;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pulse-wave measurements kept on the phone: saved, read back and removed through the data use
 * case, and filled month by month from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PwStoreTest extends ServerStandInTest {

    /**
     * Waits until the live query delivers a value that passes the check, and returns it.
     */
    static <T> T awaitValue(LiveData<T> data, Predicate<T> check) {
        // Holds the latest value the query delivered; the observer replaces it on every delivery,
        // so only the newest value is checked.
        AtomicReference<T> last = new AtomicReference<>();
        Observer<T> observer = last::set;
        // observeForever keeps the query active without a lifecycle owner; the finally block
        // detaches it, even when the wait fails, so it does not go on observing after this call.
        data.observeForever(observer);
        try {
            long end = System.currentTimeMillis() + 10_000;
            while (System.currentTimeMillis() < end) {
                // LiveData delivers on the main thread, and under Robolectric posted work there
                // runs only when the main looper is idled, so each turn drains it before reading.
                shadowOf(Looper.getMainLooper()).idle();
                T value = last.get();
                // Stays null until the first delivery; a value that fails the check, such as a
                // list read before every background save landed, is skipped and the loop polls
                // again.
                if (value != null && check.test(value)) {
                    return value;
                }
                Thread.yield();
            }
            // Reports the last value seen, or null if nothing came, so a timeout shows how far the
            // query got.
            throw new AssertionError("the query gave " + last.get());
        } finally {
            data.removeObserver(observer);
        }
    }

    static void awaitCompletion(Completable completable) {
        // RxJava 1's Completable.get subscribes, blocks until it terminates and returns its error,
        // or null on completion.
        Throwable error = completable.get();
        if (error != null) {
            throw new AssertionError("the sync failed", error);
        }
    }

    /**
     * Epoch milliseconds of the given hour on the day daysAgo before today, in the default time
     * zone; a negative count goes forward, so at(-1, 0) is the coming midnight and at(0, 0)
     * today's.
     */
    static long at(int daysAgo, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -daysAgo);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    static long monthStart(int monthsAgo) {
        Calendar calendar = Calendar.getInstance();
        // Starting from today's midnight leaves hour to millisecond at zero, so the result is
        // exactly the first instant of a month.
        calendar.setTimeInMillis(at(0, 0));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Day 1 is set before moving, so the move never clamps a day such as the 31st;
        // monthStart(-1) is the start of next month, making [monthStart(0), monthStart(-1)) the
        // current month.
        calendar.add(Calendar.MONTH, -monthsAgo);
        return calendar.getTimeInMillis();
    }

    private static PwDataEntity measurement(String id, String userId, long time, float ps, int psScore) {
        PwDataEntity entity = new PwDataEntity(id);
        entity.userId = userId;
        entity.time = time;
        entity.ps = ps;
        entity.psScore = psScore;
        // Called once time is set; the test later looks up the saved row's date field in the list
        // of stored days.
        entity.updateDate();
        return entity;
    }

    /**
     * Keeps the list's order, so comparing ids checks both which rows came back and in what order.
     */
    private static List<String> ids(List<PwDataEntity> list) {
        List<String> ids = new ArrayList<>();
        for (PwDataEntity entity : list) {
            ids.add(entity.id);
        }
        return ids;
    }

    /** A pulse wave of 75 beats a minute, 12 s at 128 samples a second. */
    private static List<Object> pulseWave() {
        List<Object> samples = new ArrayList<>();
        // 128 × 12 = 1536 samples; 1.25 cycles a second is 75 a minute, and values swing between
        // 1200 and 2800.
        for (int i = 0; i < 128 * 12; i++) {
            samples.add(2000 + 800 * Math.sin(2 * Math.PI * 1.25 * i / 128.0));
        }
        return samples;
    }

    private static PwDataResponseEntity measureOnServer(long time) {
        NetResponseEntity<PwDataResponseEntity> reply = Replies.<NetResponseEntity<PwDataResponseEntity>>await(
                s -> app().getDataUseCase().calculateData(pulseWave(), time, 1, 170, 65, 40, 0, "B1", "1.0", "00:11:22:33:44:55", s));
        // The reply's message is the failure text when the code is not 0.
        assertEquals(reply.getMessage(), 0, reply.getCode());
        return reply.getData();
    }

    @Test
    public void savedMeasurementIsReadBackByDayAverageAndLatestThenRemoved() {
        DataUseCase data = app().getDataUseCase();
        String user = "local-user";
        long dayStart = at(1, 0);
        long dayEnd = at(0, 0);
        // Two days ago, yesterday twice and exactly today's midnight: the last sits on the end of
        // yesterday's range to show that end is excluded.
        data.savePwDataToDB(measurement("earlier-day", user, at(2, 9), 100, 70));
        data.savePwDataToDB(measurement("morning", user, at(1, 10), 120, 80));
        data.savePwDataToDB(measurement("noon", user, at(1, 12), 130, 85));
        data.savePwDataToDB(measurement("next-midnight", user, dayEnd, 140, 90));

        // Waits for at least two rows, because the saves are still being written in the background
        // when the query starts.
        List<PwDataEntity> day = awaitValue(data.getPwDataFromDB(user, dayStart, dayEnd), list -> list.size() >= 2);
        assertEquals("the day's, newest first; the next midnight belongs to the next day",
                Arrays.asList("noon", "morning"), ids(day));

        List<PwDataEntity> average = awaitValue(data.getAvgPwDataFromDB(user, dayStart, dayEnd), list -> !list.isEmpty());
        assertEquals(1, average.size());
        // Only morning and noon fall in the day: ps (120 + 130) / 2 = 125, psScore (80 + 85) / 2 =
        // 82.5 kept as 82, and the average row is stamped with the day's start.
        assertEquals(125f, average.get(0).ps, 0.001f);
        assertEquals(82, average.get(0).psScore);
        assertEquals(dayStart, average.get(0).time);

        // The saves are written one after another in the background: the last one may come after the day's query.
        List<PwDataEntity> latest = awaitValue(data.getLatestDataOfDayFromDB(user), list -> !list.isEmpty() && list.get(0).time >= dayEnd);
        assertEquals(Arrays.asList("next-midnight"), ids(latest));

        // Three distinct days: two days ago, yesterday and today, the last holding only
        // next-midnight.
        List<String> days = awaitValue(data.getPwDayOfDataFromDB(user), list -> list.size() == 3);
        assertTrue(days.contains(day.get(0).date));

        // The first row of the day is noon, since the list is newest first, so morning alone is
        // left.
        data.removeDataFromDB(day.get(0));
        assertEquals(Arrays.asList("morning"),
                ids(awaitValue(data.getPwDataFromDB(user, dayStart, dayEnd), list -> list.size() == 1)));
    }

    @Test
    public void storedRawWaveIsReadBackAsSamples() {
        // The raw wave goes in straight through the DAO; Room refuses queries on the main thread
        // by default, so the insert runs on the io scheduler and is awaited.
        PwDataDao dao = PwDatabase.Companion.getInstance(app()).pwDataDao();
        awaitCompletion(Completable.fromAction(
                () -> dao.insertRawPwData(RawPwEntity.Companion.map("wave-1", Arrays.asList(1.5f, 2f, -3f))))
                .subscribeOn(Schedulers.io()));

        // Any value is accepted, since the insert finished before the query was made.
        RawPwEntity raw = awaitValue(app().getDataUseCase().getRawData("wave-1"), value -> true);
        // The floats come back in their order, the negative one included.
        assertEquals(Arrays.asList(1.5f, 2f, -3f), raw.getDataList());
    }

    @Test
    public void monthSyncFillsTheStoreFromTheServer() {
        String user = Accounts.loggedIn("13900000101", "secret-101");
        DataUseCase data = app().getDataUseCase();
        PwDataResponseEntity measured = measureOnServer(at(0, 8));

        // One sync over the current month, from its first day to the first of next month.
        awaitCompletion(data.syncPwDataByMonth(user, monthStart(0), monthStart(-1)));

        List<PwDataEntity> stored = awaitValue(data.getPwDataFromDB(user, at(0, 0), at(-1, 0)), list -> !list.isEmpty());
        // The stored row takes its id and raw-data file id from the server's measurement, and a
        // positive ps shows a computed value was copied.
        assertEquals(measured.getMeasureGuid(), stored.get(0).id);
        assertEquals(user, stored.get(0).userId);
        assertEquals(measured.getRawDataFileId(), stored.get(0).rawDataFileId);
        assertTrue(stored.get(0).ps > 0);
    }

    @Test
    public void onlyTheMonthStillRunningIsFetchedAgain() {
        String user = Accounts.loggedIn("13900000102", "secret-102");
        DataUseCase data = app().getDataUseCase();
        // Three days into last month, well inside its range.
        long lastMonthDay = monthStart(1) + 3 * 86_400_000L;
        measureOnServer(lastMonthDay);
        measureOnServer(at(0, 8));
        awaitCompletion(data.syncPwDataByMonth(user, monthStart(1), monthStart(-1)));

        // One more measurement in each month after the first sync: an hour after the last-month
        // one, and at 9:00 today.
        measureOnServer(lastMonthDay + 3_600_000L);
        measureOnServer(at(0, 9));
        awaitCompletion(data.syncPwDataByMonth(user, monthStart(1), monthStart(-1)));

        assertEquals("last month was complete and is not asked for again", 1,
                awaitValue(data.getPwDataFromDB(user, monthStart(1), monthStart(0)), list -> !list.isEmpty()).size());
        assertEquals(2, awaitValue(data.getPwDataFromDB(user, monthStart(0), monthStart(-1)), list -> list.size() == 2).size());
    }
}
