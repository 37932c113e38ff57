package com.xuexiang.xhttp2.callback;

/**
 * Stands in for XHttp2's DownloadProgressCallBack (com.xuexiang.xhttp2.callback): told of the
 * bytes written so far (total is -1 when the reply names no length; done on the last call) and of
 * the saved file's path once the download is complete.
 */
public abstract class DownloadProgressCallBack<T> extends CallBack<T> {

    public abstract void update(long total, long current, boolean done);

    public abstract void onComplete(String path);
}
