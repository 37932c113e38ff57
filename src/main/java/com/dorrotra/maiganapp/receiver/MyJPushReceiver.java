/*
 * Handles JPush notification events. When a notification arrives, it queues a NetJobService job
 * with code 14. When the user opens a notification, the extras JSON is parsed with Gson into a
 * PushEntity, and its type picks which activity to start. The entity's data field is itself a JSON
 * string, which is parsed into a DataBean for the types that need links or ids.
 */
package com.dorrotra.maiganapp.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.dorrotra.domain.entity.net.response.PushEntity;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.activity.ExceptionRecordActivity;
import com.dorrotra.maiganapp.activity.FriendDealRequestActivity;
import com.dorrotra.maiganapp.activity.HealthKnowledgeActivity;
import com.dorrotra.maiganapp.activity.MainActivity;
import com.dorrotra.maiganapp.activity.MeasureRoutinePwActivity;
import com.dorrotra.maiganapp.activity.MedicationReminderActivity;
import com.dorrotra.maiganapp.activity.WeeklyReportActivity;
import com.dorrotra.maiganapp.service.NetJobService;

public class MyJPushReceiver extends cn.jpush.android.service.JPushMessageReceiver {
    /**
     * The extras go through two parses, first for the outer entity and then for its nested data
     * string. Null or empty extras return at once.
     */
    private void routePushMessage(Context context, String extras) {
        Log.e("JPush", "processCustomMessage: " + extras);
        if (TextUtils.isEmpty(extras)) {
            return;
        }
        try {
            Gson gson = new Gson();
            PushEntity pushEntity = gson.fromJson(extras, PushEntity.class);
            if (pushEntity == null) {
                return;
            }
            // dataBean stays null when data is empty. Types 6 and 7 then return without starting
            // anything, and type 8 falls back to the stored user id.
            PushEntity.DataBean dataBean = null;
            if (!TextUtils.isEmpty(pushEntity.getData())) {
                dataBean = gson.fromJson(pushEntity.getData(), PushEntity.DataBean.class);
            }
            Intent intent;
            // Any type without its own case goes to the default branch and opens MainActivity.
            switch (pushEntity.getType()) {
                case 1:
                    intent = FriendDealRequestActivity.createIntent(context);
                    break;
                case 2:
                    intent = MainActivity.newIntent(context);
                    // Type 2 is the same as type 3 except that it adds a position extra of 3.
                    intent.putExtra("position", 3);
                    break;
                case 3:
                    intent = MainActivity.newIntent(context);
                    break;
                case 4:
                    intent = MeasureRoutinePwActivity.createIntent(context);
                    break;
                case 5:
                    intent = MedicationReminderActivity.newIntent(context);
                    break;
                case 6:
                    if (dataBean == null) {
                        return;
                    }
                    // The id is appended with "&", so a link such as "r?id=5" becomes
                    // "r?id=5&accountGuid=" followed by the stored user id.
                    String url = dataBean.getContentLink() + "&accountGuid=" + SaveUtils.getUserId(context);
                    intent = WeeklyReportActivity.newIntent(context, url, dataBean.getShareTitle(), dataBean.getShareSubTitle(), dataBean.getContentGuid());
                    break;
                case 7:
                    if (dataBean == null) {
                        return;
                    }
                    intent = HealthKnowledgeActivity.createIntent(context, dataBean.getContentLink(), dataBean.getContentGuid());
                    break;
                case 8:
                    // With no data, the exception records open for the current user's id.
                    intent = ExceptionRecordActivity.newIntent(context, dataBean != null ? dataBean.getUserGuid() : SaveUtils.getUserId(context));
                    break;
                default:
                    intent = MainActivity.newIntent(context);
                    break;
            }
            if (intent != null) {
                // NEW_TASK is needed because the context comes from a receiver, not an activity.
                // SINGLE_TOP reuses the activity when it is already on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.d("JPush", "onNotifyMessageArrived: " + notificationMessage.toString());
        // The job is queued when the notification arrives, whether or not it is ever opened.
        NetJobService.enqueue(context, NetJobService.createIntent(context, 14));
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        Log.d("JPush", "onNotifyMessageOpened: " + notificationMessage.notificationExtras);
        // Routing happens only here, so notifications that are never opened start no activity.
        routePushMessage(context, notificationMessage.notificationExtras);
    }
}
