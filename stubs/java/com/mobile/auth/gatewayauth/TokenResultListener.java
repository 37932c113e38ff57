package com.mobile.auth.gatewayauth;

/**
 * Stands in for the one-key login SDK's token listener (com.mobile.auth.gatewayauth; the carrier
 * number-authentication SDK is not served here): the login token, or the failure, as JSON text
 * ({"code": ..., "msg": ...}).
 */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
