/*
 * Has getters only and the implicit no-argument constructor, so its strings stay null and
 * loginType 0 unless something fills the fields directly, as a JSON parser does.
 */
package com.dorrotra.domain.entity.net.request;

/**
 * The WeChat or QQ account kept while the user confirms a phone number.
 */
public class LoginByOtherAppRequestEntity {

    /**
     * Same six fields, by name and type, as the extra arguments of LoginByCodeRequestEntity's
     * longest constructor.
     */
    private String openId;

    private String accessToken;

    private String unionId;

    private String nickName;

    private String avatarUrl;

    private int loginType;

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getLoginType() {
        return loginType;
    }
}
