package com.zxy.tiny.core;

import java.io.File;

import android.net.Uri;

/**
 * Stands in for Tiny's CompressEngine (com.zxy.tiny.core): the source chosen, before the kind of
 * result is chosen.
 */
public class CompressEngine {
    private final File file;
    private final Uri uri;

    public CompressEngine(File file, Uri uri) {
        this.file = file;
        this.uri = uri;
    }

    public FileCompressEngine asFile() {
        return new FileCompressEngine(file, uri);
    }
}
