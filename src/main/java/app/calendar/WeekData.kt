/*
 * Holds one week as seven consecutive DayData from Sunday to Saturday. The DayData constructor
 * aligns any day to its week; getLastDay and nextWeek read fixed positions, so a list passed to
 * the primary constructor needs seven days in that order.
 */
package app.calendar

class WeekData(private val days: List<DayData>) {
    constructor(day: DayData) : this(listOf(
            day.plusDays(0 - day.getDayOfWeek()),
            day.plusDays(1 - day.getDayOfWeek()),
            day.plusDays(2 - day.getDayOfWeek()),
            day.plusDays(3 - day.getDayOfWeek()),
            day.plusDays(4 - day.getDayOfWeek()),
            day.plusDays(5 - day.getDayOfWeek()),
            day.plusDays(6 - day.getDayOfWeek())
            )
    )

    fun getDays(): List<DayData> {
        return days
    }

    fun getLastDay(): DayData {
        return days[6]
    }

    /**
     * Steps from the Sunday by whole weeks, and the DayData constructor rebuilds the full week
     * around that day.
     */
    fun nextWeek(offset: Int): WeekData {
        return WeekData(days[0].plusDays(offset * 7))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeekData) return false
        if (days != other.days) return false
        return true
    }

    override fun hashCode(): Int {
        return days.hashCode()
    }

    override fun toString(): String {
        return "WeekData(week=$days)"
    }

    companion object WeekFactory{
        /**
         * Starts with the week holding day 1, which may open in the previous month. A week is
         * added while the day after the last Saturday keeps the month number, e.g. a 30-day month
         * starting on Saturday gives six weeks, the last ending on the 6th of the next month.
         */
        fun weeksOfMonth(day: DayData) : List<WeekData> {
            val weeks = ArrayList<WeekData>();

            val firstDayOfMonth = day.plusDays(1 - day.getDay())
            val firstWeekOfMonth = WeekData(firstDayOfMonth)
            weeks.add(firstWeekOfMonth)

            // keep adding weeks while the day after the last week is still in the same month
            do {
                val lastWeek = weeks.last()
                val lastFulLWeekOfMonth = (day.getMonth() == lastWeek.getLastDay().plusDays(1).getMonth())
                if (lastFulLWeekOfMonth) {
                    weeks.add(lastWeek.nextWeek(1))
                }
            } while (lastFulLWeekOfMonth)

            return weeks
        }
    }
}
