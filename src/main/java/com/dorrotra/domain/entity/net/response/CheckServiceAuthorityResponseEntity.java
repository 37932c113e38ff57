package com.dorrotra.domain.entity.net.response;

/**
 * authStatus 2: open to the user, 1: open with authCode, else closed.
 */
public class CheckServiceAuthorityResponseEntity {

    private int authStatus;

    private String authCode;

    public int getAuthStatus() {
        return authStatus;
    }

    public String getAuthCode() {
        return authCode;
    }
}
