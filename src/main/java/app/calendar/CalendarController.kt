/*
 * Holds the calendar view's state: today, the selected day, the month and week built around that
 * day with their previous and next neighbours, marked days, a display mode, a tapped day and a
 * scroll ratio. navigate, setDate and selectDay first move selectedDay, then rebuild currentMonth
 * and currentWeek from it, then call refreshAdjacent. Skipping that last step leaves the prev/next
 * getters describing the old position. The query methods compare a DayData against this state for
 * rendering.
 */
package app.calendar

import com.dorrotra.maiganapp.widget.calendarView.CalendarStatus
import java.util.Calendar

/**
 * CalendarController class to manage calendar related operations
 */
class CalendarController {

    /**
     * Captured once at construction, so isToday keeps answering for that date even if the
     * controller outlives midnight.
     */
    private val today = DayData(Calendar.getInstance()) // initialize today's date

    private var currentMonth: MonthData
    private var prevMonth: MonthData
    private var nextMonth: MonthData

    private var currentWeek: WeekData
    private var prevWeek: WeekData
    private var nextWeek: WeekData

    private var tappedDay: DayData? = null
    private var markedDays: MutableList<DayData> // list of marked days
    private var selectedDay: DayData // currently selected day
    private var mode: CalendarStatus // mode of calendar
    private var scrollRatio: Float = 0.0f // scroll ratio

    init {
        mode = CalendarStatus.MONTH
        selectedDay = today
        currentMonth = MonthData(today)
        prevMonth = this.currentMonth.plusMonths(-1)
        nextMonth = this.currentMonth.plusMonths(1)
        currentWeek = WeekData(selectedDay)
        prevWeek = currentWeek.nextWeek(-1)
        nextWeek = currentWeek.nextWeek(1)
        markedDays = mutableListOf()
    }

    /**
     * Recomputes the four neighbours from currentMonth and currentWeek, so it must run after both
     * have been replaced.
     */
    private fun refreshAdjacent() {
        nextMonth = currentMonth.plusMonths(1)
        prevMonth = currentMonth.plusMonths(-1)
        nextWeek = currentWeek.nextWeek(1)
        prevWeek = currentWeek.nextWeek(-1)
    }

    fun getTappedDay(): DayData? {
        return tappedDay
    }

    fun getCurrentWeek(): WeekData {
        return currentWeek
    }

    fun getMode(): CalendarStatus {
        return mode
    }

    fun getCurrentMonth(): MonthData {
        return currentMonth
    }

    fun getNextMonth(): MonthData {
        return nextMonth
    }

    fun getNextWeek(): WeekData {
        return nextWeek
    }

    fun getPrevMonth(): MonthData {
        return prevMonth
    }

    fun getPrevWeek(): WeekData {
        return prevWeek
    }

    fun getScrollRatio(): Float {
        return scrollRatio
    }

    /**
     * Only year, month and day are set on a fresh Calendar, so its time of day is the moment of
     * the call.
     */
    fun getSelectedCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.set(selectedDay.getYear(), selectedDay.getMonth(), selectedDay.getDay())
        return calendar
    }

    /**
     * Weeks are compared by their seven days; the result is -1 when currentWeek is not among
     * currentMonth's weeks.
     */
    fun getWeekIndex(): Int {
        return currentMonth.indexOfWeek(currentWeek)
    }

    fun isMarked(day: DayData): Boolean {
        return markedDays.contains(day)
    }

    fun isPrevMonthDay(day: DayData): Boolean {
        return prevMonth.containsDay(day)
    }

    fun isNextMonthDay(day: DayData): Boolean {
        return nextMonth.containsDay(day)
    }

    fun isOutsideMonth(day: DayData): Boolean {
        return !currentMonth.containsDay(day)
    }

    fun isSelected(day: DayData): Boolean {
        return day == selectedDay
    }

    fun isToday(day: DayData): Boolean {
        return day == today
    }

    /**
     * In MONTH mode DayData.plusMonths lands on the first day of a later month or the last day of
     * an earlier one, e.g. from 15 March, offset -1 gives the last day of February. In WEEK mode
     * shiftToWeek lands on the target week's Sunday or Saturday. Any other mode keeps selectedDay
     * but still rebuilds.
     */
    fun navigate(offset: Int) {
        when (mode) {
            CalendarStatus.MONTH -> {
                selectedDay = selectedDay.plusMonths(offset)
            }

            CalendarStatus.WEEK -> {
                selectedDay = selectedDay.shiftToWeek(offset)
            }

            else -> {}
        }
        currentMonth = MonthData(selectedDay)
        currentWeek = WeekData(selectedDay)
        refreshAdjacent()
    }

    fun setDate(calendar: Calendar) {
        selectedDay = DayData(calendar)
        currentMonth = MonthData(selectedDay)
        currentWeek = WeekData(selectedDay)
        refreshAdjacent()
    }

    /**
     * Only the month number is compared; when it matches, currentMonth is kept and only the week
     * is rebuilt.
     */
    fun selectDay(day: DayData) {
        if (day.getMonth() == selectedDay.getMonth()) {
            selectedDay = day
            currentWeek = WeekData(selectedDay)
        } else {
            selectedDay = day
            currentMonth = MonthData(selectedDay)
            currentWeek = WeekData(selectedDay)
        }
        refreshAdjacent()
    }

    fun setTappedDay(tappedDay: DayData?) {
        this.tappedDay = tappedDay
    }

    fun setMarkedDays(calendars: List<Calendar>) {
        markedDays.clear()
        markedDays.addAll(calendars.map() { DayData(it) })
    }

    fun setMode(mode: CalendarStatus) {
        this.mode = mode
    }

    fun setScrollRatio(scrollRatio: Float) {
        this.scrollRatio = scrollRatio
    }
}
