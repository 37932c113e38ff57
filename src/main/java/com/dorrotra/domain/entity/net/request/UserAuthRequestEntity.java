package com.dorrotra.domain.entity.net.request;

/**
 * Checks a phone number and password before the captcha.
 */
public class UserAuthRequestEntity {

    private String phone;

    private String password;

    private String zone;

    public UserAuthRequestEntity(String phone, String password, String zone) {
        this.phone = phone;
        this.password = password;
        this.zone = zone;
    }
}
