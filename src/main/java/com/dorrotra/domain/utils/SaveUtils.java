/*
 * Reads and writes every saved setting as a key in one MMKV store through static methods. Each
 * getter passes a fixed fallback, mostly null, 0, false or -1, so a missing key yields that value
 * rather than an error. The device accessors at the end take keys from the caller, and those keys
 * live in the same store as the fixed keys declared here.
 */
package com.dorrotra.domain.utils;

import android.content.Context;

import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * The app's saved settings: the logged-in account (user id, token, phone, zone, password, login
 * type), the protocol and first-use flags, and the values screens keep between runs. Everything is
 * kept in the MMKV store named "SaveUtils", the store the guide view models also write their video
 * flags to. The Context arguments only mirror the callers; the store is opened by MMKV.initialize
 * in the application's onCreate.
 */
public class SaveUtils {
    /**
     * Other code writes to this same store ID, so changing it would split the data and lose what
     * was already saved.
     */
    private static final String STORE = "SaveUtils";

    /**
     * These strings are the persisted keys; renaming one makes the value already saved under the
     * old key unreachable.
     */
    private static final String USER_ID = "userId";
    private static final String PHONE = "phone";
    private static final String ZONE = "zone";
    private static final String PASSWORD = "password";
    private static final String ACCESS_TOKEN = "accessToken";
    private static final String REFRESH_TOKEN = "refreshToken";
    private static final String EXPIRES_TIME = "expiresTime";
    private static final String LOGIN_TYPE = "loginType";
    private static final String ERROR_CODE = "errorCode";
    private static final String TIME_ZONE = "timeZone";
    private static final String NEED_PUSH_ID = "needPushId";
    private static final String PROTOCOL_SIGNED = "protocolSigned";
    private static final String DIRTY_USE = "dirtyUse";
    private static final String WECHAT_NAME = "weChatName";
    private static final String QQ_NAME = "qqName";
    private static final String TEMP_THIRD_INFO = "tempThirdInfo";
    private static final String GUIDE_VIDEO = "guideVideo";
    /**
     * Used only with a step number appended, never on its own.
     */
    private static final String TWO_LINE_VIDEO = "twolinevideo";
    private static final String USING_MOXIBUSTION = "usingMoxibustion";
    private static final String MOXIBUSTION_BUY_URL = "moxibustionBuyUrl";
    private static final String NEVER_SHOW_WEAR_ERROR_DIALOG = "neverShowWearErrorDialog";
    private static final String BLOOD_GLUCOSE_AUTHOR_TIME = "bloodGlucoseAuthorTime";
    private static final String BLOOD_GLUCOSE_AUTHORIZED = "bloodGlucoseAuthorized";
    private static final String BLOOD_GLUCOSE_FEEDBACK_AUTHORIZED = "bloodGlucoseFeedbackAuthorized";
    private static final String CALIBRATION_TIME = "calibrationTime";
    private static final String FASTING = "fasting";
    private static final String ONE_FASTING = "oneFasting";
    private static final String TWO_FASTING = "twoFasting";
    private static final String EMERGENCY_X = "emergencyX";
    private static final String EMERGENCY_Y = "emergencyY";
    private static final String FIRST_AID_BOUGHT = "firstAidBought";
    private static final String FIRST_AID_PHONE = "firstAidPhone";
    private static final String NEED_SYNC_CHANGED_DATA = "needSyncChangedData";
    private static final String SHOW_BIND_MEASURE_GUIDE = "showBindMeasureGuide";
    private static final String FONT_SIZE_INDEX = "fontSizeIndex";

    /**
     * Every accessor fetches the store through here instead of keeping it in a static field.
     */
    private static MMKV store() {
        return MMKV.mmkvWithID(STORE);
    }

    // The logged-in account

    public static void saveAccount(Context context, String userId, String phone, String zone, String password,
                                   String accessToken, String refreshToken, long expiresTime, int loginType) {
        // The identity fields are written here, and the three token values go through saveToken,
        // so token keys are written in one place.
        MMKV store = store();
        store.encode(USER_ID, userId);
        store.encode(PHONE, phone);
        store.encode(ZONE, zone);
        store.encode(PASSWORD, password);
        store.encode(LOGIN_TYPE, loginType);
        saveToken(accessToken, refreshToken, expiresTime);
    }

    /**
     * A newly registered account: its id and token let the next screens call the server.
     */
    public static void saveTempAccount(Context context, String userId, String accessToken) {
        // Writes only the id and access token; refresh token, expiry, phone and the other account
        // keys keep any earlier values.
        store().encode(USER_ID, userId);
        store().encode(ACCESS_TOKEN, accessToken);
    }

