package com.dorrotra.maiganapp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrotra.domain.interactor.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiBuilder;
import stubs.server.HealthCloudServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host does, from the manifest's launcher activity, under Robolectric and
 * with the server stand-in running, follows the screens it opens and prints the one it lands on:
 * the activity and its visible texts (and those of a dialog shown over it). Not a test (surefire
 * runs it only when named):
 * <pre>mvn -q -B test -Dtest=StartApp [-Dstart.phone=13800000000 -Dstart.password=secret]</pre>
 * With a phone number, an account is registered on the stand-in and logged in first, as the login
 * screen does, and the start lands on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HealthCloudServer.start(0);
        ApiBuilder.setServerAddress(HealthCloudServer.baseUrl());
        try {
            String phone = System.getProperty("start.phone", "");
            if (!phone.isEmpty()) {
                String userId = Accounts.loggedIn(phone, System.getProperty("start.password", "secret"));
                System.out.println("Logged in on " + HealthCloudServer.baseUrl() + " as " + phone + " (user " + userId + ")");
            }
            Application application = RuntimeEnvironment.getApplication();
            Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            Activity activity = null;
            while (intent != null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, intent).setup().get();
                System.out.println("Started " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
                intent = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("Screen: " + activity.getClass().getName());
            printTexts(activity.getWindow().getDecorView(), "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                printTexts(dialog.getWindow().getDecorView(), "  ");
            }
        } finally {
            ApiBuilder.setServerAddress(null);
            HealthCloudServer.stop();
        }
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // a text on the screen: a guide page beside the current one is laid out off it
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
