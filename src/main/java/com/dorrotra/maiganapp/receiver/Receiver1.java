/*
 * Broadcast receiver whose onReceive does nothing with any intent it is given.
 */
package com.dorrotra.maiganapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Receiver1 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
