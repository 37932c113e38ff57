/*
 * Keeps the user's profile as one JSON string, written by Gson, under a single key of a private
 * SharedPreferences store. getLocalUserInfo reads that string back and wraps it in a UserInfo,
 * which works out the age, the calculation's sex code and whether the profile is complete.
 * saveLocalUserInfo writes with apply, so the disk write runs in the background, but
 * SharedPreferences updates its in-memory copy at once, so a read right after the save already
 * sees the new profile.
 */
package com.dorrotra.domain.entity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The logged-in user's profile as last read from the server, kept on the phone.
 */
public class UserInfo {

    private static final String STORE = "UserInfo";
    private static final String PROFILE = "profile";

    private final PersonalInfoEntity profile;

    private UserInfo(PersonalInfoEntity profile) {
        this.profile = profile;
    }

    public static void saveLocalUserInfo(Context context, PersonalInfoEntity entity) {
        store(context).edit().putString(PROFILE, new Gson().toJson(entity)).apply();
    }

    /**
     * The kept profile; an empty one when none is kept.
     */
    public static UserInfo getLocalUserInfo(Context context) {
        // With nothing stored, getString gives null and Gson's fromJson returns null for a null
        // string, so the fallback builds a blank profile: sex 0, height and weight 0, and a null
        // birthday.
        PersonalInfoEntity entity = new Gson().fromJson(store(context).getString(PROFILE, null), PersonalInfoEntity.class);
        return new UserInfo(entity != null ? entity : new PersonalInfoEntity());
    }

    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    /**
     * Whole years since the birthday, 0 when it is unknown.
     */
    public int getAge(Context context) {
        if (TextUtils.isEmpty(profile.getBirthday())) {
            return 0;
        }
        try {
            Calendar birthday = Calendar.getInstance();
            // The birthday must be in yyyy-MM-dd form; text that fails to parse throws
            // ParseException and gives 0. Locale.US keeps parsing the same whatever the phone's
            // language.
            birthday.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(profile.getBirthday()));
            Calendar today = Calendar.getInstance();
            // Starts from the difference of the calendar years, then takes one off while this
            // year's birthday is still ahead: born in August and checked in March of a year 34
            // later gives 34, then 33.
            int age = today.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);
            if (today.get(Calendar.MONTH) < birthday.get(Calendar.MONTH)
                    || (today.get(Calendar.MONTH) == birthday.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) < birthday.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            return age;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The sex as the pulse-wave calculation takes it: 1 man, 0 woman.
     */
    public int getAlgrithomSex() {
        // Every value other than 1, including 2 and the unset 0, maps to 0.
        return profile.getSex() == 1 ? 1 : 0;
    }

    public String getAvatarUrl() {
        return profile.getAvatarUrl();
    }

    public float getHeight() {
        return profile.getHeight();
    }

    public String getName() {
        return profile.getDisplayName();
    }

    /**
     * 1 man, 2 woman, anything else not told.
     */
    public int getSex() {
        return profile.getSex();
    }

    public float getWeight() {
        return profile.getWeight();
    }

    /**
     * The calculation needs sex, height, weight and birthday.
     */
    public boolean isComplete() {
        // Sex 0 is what a blank profile has; 2 or any other non-zero value passes here. The
        // birthday is only checked for presence, not format, so getAge can still return 0 for a
        // profile this method calls complete.
        return profile.getSex() != 0 && profile.getHeight() > 0 && profile.getWeight() > 0
                && !TextUtils.isEmpty(profile.getBirthday());
    }
}
