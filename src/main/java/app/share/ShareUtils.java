/*
 * Copies text to the clipboard and shares an image or a web link to WeChat or QQ, chosen by an
 * integer target code. Each share method runs its work in an RxJava 1 Single on the io scheduler,
 * so the helper calls, and for links the logo decoding, happen off the calling thread. The boolean
 * outcome is only logged and never returned to the caller. Codes 0 and 1 go to WxShareHelper with
 * that same number as its scene argument, while 2 and 3 pick between two ShareHelper QQ calls.
 */
package app.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import rx.schedulers.Schedulers;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscriber;

public class ShareUtils {

    public static void copyToClipboard(Context context, String label, String text) {
        // Writes a plain-text clip whose label describes the content, replacing whatever was on
        // the primary clipboard.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(label, text);
        cmb.setPrimaryClip(mClipData);
    }

    public static void shareBitmap(Activity activity, Bitmap bitmap, String text, int target) {
        Single.create(new Single.OnSubscribe<Boolean>() {
            @Override
            public void call(SingleSubscriber<? super Boolean> subscriber) {
                // Stays false for any target other than 0 to 3, so such a call does nothing except
                // log false.
                boolean result = false;
                // The cast requires the application class to be MyApplication, which supplies the
                // WeChat API object.
                MyApplication application = (MyApplication) activity.getApplication();
                if(target == 0) {
                    result = WxShareHelper.shareImage(application.getWxApi(), bitmap, 0, text);
                } else if(target== 1 ) {
                    result = WxShareHelper.shareImage(application.getWxApi(), bitmap, 1, text);
                } else if(target== 2) {
                    result = ShareHelper.sendImageToQq(activity, bitmap);
                } else if(target== 3) {
                    result = ShareHelper.shareImageToQq(activity, bitmap, text);
                }
                // onSuccess delivers the single value, which the Subscriber below receives in
                // onNext, followed by onCompleted.
                subscriber.onSuccess(result);
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        // Failures are only printed; the caller receives no result either way.
                        error.printStackTrace();
                    }

                    @Override
                    public void onNext(Boolean item) {
                        Log.i("shareBitmap", "share success: " + item);
                    }
                });
    }

    public static void shareUrl(Activity activity, String url, String title, String desc, int target) {
        Single.create(new Single.OnSubscribe<Boolean>() {
            @Override
            public void call(SingleSubscriber<? super Boolean> subscriber) {
                boolean result = false;
                // The app logo is decoded on every call and used as the link thumbnail for all
                // four targets.
                Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo_normal);
                MyApplication application = (MyApplication) activity.getApplication();
                if(target == 0) {
                    result = WxShareHelper.shareWebpage(application.getWxApi(), thumb, url, 0, title, desc);
                } else if(target== 1 ) {
                    result = WxShareHelper.shareWebpage(application.getWxApi(), thumb, url, 1, title, desc);
                } else if(target== 2) {
                    result = ShareHelper.shareLinkToQq(activity, thumb, url, title, desc);
                } else if(target == 3) {
                    result = ShareHelper.shareLinkToQzone(activity, thumb, url, title, desc);
                }
                subscriber.onSuccess(result);
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                    }

                    @Override
                    public void onNext(Boolean item) {
                        Log.i("shareUrl", "share success: " + item);
                    }
                });
    }
}
