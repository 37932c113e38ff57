/*
 * Drives ShareHelper's QQ methods from a bare Robolectric activity and checks their boolean
 * results and the intent that an image send starts.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.dorrotra.maiganapp.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A QQ share that QQ refuses is not reported as shared; an image sent to QQ is one it may read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ShareHelperTest {

    @Test
    public void aRefusedQqShareIsNoSuccess() {
        ShadowEnvironment.addExternalDir("external");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap thumb = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);

        // Both the link share and the image share must report false here.
        assertFalse(ShareHelper.shareLinkToQq(activity, thumb, "https://report.example/1", "Your week", "Pulse steady"));
        assertFalse(ShareHelper.shareImageToQq(activity, thumb, "Your week"));
    }

    @Test
    public void anImageSentToQqGoesAsAContentUriThatQqMayRead() {
        ShadowEnvironment.addExternalDir("external");
        // As on a phone, the shared pictures folder lies in the external storage.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The send must report true and leave a started activity for the checks below.
        assertTrue(ShareHelper.sendImageToQq(activity, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));

        // Reads the intent the send started, which holds the image under EXTRA_STREAM.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme rather than a file path, together with the read grant flag below, lets
        // the receiving app open the image.
        assertEquals("content", image.getScheme());
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
