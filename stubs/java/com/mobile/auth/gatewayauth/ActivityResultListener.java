package com.mobile.auth.gatewayauth;

import android.content.Intent;

/**
 * Stands in for the one-key login SDK's activity result listener (com.mobile.auth.gatewayauth; the
 * carrier number-authentication SDK is not served here): receives the results of activities started
 * from the login page (a third-party login, for example).
 */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
