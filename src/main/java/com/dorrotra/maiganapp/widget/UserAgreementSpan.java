/*
 * Works like the privacy span but opens the user agreement screen from the activity; the text
 * takes the primary color with no underline, because updateDrawState skips the superclass.
 */
package com.dorrotra.maiganapp.widget;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.PermissionProtocolActivity;

import java.lang.ref.WeakReference;

import compat.ColorUtils;

/**
 * 用户协议
 */
public class UserAgreementSpan extends ClickableSpan {

    /**
     * Weak so the span does not keep the activity alive; after it is collected, clicks and
     * coloring are skipped.
     */
    private WeakReference<Activity> activityRef;

    public UserAgreementSpan(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onClick(View widget) {
        Activity act = activityRef.get();
        if (act != null) {
            Intent permissionIntent = PermissionProtocolActivity.createIntent(act);
            act.startActivity(permissionIntent);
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
