package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dorrotra.domain.utils.CacheUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * An acupoint video for VideoActivity: downloaded once into the cache, then played from the file.
 */
public class VideoViewModel2 extends AndroidViewModel {
    public final MutableLiveData<File> videoFile = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    private Subscription subscription;

    public VideoViewModel2(@NonNull Application application) {
        super(application);
    }

    public void loadVideo(String url) {
        File file = new File(CacheUtil.getCachePath(getApplication()), "video_" + Integer.toHexString(url.hashCode()));
        if (file.length() > 0) {
            videoFile.setValue(file);
            return;
        }
        loading.setValue(true);
        subscription = Single.fromCallable(() -> download(url, file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<File>() {
                    @Override
                    public void onSuccess(File downloaded) {
                        loading.setValue(false);
                        videoFile.setValue(downloaded);
                    }

                    @Override
                    public void onError(Throwable error) {
                        loading.setValue(false);
                    }
                });
    }

    /**
     * Writes to a part file first, so an interrupted download is never taken for the video.
     */
    private static File download(String url, File file) throws IOException {
        File part = new File(file.getPath() + ".part");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("download failed: " + response.code());
            }
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
        if (!part.renameTo(file)) {
            throw new IOException("cannot keep " + file);
        }
        return file;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
