package com.xuexiang.xhttp2;

import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xhttp2.request.DownloadRequest;
import com.xuexiang.xhttp2.request.PostRequest;

import app.api.ApiBuilder;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Stands in for XHttp2 (com.xuexiang.xhttp2.XHttp), which is not served here: file downloads and
 * form posts, done over OkHttp. Like the app's Retrofit services (app.api.ApiBuilder), every request
 * goes to the server set by ApiBuilder.setServerAddress, keeping its path and query; with none set,
 * to the host the address names. Callbacks run on the main thread.
 */
public final class XHttp {

    private static OkHttpClient client;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private XHttp() {
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        String address = ApiBuilder.getServerAddress();
                        if (address == null) {
                            return chain.proceed(chain.request());
                        }
                        HttpUrl server = HttpUrl.get(address);
                        HttpUrl url = chain.request().url().newBuilder()
                                .scheme(server.scheme()).host(server.host()).port(server.port()).build();
                        return chain.proceed(chain.request().newBuilder().url(url).build());
                    })
                    .build();
        }
        return client;
    }

    public static void runOnMain(Runnable task) {
        mainHandler.post(task);
    }
}
