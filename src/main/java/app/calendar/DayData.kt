/*
 * Represents one date as year, zero-based month as in java.util.Calendar, day of month and a
 * day-of-week index with Sunday as 0. Other dates are derived by round-tripping through Calendar,
 * so month and year rollover happen there. Four optional bounds also back a point hit test.
 */
package app.calendar

import java.util.Calendar

class DayData(private val year: Int, private val month: Int, private val day: Int, private val dayOfWeek: Int) : Comparable<DayData> {

    private var upperBoundA: Int? = null
    private var lowerBoundA: Int? = null
    private var upperBoundB: Int? = null
    private var lowerBoundB: Int? = null

    fun setLowerBoundA(lowerBoundA: Int?) {
        this.lowerBoundA = lowerBoundA
    }

    fun setUpperBoundA(upperBoundA: Int?) {
        this.upperBoundA = upperBoundA
    }

    fun setLowerBoundB(lowerBoundB: Int?) {
        this.lowerBoundB = lowerBoundB
    }

    fun setUpperBoundB(upperBoundB: Int?) {
        this.upperBoundB = upperBoundB
    }

    /**
     * The point must lie strictly inside both open ranges; an unset bound counts as 0, so with no
     * bounds set the result is false.
     */
    fun isWithinRange(x1: Int, y1: Int): Boolean {
        return (x1 > (lowerBoundA ?: 0) && x1 < (upperBoundA ?: 0)) && (y1 > (lowerBoundB ?: 0) && y1 < (upperBoundB ?: 0))
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 yields 0 to 6.
     */
    constructor(calendar: Calendar) : this(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.DAY_OF_WEEK) - 1
    )

    fun toCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.set(this.year, this.month, this.day)
        return calendar
    }

    fun getDay(): Int = this.day

    fun getDayOfWeek(): Int = this.dayOfWeek

    fun getMonth(): Int = this.month

    fun getYear(): Int = this.year

    override fun compareTo(other: DayData): Int {
        val yearCompare = this.year.compareTo(other.year)
        if (yearCompare != 0) return yearCompare
        val monthCompare = this.month.compareTo(other.month)
        if (monthCompare != 0) return monthCompare
        return this.day.compareTo(other.day)
    }


    /**
     * Calendar.add carries across months and years, e.g. 31 December plus 1 gives 1 January of the
     * next year.
     */
    fun plusDays(offset: Int): DayData {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)

        calendar.add(Calendar.DAY_OF_MONTH, offset)
        return DayData(calendar)
    }

    /**
     * Forward moves land on the first day of the target month, backward moves on its last day.
     * From 15 March with offset -1, day 1 of March becomes 1 February, then 1 March, then minus
     * one day gives the end of February.
     */
    fun plusMonths(offset: Int): DayData {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, this.year)
        calendar.set(Calendar.MONTH, this.month)
        calendar.set(Calendar.DAY_OF_MONTH, 1)

        calendar.add(Calendar.MONTH, offset)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        if (offset < 0) {
            calendar.add(Calendar.MONTH, 1)
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }
        return DayData(calendar)
    }

    /**
     * Forward offsets land on the Sunday that starts the target week, backward ones on the
     * Saturday that ends it. A Wednesday (3) with offset 1 adds 7-3=4 days; with offset -1 it adds
     * 6-7-3=-4 days.
     */
    fun shiftToWeek(offset: Int): DayData {
        return when {
            offset > 0 -> {
                val total = offset * 7
                plusDays(total - this.dayOfWeek)
            }
            offset < 0 -> {
                val total = 6 + (offset * 7)
                plusDays(total - dayOfWeek)
            }

            else -> this
        }
    }


    override fun hashCode(): Int {
        var result = year * 31 + month
        result = result * 31 + day
        result = result * 31 + dayOfWeek
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayData) return false
        if (this.year != other.year) return false
        if (this.month != other.month) return false
        if (this.day != other.day) return false
        if (this.dayOfWeek != other.dayOfWeek) return false
        return true
    }

    override fun toString(): String {
        return "DayData(year=$year, month=$month, day=$day, dayOfWeek=$dayOfWeek)"
    }
}
