package com.xuexiang.xhttp2.exception;

/**
 * Stands in for XHttp2's request error (com.xuexiang.xhttp2.exception.ApiException): a failed
 * request, with the HTTP status (or -1 when no reply came) and its message.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public ApiException(Throwable cause) {
        super(cause.getMessage(), cause);
        this.code = -1;
    }

    public int getCode() {
        return code;
    }
}
