/*
 * Dialog button handler that starts PrivacyActivity with FLAG_ACTIVITY_CLEAR_TOP, so if that
 * activity is already in the task, the export screens above it are closed.
 */
package com.dorrotra.maiganapp.activity;

import android.content.DialogInterface;
import android.content.Intent;

class OpenPrivacyClickListener implements DialogInterface.OnClickListener {
    final ExportDataCheckMailActivity activity;

    OpenPrivacyClickListener(ExportDataCheckMailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = PrivacyActivity.createIntent(activity);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
