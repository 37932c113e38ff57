package app.share

import android.content.Context

object EventTracker {
    /**
     * 事件统计（空实现）
     * @param event 事件名称
     * @param source 事件源
     */
    @JvmStatic
    fun trackEvent(context: Context, event: String, source: String) {
    }
}
