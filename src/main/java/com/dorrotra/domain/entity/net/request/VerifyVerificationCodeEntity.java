/*
 * Sends a phone, a zone and a verification code to the account-verification endpoint, serialized
 * by Gson in getBody. The int constants sit beside the fields as code categories but never appear
 * in the body.
 */
package com.dorrotra.domain.entity.net.request;

import com.google.gson.Gson;
import com.dorrotra.domain.entity.net.RequestEntity;

public class VerifyVerificationCodeEntity implements RequestEntity {
    // 0：验证注册验证码，1：忘记密码验证码
    public static final int REGISTER = 0;
    public static final int FORGET_PASSWORD = 1;
    public static final int FIND_PASSWORD = 2;
    public static final int UNREGISTER = 3;
    public static final int CHANGE_PHONE = 4;
    /**
     * Only these three instance fields reach the JSON. Gson skips static members, so the constants
     * above are not sent.
     */
    private String phone;
    private String zone;
    private String verificationCode;

    /**
     * The arguments are phone, zone and code, in field order. Each is stored as given, with no
     * trimming or format check.
     */
    public VerifyVerificationCodeEntity(String phone, String zone,  String verificationCode) {
        this.phone = phone;
        this.zone = zone;
        this.verificationCode = verificationCode;
    }

    @Override
    public String getBody() {
        // Keys follow the field names, for example
        // {"phone":"p","zone":"z","verificationCode":"1234"}.
        return new Gson().toJson(this);
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String getUrl() {
        return "https://api.vendor.example/api/Account/VerifyVerificationCode";
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public String getZone() {
        return zone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}
