/*
 * Gson maps a login token reply onto these string fields. Each @SerializedName key must match the
 * server's JSON case-sensitively, so "ACcountsID" must be written exactly as it appears there.
 * Every value, including flags and times, is held as a String.
 */
package com.dorrotra.domain.entity.net.response;

import com.google.gson.annotations.SerializedName;

public class TokenResponseEntity {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("ACcountsID")
    private String id;
    @SerializedName("Phone")
    private String phone;
    /**
     * Stored as text, not a boolean, so callers compare the string themselves.
     */
    @SerializedName("IsGroup")
    private String isGroup;
    @SerializedName("GroupRowGuid")
    private String groupId;
    /**
     * Kept as a raw string and not converted to a time value.
     */
    @SerializedName("TokenTime")
    private String tokenTime;

    public String getAccessToken() {
        return accessToken;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getIsGroup() {
        return isGroup;
    }

    public String getPhone() {
        return phone;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenTime() {
        return tokenTime;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenTime(String tokenTime) {
        this.tokenTime = tokenTime;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    @Override
    public String toString() {
        // Lists every field except tokenTime, under the label "LoginResponseEntity".
        return "LoginResponseEntity{" +
                "accessToken='" + accessToken + '\'' +
                ", tokenType='" + tokenType + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", id='" + id + '\'' +
                ", phone='" + phone + '\'' +
                ", isGroup='" + isGroup + '\'' +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
