/*
 * Dialog button handler that finishes the ExportDataActivity it was given, whatever button index i
 * is passed.
 */
package com.dorrotra.maiganapp.activity;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final ExportDataActivity activity;

    FinishOnClickListener(ExportDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
