/*
 * Holds the signed fields of a WeChat pay order and exposes them only through getters. No
 * constructor or setter in this class assigns them.
 */
package com.dorrotra.maiganapp.wxapi;

/**
 * A WeChat pay order as the server signs it, handed to WeChatPayHelper.pay.
 */
public class WxChatPayEntity {

    private String appid;

    private String partnerid;

    private String prepayid;

    private String noncestr;

    private String timeStamp;

    private String packageValue;

    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
