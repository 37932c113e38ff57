/*
 * On a time zone change broadcast, turns off the alert manager from BraceletServiceFactory and
 * passes it the new zone's standard offset in hours. It then starts a NetJobService job built with
 * code 23. Any other action, or a missing one, returns at once.
 */
package com.dorrotra.maiganapp.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dorrotra.maiganapp.service.NetJobService
import com.orhanobut.logger.Logger
import bracelet.BraceletServiceFactory
import java.util.TimeZone

class TimeZoneChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return
        if (Intent.ACTION_TIMEZONE_CHANGED != action) {
            return
        }
        Logger.d("---TIMEZONE_CHANGED!---")

        val alertManager = BraceletServiceFactory(context).create()
        alertManager.setEnabled(false)

        // raw offset of the new default time zone, in whole hours
        val offset = TimeZone.getDefault().rawOffset / 1000
        // Integer division truncates toward zero: +5:30 is 19800 s and gives 5, while -3:30 gives
        // -3. rawOffset leaves out daylight saving.
        val timeZone = offset / 60 / 60
        alertManager.setTimeZone(timeZone)

        NetJobService.startJob(context, NetJobService.createJobIntent(context, 23))
    }
}
