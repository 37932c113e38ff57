/*
 * Carries the fields for an account-binding call as a mutable bean: callers fill it through
 * setters, then read getUrl and getBody to send it. getBody turns the current field values into
 * JSON with Gson. No field is annotated, so each JSON key is the Java field name exactly. The URL
 * is a constant, so every instance targets the same endpoint. toString gives a readable dump of
 * the fields that does not depend on the JSON body.
 */
package com.dorrotra.domain.entity.net.request;

import com.google.gson.Gson;
import com.dorrotra.domain.entity.net.RequestEntity;

public class BindAccountRequestEntity implements RequestEntity {

    /**
     * Gson leaves out null fields by default, so any String field left unset is missing from the
     * JSON body rather than sent as null. Renaming a field here changes its JSON key.
     */
    private String openId;

    /**
     * Primitive int fields default to 0 and Gson always writes them, so an unset loginType or
     * bindAccountType is sent as 0 instead of being left out.
     */
    private int loginType;

    private int bindAccountType;

    private String phone;

    private String zone;

    private String verificationCode;

    private String password;

    private String accountGuid;

    private String nickName;

    private String avatarUrl;

    private String accessToken;

    private String unionId;


    public String getAccessToken() {
        return accessToken;
    }

    public String getAccountGuid() {
        return accountGuid;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getBindAccountType() {
        return bindAccountType;
    }

    /**
     * A new Gson is built on every call, and fields are read at call time. A body taken before a
     * later setter call will not reflect that change.
     */
    @Override
    public String getBody() {
        return new Gson().toJson(this);
    }

    public int getLoginType() {
        return loginType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getUnionId() {
        return unionId;
    }

    @Override
    public String getUrl() {
        // The URL is fixed for the class, so only the body changes from one instance to the next.
        return "https://api.vendor.example/api/Account/BindAccount";
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public String getZone() {
        return zone;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccountGuid(String accountGuid) {
        this.accountGuid = accountGuid;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBindAccountType(int bindAccountType) {
        this.bindAccountType = bindAccountType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    @Override
    public String toString() {
        // Prints all twelve fields, with null Strings shown as the text null. The order is not the
        // declaration order: accountGuid is followed by avatarUrl, accessToken, nickName and
        // unionId. This output is built by hand and is separate from the Gson JSON in getBody.
        return "BindAccountRequestEntity{" +
                "openId='" + openId + '\'' +
                ", loginType=" + loginType +
                ", bindAccountType=" + bindAccountType +
                ", phone='" + phone + '\'' +
                ", zone='" + zone + '\'' +
                ", verificationCode='" + verificationCode + '\'' +
                ", password='" + password + '\'' +
                ", accountGuid='" + accountGuid + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", nickName='" + nickName + '\'' +
                ", unionId='" + unionId + '\'' +
                '}';
    }
}
