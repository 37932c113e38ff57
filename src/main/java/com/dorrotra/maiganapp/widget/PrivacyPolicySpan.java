/*
 * Makes a stretch of text clickable so that a tap opens the privacy screen from the given
 * activity. The text is colored with the app's primary color and gets no default underline,
 * because updateDrawState does not call the superclass.
 */
package com.dorrotra.maiganapp.widget;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.PermissionPrivacyActivity;

import java.lang.ref.WeakReference;

import compat.ColorUtils;

public class PrivacyPolicySpan extends ClickableSpan {

    /**
     * Held weakly so text that keeps this span does not keep the activity alive; once it is
     * collected, clicks and coloring are skipped.
     */
    private WeakReference<Activity> activityRef;

    public PrivacyPolicySpan(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onClick(View widget) {
        Activity act = activityRef.get();
        if (act != null) {
            Intent privacyIntent = PermissionPrivacyActivity.newIntent(act);
            act.startActivity(privacyIntent);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Activity act = activityRef.get();
        if (act != null) {
            ds.setColor(ColorUtils.getColor(act, R.color.colorPrimary));
        }
    }
}
