package app.calendar

import java.util.Calendar

/**
 * 日历日期回调接口。
 */
interface DateCallback {
    /**
     * 日期回调方法。
     * @param selectedDate 日期，通过Calendar对象表示。
     */
    fun onDateChanged(selectedDate: Calendar)
}