    /**
     * The expiry is stored as a long under its own key, next to both tokens.
     */
    public static void saveToken(String accessToken, String refreshToken, long expiresTime) {
        MMKV store = store();
        store.encode(ACCESS_TOKEN, accessToken);
        store.encode(REFRESH_TOKEN, refreshToken);
        store.encode(EXPIRES_TIME, expiresTime);
    }

    public static String getUserId() {
        // Null when no account has been saved.
        return store().decodeString(USER_ID, null);
    }

    public static String getUserId(Context context) {
        return getUserId();
    }

    public static String getToken(Context context) {
        return store().decodeString(ACCESS_TOKEN, null);
    }

    public static void savePhone(String phone, String zone) {
        store().encode(PHONE, phone);
        store().encode(ZONE, zone);
    }

    public static String getPhone(Context context) {
        return store().decodeString(PHONE, null);
    }

    public static String getZone(Context context) {
        return store().decodeString(ZONE, null);
    }

    public static void savePassword(Context context, String password) {
        store().encode(PASSWORD, password);
    }

    public static String getPassword(Context context) {
        return store().decodeString(PASSWORD, null);
    }

    public static int getLoginType(Context context) {
        // 0 when no login type was ever saved.
        return store().decodeInt(LOGIN_TYPE, 0);
    }

    public static int getErrorCode() {
        return store().decodeInt(ERROR_CODE, 0);
    }

    /**
     * The names of the WeChat and QQ accounts bound to the user, as the server's profile says.
     */
    public static void savePersonalInfo(Context context, PersonalInfoEntity entity) {
        // The entity must not be null, because both nicknames are read from it directly.
        store().encode(WECHAT_NAME, entity.getWxNickName());
        store().encode(QQ_NAME, entity.getQqNickName());
    }

    public static String getWeChatName() {
        return store().decodeString(WECHAT_NAME, null);
    }

    public static String getQQName() {
        return store().decodeString(QQ_NAME, null);
    }

    /**
     * The third-party account (JSON of a LoginByOtherAppRequestEntity) waiting to be joined to a
     * phone number.
     */
    public static String getTempThirdInfo() {
        return store().decodeString(TEMP_THIRD_INFO, null);
    }

    public static void saveTempThirdInfo(String json) {
        store().encode(TEMP_THIRD_INFO, json);
    }

    // Flags of the start

    public static boolean isProtocolSigned(Context context) {
        return store().decodeBool(PROTOCOL_SIGNED, false);
    }

    public static void setProtocolSigned(Context context, boolean signed) {
        store().encode(PROTOCOL_SIGNED, signed);
    }

    public static boolean isDirtyUse(Context context) {
        return store().decodeBool(DIRTY_USE, false);
    }

    public static void setDirtyUse(Context context) {
        store().encode(DIRTY_USE, true);
    }

    /**
     * True until the push id has been sent to the server.
     */
    public static boolean isNeedPushId() {
        // Defaults to true, so on a fresh install the push id counts as still needed.
        return store().decodeBool(NEED_PUSH_ID, true);
    }

    public static int getTimeZone(int defaultValue) {
        // The caller supplies the fallback, because the stored zone may be absent.
        return store().decodeInt(TIME_ZONE, defaultValue);
    }

    public static void setTimeZone(int timeZone) {
        store().encode(TIME_ZONE, timeZone);
    }

    public static void setNeedSyncChangedData(boolean need) {
        store().encode(NEED_SYNC_CHANGED_DATA, need);
    }

    /**
     * The picked step of Utils.FONT_SIZE; the standard size (1) until one is picked.
     */
    public static int getFontSizeIndex() {
        // Example: with nothing saved this returns 1; after saveFontSizeIndex(3) it returns 3.
        return store().decodeInt(FONT_SIZE_INDEX, 1);
    }

    public static void saveFontSizeIndex(int index) {
        store().encode(FONT_SIZE_INDEX, index);
    }

    // Guides and dialogs

    /**
     * Set by the guide view models when the guide video has been downloaded.
     */
    public static boolean getDownlondVideo() {
        return store().decodeBool(GUIDE_VIDEO, false);
    }

    /**
     * Set by the pulse guide view model when the two-line video of step 4, 5 or 6 has been
     * downloaded (keys "twolinevideo4" to "twolinevideo6").
     */
    public static boolean getTwoLineVideo_4() {
        return store().decodeBool(TWO_LINE_VIDEO + 4, false);
    }

    public static boolean getTwoLineVideo_5() {
        return store().decodeBool(TWO_LINE_VIDEO + 5, false);
    }

    public static boolean getTwoLineVideo_6() {
        return store().decodeBool(TWO_LINE_VIDEO + 6, false);
    }

    public static boolean doesNeverShowWearErrorDialog() {
        return store().decodeBool(NEVER_SHOW_WEAR_ERROR_DIALOG, false);
    }

