package com.dorrotra.domain.entity.net.request;

/**
 * Logs in with phone number and SMS code; an unknown number gets an account. With the fields of a
 * WeChat or QQ account, that account is bound to the phone's. force 1 takes the login over from
 * another phone that holds it.
 */
public class LoginByCodeRequestEntity {

    private String phone;

    private String verificationCode;

    private String zone;

    private String mac;

    private int force;

    private String openId;

    private String accessToken;

    private String unionId;

    private String nickName;

    private String avatarUrl;

    private int loginType;

    public LoginByCodeRequestEntity(String phone, String verificationCode, String zone, String mac, int force) {
        this.phone = phone;
        this.verificationCode = verificationCode;
        this.zone = zone;
        this.mac = mac;
        this.force = force;
    }

    public LoginByCodeRequestEntity(String phone, String verificationCode, String zone, String mac, boolean force) {
        this(phone, verificationCode, zone, mac, force ? 1 : 0);
    }

    public LoginByCodeRequestEntity(String phone, String verificationCode, String zone, String mac, int force,
                                    String openId, String accessToken, String unionId, String nickName,
                                    String avatarUrl, int loginType) {
        this(phone, verificationCode, zone, mac, force);
        this.openId = openId;
        this.accessToken = accessToken;
        this.unionId = unionId;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.loginType = loginType;
    }
}
