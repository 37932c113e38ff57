/*
 * Describes one month by year and zero-based month, together with the Sunday-to-Saturday weeks
 * that cover it, built by WeekData.weeksOfMonth. Membership is by year and month only, so padding
 * days from neighbouring months in the first or last week are not contained.
 */
package app.calendar

import java.util.Calendar

class MonthData(private val year: Int, private val month: Int, weeks: List<WeekData>) {
    private val weeks: List<WeekData>

    constructor(date: DayData) : this(date.getYear(), date.getMonth(), WeekData.weeksOfMonth(date))

    init {
        this.weeks = weeks
    }

    fun containsDay(day: DayData): Boolean {
        return day.getYear() == year && day.getMonth() == month
    }

    /**
     * Starting from day 1 keeps the shift from spilling into a further month; Calendar.add carries
     * the year, e.g. month 11 plus 1 gives month 0 of the next year.
     */
    fun plusMonths(offset: Int): MonthData {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, this.year)
        calendar.set(Calendar.MONTH, this.month)
        calendar.set(Calendar.DAY_OF_MONTH, 1)

        calendar.add(Calendar.MONTH, offset)
        val month = DayData(calendar)
        return MonthData(month)
    }

    fun indexOfWeek(week: WeekData): Int {
        return weeks.indexOf(week)
    }

    fun getWeeks(): List<WeekData> = weeks

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonthData) return false
        if (this.year != other.year) return false
        if (this.month != other.month) return false
        if (this.weeks != other.weeks) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.year * 31 + this.month
        result = result * 31 + this.weeks.hashCode()
        return result
    }

    override fun toString(): String {
        return "MonthData(year=$year, month=$month, weeks=$weeks)"
    }
}