    public static void setNeverShowWearErrorDialog() {
        store().encode(NEVER_SHOW_WEAR_ERROR_DIALOG, true);
    }

    public static void saveShowBindMeasureGuide(boolean show) {
        store().encode(SHOW_BIND_MEASURE_GUIDE, show);
    }

    /**
     * Once moxibustion is in use, its guide is no longer needed.
     */
    public static void usingMoxibustion() {
        store().encode(USING_MOXIBUSTION, true);
    }

    public static boolean doesGuideMoxibustionWatched() {
        return store().decodeBool(USING_MOXIBUSTION, false);
    }

    public static String getMoxibustionBuyUrl() {
        return store().decodeString(MOXIBUSTION_BUY_URL, null);
    }

    public static void setMoxibustionBuyUrl(String url) {
        store().encode(MOXIBUSTION_BUY_URL, url);
    }

    // Blood glucose

    public static boolean isBloodGlucoseAuthorized() {
        return store().decodeBool(BLOOD_GLUCOSE_AUTHORIZED, false);
    }

    public static void setBloodGlucoseAuthorized(boolean authorized) {
        store().encode(BLOOD_GLUCOSE_AUTHORIZED, authorized);
    }

    public static void setBloodGlucoseFeedbackAuthorized(boolean authorized) {
        store().encode(BLOOD_GLUCOSE_FEEDBACK_AUTHORIZED, authorized);
    }

    public static long getBloodGlucoseAuthorTime() {
        // 0 means no authorisation time was ever recorded.
        return store().decodeLong(BLOOD_GLUCOSE_AUTHOR_TIME, 0);
    }

    public static void setBloodGlucoseAuthorTime(long time) {
        store().encode(BLOOD_GLUCOSE_AUTHOR_TIME, time);
    }

    public static long getCalibrationTime() {
        return store().decodeLong(CALIBRATION_TIME, 0);
    }

    public static void saveCalibrationTime(long time) {
        store().encode(CALIBRATION_TIME, time);
    }

    public static float getFasting() {
        // Returns 0f when no value has been saved; the same holds for the one and two variants
        // below.
        return store().decodeFloat(FASTING, 0f);
    }

    public static void saveFasting(float value) {
        store().encode(FASTING, value);
    }

    public static float getOnefasting() {
        return store().decodeFloat(ONE_FASTING, 0f);
    }

    public static void saveOnefasting(float value) {
        store().encode(ONE_FASTING, value);
    }

    public static float getTwofasting() {
        return store().decodeFloat(TWO_FASTING, 0f);
    }

    public static void saveTwofasting(float value) {
        store().encode(TWO_FASTING, value);
    }

    // First aid

    /**
     * -1 when the button was never moved: the button then takes its default place.
     */
    public static int getEmergencyXPosition() {
        return store().decodeInt(EMERGENCY_X, -1);
    }

    public static int getEmergencyYPosition() {
        return store().decodeInt(EMERGENCY_Y, -1);
    }

    /**
     * Both coordinates are written together so that x and y always come from the same saved
     * position.
     */
    public static void setEmergencyPosition(int x, int y) {
        store().encode(EMERGENCY_X, x);
        store().encode(EMERGENCY_Y, y);
    }

    public static boolean getFirstAidBought() {
        return store().decodeBool(FIRST_AID_BOUGHT, false);
    }

    public static void setFirstAidBought(boolean bought) {
        store().encode(FIRST_AID_BOUGHT, bought);
    }

    public static String[] getFirstAidPhone() {
        // Gson parses the stored JSON array; for example, ["120","110"] gives a two-element array.
        // When nothing was saved, the input is null and the result is null rather than an empty
        // array.
        return new Gson().fromJson(store().decodeString(FIRST_AID_PHONE, null), String[].class);
    }

    public static void setFirstAidPhone(String[] phones) {
        // Passing null stores the text "null", which getFirstAidPhone reads back as null.
        store().encode(FIRST_AID_PHONE, new Gson().toJson(phones));
    }

    // The bound bracelet, kept by app.order.AlertManager under its own keys

    public static String getDeviceString(String key) {
        // Keys chosen by the caller share this store with the constants above, so a device key
        // equal to one of them would overwrite that setting.
        return store().decodeString(key, null);
    }

    public static void setDeviceString(String key, String value) {
        store().encode(key, value);
    }

    /**
     * The caller supplies the fallback; getDeviceLong below falls back to 0 instead.
     */
    public static int getDeviceInt(String key, int defaultValue) {
        return store().decodeInt(key, defaultValue);
    }

    public static void setDeviceInt(String key, int value) {
        store().encode(key, value);
    }

    public static long getDeviceLong(String key) {
        return store().decodeLong(key, 0);
    }

    public static void setDeviceLong(String key, long value) {
        store().encode(key, value);
    }
}
