/*
 * Adds an AlertManager extension telling whether any reminder is enabled; no reminders give false.
 */
package app.share

import app.order.AlertManager

/**
 * 提醒检查扩展函数，用于检查是否存在已启用的提醒
 */
object ReminderChecker {
    @JvmStatic
    fun AlertManager.hasEnabledReminder(): Boolean {
        return this.alertSettings.reminders.any { it.isReminderEnable }
    }
}
