/*
 * Runs the GET on OkHttp's background thread, writes the body to savePath/fileName in 8 KB chunks
 * and posts progress, error or saved path to the main thread.
 */
package com.xuexiang.xhttp2.request;

import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.DownloadProgressCallBack;
import com.xuexiang.xhttp2.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stands in for XHttp2's DownloadRequest (com.xuexiang.xhttp2.request.DownloadRequest): a GET whose
 * body is written to the file fileName in the folder savePath. With the breakpoint on, a file
 * already there is continued from its end (a Range request); off, it is written anew.
 */
public class DownloadRequest extends BaseRequest {
    private boolean breakpoint;
    private String savePath;
    private String fileName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest setBreakpoint(boolean breakpoint) {
        this.breakpoint = breakpoint;
        return this;
    }

    public DownloadRequest setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    @Override
    protected Request.Builder build() {
        return new Request.Builder().url(url).get();
    }

    public <T> void execute(DownloadProgressCallBack<T> callBack) {
        File file = new File(savePath, fileName);
        long start = breakpoint && file.exists() ? file.length() : 0;
        if (start > 0) {
            headers.put("Range", "bytes=" + start + "-");
        }
        XHttp.runOnMain(callBack::onStart);
        XHttp.getOkHttpClient().newCall(request()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                XHttp.runOnMain(() -> callBack.onError(new ApiException(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response reply = response) {
                    if (!reply.isSuccessful()) {
                        XHttp.runOnMain(() -> callBack.onError(new ApiException("HTTP " + reply.code() + " " + reply.message())));
                        return;
                    }
                    // A server that ignores the Range header sends the whole file again (200).
                    boolean append = reply.code() == 206;
                    long written = append ? start : 0;
                    long length = reply.body().contentLength();
                    // Resuming at 1000 bytes with a 206 reply of length 500 gives total 1500, with
                    // current counting up from 1000; an unknown length gives -1.
                    long total = length < 0 ? -1 : written + length;
                    file.getParentFile().mkdirs();
                    try (InputStream in = reply.body().byteStream();
                         OutputStream out = new FileOutputStream(file, append)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            written += n;
                            long current = written;
                            XHttp.runOnMain(() -> callBack.update(total, current, false));
                        }
                    }
                    long done = written;
                    XHttp.runOnMain(() -> {
                        callBack.update(total, done, true);
                        callBack.onComplete(file.getAbsolutePath());
                    });
                } catch (IOException e) {
                    XHttp.runOnMain(() -> callBack.onError(new ApiException(e)));
                }
            }
        });
    }
}
