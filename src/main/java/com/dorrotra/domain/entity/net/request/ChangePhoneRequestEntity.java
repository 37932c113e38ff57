/*
 * Builds the body for a phone-number change from four values given to the constructor, and posts
 * it to a fixed endpoint. Every field carries an explicit SerializedName, so the JSON keys are
 * pinned independently of the Java names.
 */
package com.dorrotra.domain.entity.net.request;

import com.google.gson.Gson;
import com.dorrotra.domain.entity.net.RequestEntity;

import com.google.gson.annotations.SerializedName;

public class ChangePhoneRequestEntity implements RequestEntity {


    /**
     * The arguments come in the order phone, id, zone, verificationCode. Because all four are
     * Strings, swapping two of them still compiles and silently sends the wrong keys. Setters can
     * replace any value before getBody is called.
     */
    public ChangePhoneRequestEntity(String phone, String id, String zone, String verificationCode) {
        this.phone = phone;
        this.id = id;
        this.zone = zone;
        this.verificationCode = verificationCode;
    }

    /**
     * These annotations match the field names today, so renaming phone, zone or verificationCode
     * in Java leaves the JSON body unchanged.
     */
    @SerializedName("phone")
    private String phone;

    /**
     * The field name id and the SerializedName value accountGuid differ. Renaming the field leaves
     * the SerializedName string as is.
     */
    @SerializedName("accountGuid")
    private String id;

    @SerializedName("zone")
    private String zone;

    @SerializedName("verificationCode")
    private String verificationCode;

    @Override
    public String getBody() {
        return new Gson().toJson(this);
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
