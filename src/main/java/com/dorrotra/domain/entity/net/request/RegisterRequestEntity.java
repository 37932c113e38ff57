package com.dorrotra.domain.entity.net.request;

/**
 * Creates an account for a phone number confirmed by SMS code.
 */
public class RegisterRequestEntity {

    private String phone;

    private String password;

    private String verificationCode;

    private String zone;

    public RegisterRequestEntity(String phone, String password, String verificationCode, String zone) {
        this.phone = phone;
        this.password = password;
        this.verificationCode = verificationCode;
        this.zone = zone;
    }
}
