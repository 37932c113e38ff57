package com.mobile.auth.gatewayauth.utils.security;

import android.content.Context;

/**
 * Stands in for the one-key login SDK's package helper
 * (com.mobile.auth.gatewayauth.utils.security.PackageUtils; the SDK is not served here).
 */
public class PackageUtils {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
