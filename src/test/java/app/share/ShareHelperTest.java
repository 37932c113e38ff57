package app.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dorrotra.maiganapp.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertFalse;

/**
 * A QQ share that QQ refuses is not reported as shared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ShareHelperTest {

    @Test
    public void aRefusedQqShareIsNoSuccess() {
        ShadowEnvironment.addExternalDir("external");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap thumb = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);

        assertFalse(ShareHelper.shareLinkToQq(activity, thumb, "https://report.example/1", "Your week", "Pulse steady"));
        assertFalse(ShareHelper.shareImageToQq(activity, thumb, "Your week"));
    }
}
