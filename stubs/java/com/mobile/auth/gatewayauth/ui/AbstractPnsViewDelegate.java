package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/**
 * Stands in for the one-key login SDK's view delegate (com.mobile.auth.gatewayauth.ui; the carrier
 * number-authentication SDK is not served here): told once the app's registered layout has been
 * inflated on the login page.
 */
public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
