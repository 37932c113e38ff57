package com.dorrotra.domain.entity.net.response;

import k6.c_2;

/**
 * Token reply; every field stays null until set.
 */
public class TokenResponseEntity {
    @c_2("access_token")
    private String accessToken;
    @c_2("token_type")
    private String tokenType;
    @c_2("refresh_token")
    private String refreshToken;
    @c_2("ACcountsID")
    private String id;
    @c_2("Phone")
    private String phone;
    /**
     * isGroup is text rather than a boolean, so callers compare strings. tokenTime is also text
     * and must be parsed before use as a time.
     */
    @c_2("IsGroup")
    private String isGroup;
    @c_2("GroupRowGuid")
    private String groupId;
    @c_2("TokenTime")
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

    /**
     * Lists every field except tokenTime, under the label LoginResponseEntity, with both tokens
     * printed in full.
     */
    @Override
    public String toString() {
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
