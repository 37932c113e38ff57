package com.zxy.tiny.callback;

import android.graphics.Bitmap;

/**
 * Stands in for Tiny's result callback (com.zxy.tiny.callback.FileWithBitmapCallback): whether the
 * compression succeeded, the compressed bitmap, the path of the written file, and the failure.
 */
public interface FileWithBitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t);
}
