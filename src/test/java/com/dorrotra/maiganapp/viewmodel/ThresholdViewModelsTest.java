/*
 * Loads the push settings' alert limits through ThresholdViewModel, changes the high limit through
 * AbnormalRangeViewModel, and checks the shown texts before and after a reload from the test
 * server. The two view models share one threshold object. The editor is handed the settings'
 * object and saves it, and the settings view model then formats it again. A second test inflates
 * the push settings layout and checks that data binding puts the status and the low range in
 * separate text views.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.databinding.NotificationSettingsBinding;
import app.databinding.SettingsBinding;

import static com.dorrotra.domain.interactor.Replies.awaitChange;
import static com.dorrotra.domain.interactor.Accounts.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The push settings' alert limits: loaded and shown by ThresholdViewModel, edited and saved by
 * AbnormalRangeViewModel, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ThresholdViewModelsTest extends ServerStandInTest {

    /**
     * Formats a string resource with the given arguments, producing the exact text the view model
     * is expected to show.
     */
    private static String text(int id, Object... args) {
        return String.format(app().getString(id), args);
    }

    @Test
    public void savedSystolicLimitsShowInThePushSettingsAndStayOnTheServer() {
        Accounts.loggedIn("13600000001", "secret");
        ThresholdViewModel settings = new ThresholdViewModel(app());
        // Before any save, the high range is expected to show 139 and 90 in the two-line text.
        awaitChange(settings.highRangeText, settings::loadThreshold);
        assertEquals(text(R.string.notification_remind_if_larger_than_or_less_than_multiple_lines, 139, 90),
                settings.highRangeText.get());

        AbnormalRangeViewModel range = new AbnormalRangeViewModel(app());
        // The editor works on the settings view model's own threshold object, so updateThreshold
        // below formats the saved values.
        range.thresholdModel = settings.threshold;
        range.setType(0);
        // No lower limit (0), upper limit 150.
        range.setValues(new int[]{0, 150});
        awaitChange(range.saveSuccess, range::save);
        settings.updateThreshold(range.thresholdModel);
        // With the lower limit at 0, only the upper limit appears, using the single-limit text.
        assertEquals(text(R.string.notification_remind_if_larger_than, 150), settings.highRangeText.get());

        ThresholdViewModel reopened = new ThresholdViewModel(app());
        // A new view model loads from the server, showing the limit was stored there; the low
        // range keeps 89 and 60.
        awaitChange(reopened.highRangeText, reopened::loadThreshold);
        assertEquals(text(R.string.notification_remind_if_larger_than, 150), reopened.highRangeText.get());
        assertEquals(text(R.string.notification_remind_if_larger_than_or_less_than_multiple_lines, 89, 60),
                reopened.lowRangeText.get());
    }

    @Test
    public void notificationStatusAndLowRangeShowInTheirOwnTextViews() {
        ViewGroup root = (ViewGroup) LayoutInflater.from(new ContextThemeWrapper(app(), R.style.Theme_AppCompat_Light))
                .inflate(R.layout.activity_setting_push, null);
        // The binding is built directly on the inflated root, with no binding component.
        NotificationSettingsBinding binding = new NotificationSettingsBinding(null, root);
        ThresholdViewModel viewModel = new ThresholdViewModel(app());
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        // Setting the observables only marks the binding dirty; executePendingBindings writes them
        // to the views.
        viewModel.lowRangeText.set("low range");
        viewModel.notificationStatus.set("status");
        binding.executePendingBindings();

        // binding_3, the binding's titleText, is the status; the low range stands in another text view
        assertEquals("status", ((SettingsBinding) binding).titleText.getText().toString());
        assertTrue(shows(root, "low range"));
    }

    /**
     * Searches the view tree depth first and returns true at the first TextView whose text equals
     * the given text.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The loop runs only when the view is a ViewGroup; for any other view it never starts.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
