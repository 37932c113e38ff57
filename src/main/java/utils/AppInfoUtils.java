package utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.pm.PackageInfoCompat;

import com.dorrotra.domain.utils.SaveUtils;

import java.util.TimeZone;

/**
 * Facts about the app and the phone: version, time zone, login state, bracelet model.
 */
public class AppInfoUtils {

    /**
     * The phone's UTC offset in whole hours, without daylight saving, as the app saves it.
     */
    public static int getUtcOffsetHours() {
        return TimeZone.getDefault().getRawOffset() / 1000 / 3600;
    }

    public static boolean isSameTimeZone(int timeZone) {
        return timeZone == getUtcOffsetHours();
    }

    /**
     * Hours from the time zone last saved (and sent to the bracelet) to the phone's zone now.
     */
    public static int getHourOffset() {
        return getUtcOffsetHours() - SaveUtils.getTimeZone(getUtcOffsetHours());
    }

    /**
     * The app may talk to the bracelet only while a user is logged in.
     */
    public static boolean isAvailable() {
        return !TextUtils.isEmpty(SaveUtils.getUserId()) && !TextUtils.isEmpty(SaveUtils.getToken(null));
    }

    public static boolean isModel420(String model) {
        return model != null && model.contains("420");
    }

    public static boolean isModel421(String model) {
        return model != null && model.contains("421");
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static long getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : PackageInfoCompat.getLongVersionCode(info);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
