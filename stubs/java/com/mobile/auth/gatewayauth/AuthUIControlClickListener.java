package com.mobile.auth.gatewayauth;

import android.content.Context;

/**
 * Stands in for the one-key login SDK's page click listener
 * (com.mobile.auth.gatewayauth.AuthUIControlClickListener; the carrier number-authentication SDK is
 * not served here): told of an action on the login page by its code, with details as JSON text
 * (may be null).
 */
public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
