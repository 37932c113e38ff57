/*
 * Packages four captcha-check results into a request. getBody writes every non-null field to JSON
 * under its Java name, and getUrl returns the verification endpoint. The setters change fields in
 * place, so the body holds whatever values are set when getBody runs.
 */
package com.dorrotra.domain.entity.net.request;

import com.google.gson.Gson;
import com.dorrotra.domain.entity.net.RequestEntity;

public class VerifyCaptchaEntity implements RequestEntity{
    private String lotNumber;
    private String captchaOutput;
    private String passToken;
    private String genTime;

    /**
     * All four values are strings, genTime included, so each goes into the JSON quoted exactly as
     * given, with no number conversion.
     */
    public VerifyCaptchaEntity(String lotNumber, String captchaOutput, String passToken, String genTime) {
        this.lotNumber = lotNumber;
        this.captchaOutput = captchaOutput;
        this.passToken = passToken;
        this.genTime = genTime;
    }

    @Override
    public String getBody() {
        // With no SerializedName annotations the keys are camelCase, for example
        // {"lotNumber":"a","captchaOutput":"b","passToken":"c","genTime":"d"}, and a field left
        // null is dropped.
        return new Gson().toJson(this);
    }

    public String getCaptchaOutput() {
        return captchaOutput;
    }

    public String getGenTime() {
        return genTime;
    }

    public String getLotNumber() {
        return lotNumber;
    }

    public String getPassToken() {
        return passToken;
    }

    @Override
    public String getUrl() {
        return "https://api.vendor.example/api/Account/VerifyVerificationCode";
    }

    public void setCaptchaOutput(String captchaOutput) {
        this.captchaOutput = captchaOutput;
    }

    public void setGenTime(String genTime) {
        this.genTime = genTime;
    }

    public void setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
    }

    public void setPassToken(String passToken) {
        this.passToken = passToken;
    }
}
