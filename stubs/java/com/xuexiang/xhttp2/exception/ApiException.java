package com.xuexiang.xhttp2.exception;

/**
 * Stands in for XHttp2's request error (com.xuexiang.xhttp2.exception.ApiException): a request that
 * got no reply, or a reply other than 2xx ("HTTP 404 Not Found").
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
