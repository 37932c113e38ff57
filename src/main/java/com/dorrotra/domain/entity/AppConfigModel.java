package com.dorrotra.domain.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrotra.domain.entity.net.response.GetAppConfigResponseEntity;

/**
 * The app's settings as last read from the server (by the background job that loads them).
 */
public class AppConfigModel {

    private static final String STORE = "AppConfigModel";
    private static final String APP_URL = "appUrl";
    private static final String VERSION = "version";

    private static String questionnaireUrl;
    private static String weeklyReportShareGuideUrl;

    public static void save(Context context, GetAppConfigResponseEntity config) {
        questionnaireUrl = config.getQuestionnaireUrl();
        weeklyReportShareGuideUrl = config.getWeeklyReportShareGuideUrl();
        store(context).edit()
                .putString(APP_URL, config.getAppUrl())
                .putLong(VERSION, config.getVersion())
                .apply();
    }

    /**
     * Where the newest app is downloaded; null before the settings were read.
     */
    public static String getAppUrl(Context context) {
        return store(context).getString(APP_URL, null);
    }

    /**
     * The version code of the newest app; 0 before the settings were read.
     */
    public static long getVersion(Context context) {
        return store(context).getLong(VERSION, 0);
    }

    public static String getQuestionnaireUrl() {
        return questionnaireUrl;
    }

    public static String getWeeklyReportShareGuideUrl() {
        return weeklyReportShareGuideUrl;
    }

    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }
}
