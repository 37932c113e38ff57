/*
 * Makes a measurement on the server, stores a matching row in the local database, then drives
 * CommentViewModel for that record. A commit with glucose status -1 raises the warning and does
 * not finish, a second commit with -3 finishes, and the remark, glucose value and status are then
 * read back from the database row.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.os.Looper;

import androidx.lifecycle.Observer;

import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.DataUseCase;
import com.dorrotra.domain.interactor.Replies;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;


import static com.dorrotra.domain.interactor.Accounts.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The remark of a measurement (MeasurePwResultRemarkActivity), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CommentViewModelTest extends ServerStandInTest {

    @Test
    public void glucoseValueWithoutStatusWarnsThenTheRemarkIsSaved() {
        String userId = Accounts.loggedIn("13900000401", "secret");
        List<Object> samples = new ArrayList<>();
        // 128 * 12 = 1536 samples, 12 seconds at 128 a second, stored as doubles with an amplitude
        // of 800.
        for (int i = 0; i < 128 * 12; i++) {
            samples.add(2000 + 800 * Math.sin(2 * Math.PI * 1.25 * i / 128.0));
        }
        DataUseCase data = app().getDataUseCase();
        NetResponseEntity<PwDataResponseEntity> measured = Replies.<NetResponseEntity<PwDataResponseEntity>>await(
                s -> data.calculateData(samples, System.currentTimeMillis(), 1, 170, 65, 40, 0, "B1", "1.0", "00:11:22:33:44:55", s));
        // The local row takes the server's measure guid as its id, so the record id given to the
        // view model names both.
        String id = measured.getData().getMeasureGuid();
        PwDataEntity stored = new PwDataEntity(id);
        stored.userId = userId;
        stored.time = System.currentTimeMillis();
        // updateDate runs after time is set, so anything it derives from time sees the current
        // value.
        stored.updateDate();
        data.savePwDataToDB(stored);

        CommentViewModel viewModel = new CommentViewModel(app());
        viewModel.setRecordId(id);
        viewModel.setShowGlucose(true);
        viewModel.updateGlucoseValue(6.5f);
        // A glucose value with status -1 is expected to show the warning and leave finishEvent
        // false.
        viewModel.commit("after lunch", -1, 0);
        assertTrue(viewModel.showWarning.getValue());
        assertFalse(viewModel.finishEvent.getValue());

        viewModel.commit("after lunch", -3, 0);
        long end = System.currentTimeMillis() + 10_000;
        // The commit finishes asynchronously, so the main looper is idled until finishEvent turns
        // true or 10 seconds pass.
        while (!viewModel.finishEvent.getValue() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(viewModel.finishEvent.getValue());
        assertEquals(Integer.valueOf(-3), viewModel.pwRemark.getGlucoseStatus());
        // The row is observed across all times, from 0 to Long.MAX_VALUE.
        AtomicReference<List<PwDataEntity>> rows = new AtomicReference<>();
        Observer<List<PwDataEntity>> observer = rows::set;
        data.getPwDataFromDB(userId, 0, Long.MAX_VALUE).observeForever(observer);
        // The first value delivered may predate the commit's write, so polling continues until the
        // row carries a glucose status, within the deadline set above.
        while (System.currentTimeMillis() < end && (rows.get() == null || rows.get().isEmpty()
                || rows.get().get(0).bgMeasureStatus == null)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        PwDataEntity saved = rows.get().get(0);
        assertEquals("after lunch", saved.remark);
        assertEquals(6.5f, saved.bgMarkValue, 0.001f);
        // The status must be the -3 of the second commit, not the -1 of the refused one.
        assertEquals(Integer.valueOf(-3), saved.bgMeasureStatus);
    }
}
