/*
 * Wraps any reply payload T with a code and a message. isSuccess compares only the code with
 * CODE_SUCCESS, so data and message play no part in that decision.
 */
package com.dorrotra.domain.entity.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply envelope: code 0 is success, 40101 an expired token; any other code carries
 * its reason in message.
 */
public class NetResponseEntity<T> {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_TOKEN_EXPIRED = 40101;

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;

    /**
     * The empty constructor leaves code at 0, which isSuccess treats as success until a setter or
     * the reply changes it.
     */
    public NetResponseEntity() {
    }

    /**
     * Builds an envelope directly in code with message left null; for example, new
     * NetResponseEntity<>(x, 40101) fails isSuccess and has no message text.
     */
    public NetResponseEntity(T data, int code) {
        this.data = data;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
