/*
 * Covers three view models. FriendDealRequestViewModel answers friend requests on the test server,
 * PulseWaveViewModel builds a record's result list, and PulseWaveViewModel2 computes day
 * statistics from records saved to the phone's store. Friend requests are posted straight to the
 * test server as a second account. For the graph, records are stored first and the LiveData is
 * observed, and only then are the user and the time mode set.
 */
package com.dorrotra.maiganapp.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.model.IndicatorItem;

import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.entity.net.response.LoginResponseEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.server.HealthCloudServer;

import static com.dorrotra.domain.interactor.Replies.awaitChange;
import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static com.dorrotra.domain.interactor.Accounts.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Friend requests, a record's result list and the day statistics of the history graph, against
 * the server stand-in and the phone's store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class RecordsViewModelsTest extends ServerStandInTest {

    /** What the add-friend page sends: a friend request from the sender's account. */
    private static void sendFriendRequest(String senderToken, String targetGuid) throws Exception {
        // Posts JSON with the sender's access token in the Authorization header; the message text
        // is checked later, on the receiver's side.
        Request request = new Request.Builder()
                .url(HealthCloudServer.baseUrl() + "api/Relation/SendRequest")
                .header("Authorization", senderToken)
                .post(RequestBody.create(MediaType.get("application/json"),
                        "{\"targetAccountGuid\":\"" + targetGuid + "\",\"message\":\"It is Wang\"}"))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A body containing "code":0 is taken as the server accepting the request.
            assertTrue(response.body().string().contains("\"code\":0"));
        }
    }

    @Test
    public void acceptedFriendRequestIsShownAnsweredAndCannotBeAnsweredAgain() throws Exception {
        String receiver = Accounts.loggedIn("13900000401", "secret");
        // The receiver is the logged-in account, and the sender is only registered so that its
        // token can be used for the request below.
        LoginResponseEntity sender = Accounts.register("13900000402", "secret");
        sendFriendRequest(sender.getAccessToken(), receiver);

        FriendDealRequestViewModel viewModel = new FriendDealRequestViewModel(app());
        awaitChange(viewModel.listChanged, viewModel::refresh);
        assertEquals(1, viewModel.requestList.size());
        assertEquals("It is Wang", viewModel.requestList.get(0).message);
        // A result of 2 means the request is still waiting, and 1 (below) means it was accepted.
        assertEquals("waiting for an answer", 2, viewModel.requestList.get(0).result);

        awaitChange(viewModel.acceptedEvent, () -> viewModel.dealRequest(0, true));
        assertEquals(1, viewModel.requestList.get(0).result);
        // After accepting, targetUserId is expected to hold the sender's account.
        assertEquals(sender.getUserInfo().getAccountGuid(), viewModel.requestList.get(0).targetUserId);

        // Clearing messageData means the wait below can see only a message caused by the second
        // answer.
        viewModel.messageData.setValue(null);
        viewModel.dealRequest(0, false);
        awaitTrue(() -> viewModel.messageData.getValue() != null);
        assertEquals("the server refused, so the answer stays", 1, viewModel.requestList.get(0).result);
    }

    @Test
    public void resultListNamesEachIndicator() {
        String user = Accounts.loggedIn("13900000403", "secret");
        PwDataEntity record = new PwDataEntity("record-403");
        record.userId = user;
        record.rawDataFileId = "no-wave";
        record.bgMeasureStatus = 0;
        PulseWaveViewModel viewModel = new PulseWaveViewModel(app());
        viewModel.loadData(record, user, false);
        // resultItems stays null until loadData has finished, so it is polled.
        awaitTrue(() -> viewModel.resultItems.getValue() != null);

        List<String> labels = new ArrayList<>();
        // Only MeasureIndicator items are kept, and their labels keep the list's order.
        for (IndicatorItem item : viewModel.resultItems.getValue()) {
            if (item instanceof IndicatorItem.MeasureIndicator) {
                labels.add(((IndicatorItem.MeasureIndicator) item).label);
            }
        }
        assertEquals(Arrays.asList("MAP", "HR", "TPR", "CO", "V0"), labels);
    }

    private static PwDataEntity measurement(String id, String userId, float ps, float pd, float hr, int hour) {
        Calendar calendar = Calendar.getInstance();
        // Only the hour is set, so the record falls on today, with the current minutes and
        // seconds.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        PwDataEntity entity = new PwDataEntity(id);
        entity.userId = userId;
        entity.time = calendar.getTimeInMillis();
        entity.ps = ps;
        entity.pd = pd;
        entity.hr = hr;
        // updateDate runs after time is set, so it sees the hour chosen above.
        entity.updateDate();
        return entity;
    }

    private static <T> void observe(LiveData<T> data) {
        // This no-op observer is never removed, so the LiveData stays active for the rest of the
        // test.
        Observer<T> observer = value -> { };
        data.observeForever(observer);
    }

    /**
     * Reads the fields in order, so one assertion compares max, min, average and unit together.
     */
    private static List<String> texts(ObservableField<String>... fields) {
        List<String> texts = new ArrayList<>();
        for (ObservableField<String> field : fields) {
            texts.add(field.get());
        }
        return texts;
    }

    @Test
    public void dayStatisticsFollowTheIndicatorAndAnEmptyDayShowsDashes() {
        String user = "records-user";
        // Hours 1 and 2 put both records on the same day.
        app().getDataUseCase().savePwDataToDB(measurement("morning", user, 120f, 80f, 70f, 1));
        app().getDataUseCase().savePwDataToDB(measurement("noon", user, 131.6f, 79.4f, 90f, 2));
        PulseWaveViewModel2 viewModel = new PulseWaveViewModel2(app());
        observe(viewModel.dataLiveData);
        viewModel.setUserId(user);
        viewModel.setTimeMode(PulseWaveViewModel2.TIME_MODE_DAY);
        awaitTrue(() -> viewModel.rawData.size() == 2);

        // Each component is ranged on its own and then rounded. Max systolic 131.6 rounds to 132,
        // with max diastolic 80, giving "132/80". The minimums 120 and 79.4 give "120/79". The
        // averages 125.8 and 79.7 give "126/80".
        assertEquals(Arrays.asList("132/80", "120/79", "126/80"),
                texts(viewModel.maxText, viewModel.minText, viewModel.avgText));
        // Indicator type 3 switches the texts to heart rate: max 90, min 70, average (90 + 70) / 2
        // = 80, and unit "bpm".
        viewModel.setIndicatorType(3);
        assertEquals(Arrays.asList("90", "70", "80", "bpm"),
                texts(viewModel.maxText, viewModel.minText, viewModel.avgText, viewModel.unitText));

        viewModel.moveToPrevious();
        // The previous day holds no records, so each statistic shows "-" and the unit is empty.
        awaitTrue(() -> viewModel.rawData.isEmpty());
        assertEquals(Arrays.asList("-", "-", "-", ""),
                texts(viewModel.maxText, viewModel.minText, viewModel.avgText, viewModel.unitText));
    }
}
