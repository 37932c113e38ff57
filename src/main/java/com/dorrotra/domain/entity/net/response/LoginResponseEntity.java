/*
 * Carries the access and refresh tokens, their expiry as a long, and the account's profile as a
 * PersonalInfoEntity.
 */
package com.dorrotra.domain.entity.net.response;

import com.dorrotra.domain.entity.net.PersonalInfoEntity;

/**
 * The tokens a login gives, and the profile of the account.
 */
public class LoginResponseEntity {

    private String accessToken;

    private String refreshToken;

    /**
     * expiresTime is a plain long; nothing in this class compares it with the clock.
     */
    private long expiresTime;

    private PersonalInfoEntity userInfo;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public PersonalInfoEntity getUserInfo() {
        return userInfo;
    }
}
