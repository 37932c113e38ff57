package com.zxy.tiny.core;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for Tiny's FileCompressEngine (com.zxy.tiny.core): compresses the source into a new
 * JPEG file in the application's cache folder, on a background thread; the callback runs on the
 * main thread.
 */
public class FileCompressEngine {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final File file;
    private final Uri uri;
    private Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

    FileCompressEngine(File file, Uri uri) {
        this.file = file;
        this.uri = uri;
    }

    public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        this.options = options;
        return this;
    }

    public void compress(FileWithBitmapCallback callback) {
        executor.execute(() -> {
            try {
                Bitmap bitmap = decode();
                File out = new File(Tiny.getInstance().getApplication().getCacheDir(),
                        "tiny-" + System.currentTimeMillis() + ".jpg");
                try (OutputStream stream = new FileOutputStream(out)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, stream)) {
                        throw new IOException("could not write " + out);
                    }
                }
                mainHandler.post(() -> callback.callback(true, bitmap, out.getAbsolutePath(), null));
            } catch (Exception e) {
                mainHandler.post(() -> callback.callback(false, null, null, e));
            }
        });
    }

    private Bitmap decode() throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open()) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (options.maxSize > 0
                && Math.max(bounds.outWidth, bounds.outHeight) / decode.inSampleSize > options.maxSize) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open()) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + (file != null ? file : uri));
        }
        return bitmap;
    }

    private InputStream open() throws IOException {
        if (file != null) {
            return new FileInputStream(file);
        }
        Application application = Tiny.getInstance().getApplication();
        InputStream in = application.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }
}
