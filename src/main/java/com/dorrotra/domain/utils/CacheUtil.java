package com.dorrotra.domain.utils;

import android.content.Context;

import java.io.File;

public class CacheUtil {

    /**
     * The app's cache directory on external storage, or the internal one when there is no
     * external storage.
     */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
