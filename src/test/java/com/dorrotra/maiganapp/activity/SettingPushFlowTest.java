/*
 * Follows the path from general settings to push settings, into the abnormal-range editor and
 * back. child reads the text view at a given index under the content view's first child, which is
 * where the systolic text is found. The editor is started for a result; the test saves a new upper
 * limit, then takes the finished editor's result code and intent and hands them to the push screen
 * with receiveResult, which updates its text.
 */
package com.dorrotra.maiganapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;


import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static com.dorrotra.domain.interactor.Accounts.app;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * General settings open the push settings; there the systolic row opens the limits editor, whose
 * save goes to the server stand-in and comes back to the push settings' text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SettingPushFlowTest extends ServerStandInTest {

    /**
     * Assumes that the layout root is a ViewGroup and that the child at the given index is a
     * TextView; any other layout makes the casts throw ClassCastException.
     */
    private static TextView child(Activity activity, int index) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (TextView) root.getChildAt(index);
    }

    @Test
    public void editedSystolicLimitShowsInThePushSettings() {
        Accounts.loggedIn("13600000002", "secret");
        SettingGeneralActivity general = Robolectric.buildActivity(SettingGeneralActivity.class).setup().get();
        general.findViewById(R.id.layout_alert).performClick();
        Intent push = shadowOf(general).getNextStartedActivity();
        SettingPushActivity settings = Robolectric.buildActivity(SettingPushActivity.class, push).setup().get();
        // The layout's binding_4 text view shows the systolic range.
        String loaded = String.format(app().getString(R.string.notification_remind_if_larger_than_or_less_than_multiple_lines), 139, 90);
        // The limits load asynchronously, and the test expects 139 and 90 to appear first.
        awaitTrue(() -> loaded.equals(child(settings, 3).getText().toString()));

        settings.findViewById(R.id.layout_ps).performClick();
        // The row must start the editor for a result, otherwise this returns nothing for it.
        ShadowActivity.IntentForResult opened = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(SetAbnormalRangeActivity.class.getName(), opened.intent.getComponent().getClassName());
        SetAbnormalRangeActivity editor = Robolectric.buildActivity(SetAbnormalRangeActivity.class, opened.intent).setup().get();

        editor.findViewById(R.id.layout_upper).performClick();
        // The upper row opens a PopupWindow, which Robolectric records as the application's latest
        // popup.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        ((NumberPicker) popup.getContentView().findViewById(R.id.np)).setValue(150);
        // Confirming with tv_ok takes the picker value 150 as the new upper limit.
        popup.getContentView().findViewById(R.id.tv_ok).performClick();
        // ButterKnife takes the next click only after the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.btn_save).performClick();
        awaitTrue(editor::isFinishing);
        // The editor is expected to set RESULT_OK and finish once its save has been answered.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // The result is delivered by hand together with the original request intent, because these
        // activities are built separately. Only the upper value changes, so the text is expected
        // to read 150 and 90.
        shadowOf(settings).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.format(app().getString(R.string.notification_remind_if_larger_than_or_less_than_multiple_lines), 150, 90),
                child(settings, 3).getText().toString());
    }
}
