/*
 * Sends, for each notification type from 1 to 9, an opened-notification broadcast addressed to the
 * app's own package. It idles the main looper so the receiver declared in the manifest handles it,
 * then reads the activity the application was asked to start. The payload's data field is a JSON
 * string nested inside the outer JSON, which is why its quotes are escaped twice.
 */
package com.dorrotra.maiganapp.receiver;

import android.content.Intent;
import android.os.Looper;

import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.activity.ExceptionRecordActivity;
import com.dorrotra.maiganapp.activity.FriendDealRequestActivity;
import com.dorrotra.maiganapp.activity.HealthKnowledgeActivity;
import com.dorrotra.maiganapp.activity.MainActivity;
import com.dorrotra.maiganapp.activity.MeasureRoutinePwActivity;
import com.dorrotra.maiganapp.activity.MedicationReminderActivity;
import com.dorrotra.maiganapp.activity.WeeklyReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jpush.android.service.JPushMessageReceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A notification the user opens, as JPush's broadcast reaches the manifest's receiver, opens the
 * screen of its type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MyJPushReceiverTest {

    private static Intent opened(int type) {
        // setPackage limits the broadcast to this app's package, where the manifest's receiver is
        // declared.
        Intent push = new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, "{\"type\":" + type + ",\"data\":"
                        + "\"{\\\"contentLink\\\":\\\"https://example.org/r?a=1\\\",\\\"contentGuid\\\":\\\"c1\\\",\\\"userGuid\\\":\\\"u1\\\"}\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // Broadcasts are delivered on the main looper, so it is idled before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachTypeOpensItsScreen() {
        Class<?>[] screens = {FriendDealRequestActivity.class, MainActivity.class, MainActivity.class,
                MeasureRoutinePwActivity.class, MedicationReminderActivity.class, WeeklyReportActivity.class,
                HealthKnowledgeActivity.class, ExceptionRecordActivity.class, MainActivity.class};
        // type starts at 1, so screens[type - 1] pairs type 1 with the first class; types 2, 3 and
        // 9 are all expected to open MainActivity.
        for (int type = 1; type <= screens.length; type++) {
            Intent screen = opened(type);
            assertEquals("type " + type, screens[type - 1].getName(), screen.getComponent().getClassName());
            // Type 2 must also select tab 3, and type 8 must pass on the userGuid "u1" from the
            // nested data.
            if (type == 2) {
                assertEquals("the Mine tab", 3, screen.getIntExtra(MainActivity.EXTRA_POSITION, 0));
            } else if (type == 8) {
                assertEquals("the records of the user named", "u1", screen.getStringExtra("userGuid"));
            }
        }
    }
}
