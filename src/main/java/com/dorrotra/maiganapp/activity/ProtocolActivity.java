/*
 * Shows the user protocol text, read from a raw resource bundled with the app. The file is read
 * and decoded on an I/O thread, and the result is set on the TextView on the main thread.
 */
package com.dorrotra.maiganapp.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PageViewModel;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;
import okio.Okio;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProtocolActivity extends BaseActivity<PageViewModel> {

    @Bind(R.id.tv_protocol)
    TextView tvProtocol;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_protocol;
    }

    @OnClick(R.id.btn_back)
    void back() {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();

        loadProtocolText();
    }

    /**
     * Single.create defers the read until subscribe runs; subscribeOn(io) moves the stream work
     * off the main thread, and observeOn(mainThread) brings the result back for the UI update.
     */
    private void loadProtocolText() {
        Single.create(new Single.OnSubscribe<String>() {
                    @Override
                    public void call(SingleSubscriber<? super String> singleSubscriber) {

                        try {
                            // Okio wraps the raw resource stream in a buffered reader so that
                            // readString can take the whole file in one call.
                            BufferedSource bufferedSource = Okio.buffer(Okio.source(getApplication().getResources().openRawResource(R.raw.user_protocol_ch)));

                            // The file stores line breaks as the two characters backslash and n,
                            // and these become real newlines. For example, "a\nb" as written in
                            // the file shows as two lines. Charset.defaultCharset() is UTF-8 on
                            // Android.
                            singleSubscriber.onSuccess(bufferedSource.readString(Charset.defaultCharset()).replace("\\n", "\n"));

                        } catch (IOException e) {
                            // On a read failure no value or error is emitted, so onNext and
                            // onError never run and tvProtocol keeps its existing text.
                            e.printStackTrace();
                        }

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String s) {
                        // Runs on the main thread because of observeOn, so the view can be touched
                        // here.
                        tvProtocol.setText(s);
                    }
                });
    }
}
