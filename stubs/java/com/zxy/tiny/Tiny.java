package com.zxy.tiny;

import android.app.Application;
import android.net.Uri;

import com.zxy.tiny.core.CompressEngine;

import java.io.File;

/**
 * Stands in for the Tiny image compression library (com.zxy.tiny.Tiny), which is not served here:
 * an image (a file or a content Uri) is decoded and written again as a JPEG at a lower quality, with
 * android.graphics. init(application) must run first (in the application's onCreate): Uris are
 * read through its content resolver and the results are written into its cache folder.
 */
public final class Tiny {
    private static final Tiny instance = new Tiny();

    private Application application;

    private Tiny() {
    }

    public static Tiny getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public CompressEngine source(File file) {
        return new CompressEngine(file, null);
    }

    public CompressEngine source(Uri uri) {
        return new CompressEngine(null, uri);
    }

    /**
     * How a file is compressed: JPEG quality (0-100) and, when set, the longest side in pixels that
     * the result may have (larger images are scaled down by powers of two).
     */
    public static class FileCompressOptions {
        public int quality = 76;
        public int maxSize = 1920;
    }
}
