/*
 * Builds the subclass's OkHttp request, adds only the stored headers, and posts each callback to
 * the main thread.
 */
package com.xuexiang.xhttp2.request;

import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stands in for XHttp2's request base class (com.xuexiang.xhttp2.request.BaseRequest): a request
 * to one address with its headers and parameters, run on OkHttp's threads.
 */
public abstract class BaseRequest {
    protected final String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public BaseRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    protected abstract Request.Builder build();

    protected Request request() {
        Request.Builder builder = build();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }

    /**
     * A reply other than 2xx, or no reply, goes to onError; else the body goes to onSuccess.
     */
    public <T> void execute(SimpleCallBack<T> callBack) {
        // Returns nothing, unlike XHttp2's execute, which gives back a Disposable for cancelling
        // the request.
        XHttp.runOnMain(callBack::onStart);
        XHttp.getOkHttpClient().newCall(request()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                XHttp.runOnMain(() -> callBack.onError(new ApiException(e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response reply = response) {
                    if (!reply.isSuccessful()) {
                        XHttp.runOnMain(() -> callBack.onError(new ApiException("HTTP " + reply.code() + " " + reply.message())));
                        return;
                    }
                    String body = reply.body().string();
                    XHttp.runOnMain(() -> {
                        try {
                            callBack.onSuccess(callBack.convert(body));
                        } catch (Throwable t) {
                            callBack.onError(new ApiException(t));
                        }
                    });
                }
            }
        });
    }
}
