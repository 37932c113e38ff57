package app.calendar

/**
 * 日历状态回调接口。
 */
interface StateCallback {
    /**
     * 日历状态回调方法。
     * @param state 日历状态，参数为boolean类型。
     */
    fun onStateChanged(state: Boolean)
}
