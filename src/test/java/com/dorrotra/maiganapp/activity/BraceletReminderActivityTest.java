/*
 * Tests the bracelet reminder screens with a paired bracelet. The first test listens on the
 * factory's event bus and keeps the payloads of events 1 and 10. It then adds a reminder through
 * AddBraceletReminderActivity, hands that result back to the list screen by hand, and checks both
 * the list and what was sent. The second test checks how the day choice in the add screen carries
 * over from a fixed set of days to custom days.
 */
package com.dorrotra.maiganapp.activity;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.device.data.AlertSettings;
import app.order.AlertManager;
import app.order.EventSubscriber;
import bracelet.BraceletServiceFactory;
import tuple.EventPair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A reminder set on the bound bracelet's reminder screen reaches the bracelet and is listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BraceletReminderActivityTest {

    @Test
    public void aNewReminderIsWrittenToTheBraceletAndListed() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Saves an account for the screens to use.
        SaveUtils.saveAccount(app, "user", "13800000000", "86", "", "token", "refresh", Long.MAX_VALUE, 1);
        AlertManager bracelet = BraceletInfoActivityTest.pairedBracelet();
        List<Object> replies = new ArrayList<>();
        // The subscription is made before the screen opens, so replies sent while it opens are
        // kept too.
        new BraceletServiceFactory(app).getEventBus().subscribeEvents(new EventSubscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(EventPair<Integer, Object> event) {
                // Only the payloads of event types 1 and 10 are kept; completion and errors are
                // ignored.
                if (event.first == 1 || event.first == 10) {
                    replies.add(event.second);
                }
            }
        });

        BraceletReminderActivity reminders = Robolectric.buildActivity(BraceletReminderActivity.class,
                BraceletReminderActivity.newIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the screen syncs with the bracelet, which records a sync time.
        assertTrue(bracelet.getLastSyncTime() > 0);

        reminders.findViewById(R.id.btn_add).performClick();
        ShadowActivity.IntentForResult add = shadowOf(reminders).getNextStartedActivityForResult();
        AddBraceletReminderActivity editor = Robolectric.buildActivity(AddBraceletReminderActivity.class, add.intent).setup().get();
        // Saving with the editor's defaults sets RESULT_OK. Robolectric does not route results
        // between separately built activities, so the next lines deliver it by hand.
        editor.findViewById(R.id.tv_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(reminders).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // A reply equal to 20 must be among the kept payloads.
        assertTrue(replies.contains(20));
        RecyclerView list = reminders.findViewById(R.id.ll_content);
        // The list now has two items. Index 1 shows the new reminder with the times 08:00 - 09:00.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView time = list.getChildAt(1).findViewById(R.id.tv_time);
        assertEquals("08:00 - 09:00", time.getText().toString());

        // A manual sync sends the settings. The last kept payload is the AlertSettings written,
        // with one reminder whose week value is 0x7f, the low seven bits all set.
        reminders.viewModel.syncReminders();
        shadowOf(Looper.getMainLooper()).idle();
        AlertSettings synced = (AlertSettings) replies.get(replies.size() - 1);
        assertEquals(1, synced.getReminders().size());
        assertEquals(0x7f, synced.getReminders().get(0).getReminderWeek());
    }

    @Test
    public void customDaysStartFromTheFixedDaysPickedBefore() {
        BraceletInfoActivityTest.pairedBracelet();
        // Picking workdays and then switching to custom days keeps that choice, so Monday is
        // selected and Sunday is not.
        AddBraceletReminderActivity editor = Robolectric.buildActivity(AddBraceletReminderActivity.class,
                AddBraceletReminderActivity.newIntent(RuntimeEnvironment.getApplication(), -1)).setup().get();
        editor.findViewById(R.id.rb_workday).performClick();
        editor.findViewById(R.id.rb_everyWeek).performClick();
        assertFalse(editor.findViewById(R.id.tv_sun).isSelected());
        assertTrue(editor.findViewById(R.id.tv_mon).isSelected());
    }
}
