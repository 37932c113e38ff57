package app.share;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.PowerManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.fragment.DeleteDialogFragment;

import java.util.List;

/**
 * Screen units and sizes, bitmaps and images, and the state of the screen and the app.
 * Conversions without a Context use the screen's display metrics.
 */
public class ScreenUtils {
    /**
     * The ECG sample rate the graphs are laid out for, at a paper speed of 25 mm/s.
     */
    private static final float ECG_SAMPLE_RATE = 512;

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        return toPx(metrics().density, dp);
    }

    public static int dpToPx(float dp, Context context) {
        return toPx(context.getResources().getDisplayMetrics().density, dp);
    }

    public static int dpToPx(float density, int dp) {
        return toPx(density, dp);
    }

    private static int toPx(float density, float dp) {
        return (int) (dp * density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPx(float dp) {
        return dpToPx(dp);
    }

    public static int dpToPxByDensity(float density, int dp) {
        return dpToPx(density, dp);
    }

    public static int spToPx(float sp, Context context) {
        return spToPx(context.getResources().getDisplayMetrics(), sp);
    }

    public static int spToPx(DisplayMetrics metrics, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics) + 0.5f);
    }

    public static int sp2px(float sp) {
        return spToPx(metrics(), sp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    /**
     * The distance from the vertical centre of a line of text to its baseline: drawing at
     * centreY + this centres the text.
     */
    public static int getTextBaseline(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (int) ((fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent);
    }

    /**
     * How many ECG samples fit in a width of widthPx pixels at 25 mm/s.
     */
    public static int getPointCount(int widthPx) {
        float millimeter = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, metrics());
        return (int) (widthPx / (millimeter * 25 / ECG_SAMPLE_RATE));
    }

    public static int getScreenPointCount(Context context) {
        return getPointCount(context.getResources().getDisplayMetrics().widthPixels);
    }

    /**
     * Decodes a drawable resource scaled to width x height pixels.
     */
    public static Bitmap decodeBitmap(Resources resources, int resId, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static void loadImage(Context context, int placeholder, String url, ImageView imageView) {
        loadImage(context, placeholder, url, imageView, false);
    }

    public static void loadImage(Context context, String url, ImageView imageView, boolean circle) {
        load(context, Glide.with(context).load(url), imageView, circle);
    }

    /**
     * Loads url into imageView, showing placeholder meanwhile and when it fails; circle crops it
     * round.
     */
    public static void loadImage(Context context, int placeholder, String url, ImageView imageView, boolean circle) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder));
        load(context, request, imageView, circle);
    }

    public static void loadAvatar(Context context, int placeholder, String url, ImageView imageView, boolean circle) {
        loadImage(context, placeholder, url, imageView, circle);
    }

    public static void loadIcon(Context context, String url, ImageView imageView, boolean circle) {
        loadImage(context, url, imageView, circle);
    }

    private static void load(Context context, RequestBuilder<Drawable> request, ImageView imageView, boolean circle) {
        if (circle) {
            request = request.apply(RequestOptions.circleCropTransform());
        }
        request.into(imageView);
    }

    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isInteractive();
    }

    /**
     * Whether the app's process is the one the user sees now.
     */
    public static boolean isForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Whether the app may talk to the bracelet over Bluetooth.
     */
    public static boolean checkPermission(Context context) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? Manifest.permission.BLUETOOTH_CONNECT : Manifest.permission.BLUETOOTH;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks whether to delete; the answer goes to the listener.
     */
    public static void showDeleteDialog(FragmentActivity activity, DeleteDialogFragment.ConfirmListener listener) {
        DeleteDialogFragment dialog = DeleteDialogFragment.newInstance();
        dialog.setListener(listener);
        dialog.show(activity.getSupportFragmentManager(), "delete");
    }

    /**
     * Shows the password in plain text or hides it, with the toggle's open or closed eye, and puts
     * the cursor back at the end of the text (changing the transformation method moves it).
     */
    public static void showPassword(EditText password, ImageView toggle, boolean visible) {
        if (visible) {
            toggle.setImageResource(R.drawable.activity_login_show_password);
            password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            toggle.setImageResource(R.drawable.activity_login_close_password);
            password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        password.setSelection(password.length());
    }
}
