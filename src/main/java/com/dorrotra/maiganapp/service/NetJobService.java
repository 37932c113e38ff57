package com.dorrotra.maiganapp.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorrotra.domain.entity.AppConfigModel;
import com.dorrotra.domain.entity.UserInfo;
import com.dorrotra.domain.entity.database.RawPwEntity;
import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.response.BloodGlucoseAuthorEntity;
import com.dorrotra.domain.entity.net.response.GetAppConfigResponseEntity;
import com.dorrotra.domain.entity.net.response.GetFirstAidPhoneResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.room.EcgDatabase;
import com.dorrotra.domain.room.PwDatabase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;

import java.util.List;

import app.data.net.FileNetRepository;
import app.mapper.FirstAidMapper;
import app.model.ConfigModel;

/**
 * Runs the app's background requests one after the other, off the main thread. A job is an intent
 * holding a job number (createIntent) or one of the named actions below.
 * <p>
 * Job numbers: 1 reads the app settings into AppConfigModel; 2 reads the user's profile into
 * UserInfo; 14 fetches the user's measurements into the local database; 17 reads the blood glucose
 * authorisation; 23, after a time-zone change, dates the measurements kept on the phone again in
 * the new zone; 25 reads the first-aid numbers. The other numbers the screens start (3, 4, 7, 9-11,
 * 13, 18, 19, 21, 29) have no job here (the README says why for those started at login).
 */
public class NetJobService extends IntentService {

    private static final String TAG = "NetJobService";

    public static final String EXTRA_JOB = "job";
    public static final String EXTRA_ID = "id";

    public static final int JOB_APP_CONFIG = 1;
    public static final int JOB_USER_INFO = 2;
    public static final int JOB_SYNC_DATA = 14;
    public static final int JOB_BLOOD_GLUCOSE_AUTHORITY = 17;
    public static final int JOB_TIME_ZONE_CHANGED = 23;
    public static final int JOB_FIRST_AID_PHONE = 25;

    public static final String ACTION_SYNC_USER = "syncUser";
    public static final String ACTION_MARK_MESSAGE_READ = "markMessageRead";
    public static final String ACTION_MARK_REPORT_READ = "markReportRead";
    public static final String ACTION_DOWNLOAD_RAW_DATA = "downloadRawData";
    public static final String ACTION_SYNC_DATA = "syncData";

    /**
     * The key the app settings are kept under on the server.
     */
    private static final String APP_CONFIG_KEY = "app";

    public NetJobService() {
        super(TAG);
    }

    public static Intent createIntent(Context context, int job) {
        return new Intent(context, NetJobService.class).putExtra(EXTRA_JOB, job);
    }

    public static Intent createJob(Context context, int job) {
        return createIntent(context, job);
    }

    public static Intent createJobIntent(Context context, int job) {
        return createIntent(context, job);
    }

    public static void enqueue(Context context, Intent intent) {
        context.startService(intent);
    }

    public static void start(Context context, Intent intent) {
        enqueue(context, intent);
    }

    public static void startJob(Context context, Intent intent) {
        enqueue(context, intent);
    }

    /**
     * Reads the profile of userId; the logged-in user's is kept as UserInfo.
     */
    public static void syncUser(Context context, String userId) {
        enqueue(context, action(context, ACTION_SYNC_USER, userId));
    }

    /**
     * Fetches the pulse-wave measurements of userId (the user's own or a friend's) into the local
     * database.
     */
    public static void startSync(Context context, String userId) {
        enqueue(context, action(context, ACTION_SYNC_DATA, userId));
    }

    public static void markMessageRead(Context context, String messageId) {
        enqueue(context, action(context, ACTION_MARK_MESSAGE_READ, messageId));
    }

    public static void markReportRead(Context context, String reportId) {
        enqueue(context, action(context, ACTION_MARK_REPORT_READ, reportId));
    }

    /**
     * Fetches the samples of a measurement's raw-data file into the local database, where the
     * screens showing the waveform read them.
     */
    public static void downloadRawData(Context context, String rawDataFileId) {
        enqueue(context, action(context, ACTION_DOWNLOAD_RAW_DATA, rawDataFileId));
    }

    public static void startRawDataDownload(Context context, String rawDataFileId) {
        downloadRawData(context, rawDataFileId);
    }

