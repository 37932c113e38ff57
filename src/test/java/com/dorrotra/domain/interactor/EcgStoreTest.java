/*
 * Puts ECG recordings on the server through EcgApi as a logged-in user, syncs them into the local
 * database with EcgUseCase, reads them back by day and removes one. The awaitValue helper waits
 * for a query result that meets a condition, so each check waits for the database to reach the
 * state it tests.
 */
package com.dorrotra.domain.interactor;

import app.api.ApiBuilder;
import app.api.EcgApi;

import com.dorrotra.domain.entity.database.EcgDataEntity;
import com.dorrotra.domain.entity.net.request.SaveEcgRequestEntity;
import com.dorrotra.domain.entity.net.response.EcgResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.maiganapp.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;


import static com.dorrotra.domain.interactor.Accounts.app;
import static com.dorrotra.domain.interactor.PwStoreTest.at;
import static com.dorrotra.domain.interactor.PwStoreTest.awaitCompletion;
import static com.dorrotra.domain.interactor.PwStoreTest.awaitValue;
import static com.dorrotra.domain.interactor.PwStoreTest.monthStart;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The ECG recordings kept on the phone: fetched from the server stand-in by month, read back by day
 * and removed through the ECG use case.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class EcgStoreTest extends ServerStandInTest {

    /** An ECG of 60 beats a minute, 6 s at 250 samples a second. */
    private static EcgResponseEntity recordOnServer(String user, long time) {
        // 250 × 6 = 1500 samples. i % 250 < 10 makes the first 10 of each 250 a 1.2 peak and the
        // rest 0.1, which gives one peak per second.
        Float[] samples = new Float[250 * 6];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = i % 250 < 10 ? 1.2f : 0.1f;
        }
        return recordOnServer(user, time, samples);
    }

    private static EcgResponseEntity recordOnServer(String user, long time, Float[] samples) {
        // Built directly with the saved token, so the recording is stored for the logged-in
        // account.
        EcgApi api = new ApiBuilder().addToken(true).baseUrl("https://api.healthapp.example/").context(app()).create(EcgApi.class);
        // toBlocking().single() waits for the one reply before the checks.
        NetResponseEntity<EcgResponseEntity> reply = api.saveEcg(new SaveEcgRequestEntity(user, time, 250f, Arrays.asList(samples)))
                .toBlocking().single();
        assertEquals(reply.getMessage(), 0, reply.getCode());
        return reply.getData();
    }

    @Test
    public void recordingIsFetchedByMonthReadBackByDayAndRemoved() {
        String user = Accounts.loggedIn("13900000201", "secret-201");
        EcgUseCase ecg = app().getEcgUseCase();
        // Two recordings, which the two-day list below shows fall on different days.
        EcgResponseEntity recorded = recordOnServer(user, at(0, 7));
        recordOnServer(user, at(1, 7));

        awaitCompletion(ecg.syncEcgDataByMonth(user, monthStart(1), monthStart(-1)));

        String today = new SimpleDateFormat(EcgDataEntity.DATE_FORMAT, Locale.getDefault()).format(at(0, 7));
        // Waits until both days are listed, then checks their order.
        List<String> days = awaitValue(ecg.getEcgDayOfDataFromDB(user), list -> list.size() == 2);
        assertEquals("newest first", today, days.get(0));

        // This range holds only the first recording.
        List<EcgDataEntity> day = awaitValue(ecg.getEcgDataFromDB(user, at(0, 0), at(-1, 0)), list -> !list.isEmpty());
        assertEquals(1, day.size());
        assertEquals(recorded.getMeasureGuid(), day.get(0).id);
        assertEquals(today, day.get(0).date);
        assertEquals("the first two values the server keeps are no samples", 250 * 6 - 2, day.get(0).getEcgData().length);
        // After the two dropped values, samples 2 to 4 still lie inside the first 10 peak samples,
        // so all three read 1.2.
        assertArrayEquals(new float[]{1.2f, 1.2f, 1.2f}, Arrays.copyOf(day.get(0).getEcgData(), 3), 0f);

        ecg.removeDataFromDB(day.get(0));
        // Waits until the removed recording no longer shows in its day.
        awaitValue(ecg.getEcgDataFromDB(user, at(0, 0), at(-1, 0)), List::isEmpty);
        // The recording on the other day remains, so one day is still listed.
        assertEquals(1, awaitValue(ecg.getEcgDayOfDataFromDB(user), list -> list.size() == 1).size());
    }

    @Test
    public void aRecordingWithoutSamplesReadsBackEmpty() {
        String user = Accounts.loggedIn("13900000202", "secret-202");
        EcgUseCase ecg = app().getEcgUseCase();
        // Exactly two values, so once the server keeps the first two aside nothing is left: 2 − 2
        // = 0.
        recordOnServer(user, at(0, 7), new Float[]{0f, 0f});

        awaitCompletion(ecg.syncEcgDataByMonth(user, monthStart(1), monthStart(-1)));

        List<EcgDataEntity> day = awaitValue(ecg.getEcgDataFromDB(user, at(0, 0), at(-1, 0)), list -> !list.isEmpty());
        assertEquals(0, day.get(0).getEcgData().length);
    }
}
