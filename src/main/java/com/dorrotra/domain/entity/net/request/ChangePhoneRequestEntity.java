package com.dorrotra.domain.entity.net.request;

import com.google.gson.d_2;
import com.dorrotra.domain.entity.net.RequestEntity;

import k6.c_2;

/**
 * Fields are set only through the constructor or the setters. getBody reads them as they are at
 * call time.
 */
public class ChangePhoneRequestEntity implements RequestEntity {


    /**
     * All four parameters are Strings, so the compiler cannot catch a swapped order. Keep callers
     * passing phone, account id, zone, then code.
     */
    public ChangePhoneRequestEntity(String phone, String id, String zone, String verificationCode) {
        this.phone = phone;
        this.id = id;
        this.zone = zone;
        this.verificationCode = verificationCode;
    }

    @c_2("phone")
    private String phone;

    /**
     * The field name id and the c_2 value accountGuid differ. Renaming the field leaves the c_2
     * string as is.
     */
    @c_2("accountGuid")
    private String id;

    @c_2("zone")
    private String zone;

    @c_2("verificationCode")
    private String verificationCode;

    @Override
    public String getBody() {
        return new d_2().s(this);
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String getUrl() {
        return "https://api.vendor.example/api/Account/ChangePhone";
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public String getZone() {
        return zone;
    }

    public void setId(String id) {
        this.id = id;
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