    public static void scheduleRawDataJob(Context context, String rawDataFileId) {
        downloadRawData(context, rawDataFileId);
    }

    private static Intent action(Context context, String action, String id) {
        return new Intent(context, NetJobService.class).setAction(action).putExtra(EXTRA_ID, id);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        MyApplication app = (MyApplication) getApplication();
        String userId = SaveUtils.getUserId(this);
        String id = intent.getStringExtra(EXTRA_ID);
        try {
            if (ACTION_SYNC_USER.equals(intent.getAction())) {
                syncProfile(app, id);
            } else if (ACTION_MARK_MESSAGE_READ.equals(intent.getAction())) {
                app.getUnreadMessageUseCase().markMessageRead(userId, id).toBlocking().value();
            } else if (ACTION_MARK_REPORT_READ.equals(intent.getAction())) {
                app.getUnreadMessageUseCase().markReportRead(userId, id).toBlocking().value();
            } else if (ACTION_DOWNLOAD_RAW_DATA.equals(intent.getAction())) {
                List<Float> samples = new FileNetRepository(this).getPwRawData(id).toBlocking().value();
                PwDatabase.Companion.getInstance(this).pwDataDao().insertRawPwData(RawPwEntity.Companion.map(id, samples));
            } else if (ACTION_SYNC_DATA.equals(intent.getAction())) {
                syncMeasurements(id);
            } else {
                runJob(app, intent.getIntExtra(EXTRA_JOB, 0), userId);
            }
        } catch (RuntimeException e) {
            // A failed job is dropped; the screens start it again on their next visit.
            Log.w(TAG, "job failed: " + intent, e);
        }
    }

    private void runJob(MyApplication app, int job, String userId) {
        switch (job) {
            case JOB_APP_CONFIG: {
                NetResponseEntity<GetAppConfigResponseEntity> reply =
                        app.getAppConfigUseCase().getAppConfig(APP_CONFIG_KEY).toBlocking().first();
                if (reply.isSuccess() && reply.getData() != null) {
                    AppConfigModel.save(this, reply.getData());
                }
                break;
            }
            case JOB_USER_INFO:
                syncProfile(app, userId);
                break;
            case JOB_SYNC_DATA:
                syncMeasurements(userId);
                break;
            case JOB_BLOOD_GLUCOSE_AUTHORITY: {
                NetResponseEntity<BloodGlucoseAuthorEntity> reply =
                        app.getDataUseCase().requestBloodGlucoseAuthority(userId).toBlocking().value();
                if (reply.isSuccess() && reply.getData() != null && reply.getData().getEndTime() != null) {
                    SaveUtils.setBloodGlucoseAuthorTime(reply.getData().getEndTime());
                    SaveUtils.setBloodGlucoseAuthorized(reply.getData().getEndTime() > System.currentTimeMillis());
                }
                break;
            }
            case JOB_TIME_ZONE_CHANGED:
                // The day of each kept measurement follows the new zone, as the screens group them.
                PwDatabase.Companion.getInstance(this).pwDataDao().updateZone();
                EcgDatabase.Companion.getInstance(this).ecgDataDao().updateZone();
                break;
            case JOB_FIRST_AID_PHONE: {
                NetResponseEntity<GetFirstAidPhoneResponseEntity> reply =
                        app.getServeUseCase().getFirstAidPhone(userId).toBlocking().value();
                if (reply.isSuccess() && reply.getData() != null) {
                    ConfigModel config = FirstAidMapper.transform(reply.getData());
                    SaveUtils.setFirstAidPhone(config.items);
                    SaveUtils.setFirstAidBought(config.enabled);
                }
                break;
            }
            default:
                Log.i(TAG, "no job " + job);
        }
    }

    private void syncProfile(MyApplication app, String userId) {
        NetResponseEntity<PersonalInfoEntity> reply =
                app.getPersonalInfoUseCase().getPersonalInfoObservable(userId).toBlocking().first();
        if (reply.isSuccess() && reply.getData() != null && userId != null
                && userId.equals(SaveUtils.getUserId(this))) {
            UserInfo.saveLocalUserInfo(this, reply.getData());
        }
    }

    private void syncMeasurements(String userId) {
        ((MyApplication) getApplication()).getDataUseCase().syncData(userId, 0, System.currentTimeMillis()).await();
    }
}
