package com.xuexiang.xhttp2.callback;

import com.xuexiang.xhttp2.exception.ApiException;

/**
 * Stands in for XHttp2's callback base class (com.xuexiang.xhttp2.callback.CallBack): told when a
 * request starts and when it fails; subclasses take the result.
 */
public abstract class CallBack<T> {
    public void onStart() {
    }

    public abstract void onError(ApiException e);
}
