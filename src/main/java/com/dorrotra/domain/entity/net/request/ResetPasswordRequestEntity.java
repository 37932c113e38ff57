package com.dorrotra.domain.entity.net.request;

/**
 * Sets a new password for a phone number confirmed by SMS code.
 */
public class ResetPasswordRequestEntity {

    private String phone;

    private String password;

    private String zone;

    private String verificationCode;

    public ResetPasswordRequestEntity(String phone, String password, String zone, String verificationCode) {
        this.phone = phone;
        this.password = password;
        this.zone = zone;
        this.verificationCode = verificationCode;
    }
}
