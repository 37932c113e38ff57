package com.xuexiang.xhttp2.callback;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stands in for XHttp2's SimpleCallBack (com.xuexiang.xhttp2.callback.SimpleCallBack): takes the
 * reply's body as T: the text itself for a String, else T read from the JSON. An exception thrown
 * by onSuccess is handed to onError.
 */
public abstract class SimpleCallBack<T> extends CallBack<T> {

    public abstract void onSuccess(T response) throws Throwable;

    @SuppressWarnings("unchecked")
    public T convert(String body) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return type == String.class ? (T) body : new Gson().fromJson(body, type);
    }
}
