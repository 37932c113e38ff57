/*
 * Holds a phone, a code and a zone for a message-validation request. getBody turns them into JSON
 * through Gson and getUrl gives a fixed endpoint. The setters allow edits before serializing.
 */
package com.dorrotra.domain.entity.net.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.dorrotra.domain.entity.net.RequestEntity;

public class VerifyRequestEntity implements RequestEntity {
    /**
     * The SerializedName annotations set the wire keys, so the verification field is sent as Code,
     * not as verification.
     */
    @SerializedName("Phone")
    private String phone;
    @SerializedName("Code")
    private String verification;
    @SerializedName("Zone")
    private String zone;

    public VerifyRequestEntity(String phone, String verification, String zone) {
        this.phone = phone;
        this.verification = verification;
        this.zone = zone;
    }

    @Override
    public String getBody() {
        // Example: phone p, code 1234 and zone z give {"Phone":"p","Code":"1234","Zone":"z"}. The
        // capitalized keys come only from the annotations.
        return new Gson().toJson(this);
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String getUrl() {
        return "https://api.vendor.example/api/Register/MessageValidate";
    }

    public String getVerification() {
        return verification;
    }

    public String getZone() {
        return zone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    @Override
    public String toString() {
        // Separate from getBody, this uses the Java field names rather than the JSON keys and
        // includes all three values.
        return "RegisterRequestEntity{" +
                "phone='" + phone + '\'' +
                ", verification='" + verification + '\'' +
                ", zone='" + zone + '\'' +
                '}';
    }
}
