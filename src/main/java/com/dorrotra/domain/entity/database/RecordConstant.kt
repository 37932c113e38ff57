/*
 * Splits time into consecutive intervals, either calendar months or fixed STEP-long blocks counted
 * from START_TIME. Each range method builds an ascending list of boundary timestamps, then pairs
 * every boundary with the one before it, so each pair is (later boundary, earlier boundary).
 */
package com.dorrotra.domain.entity.database

import java.util.Calendar

object RecordConstant {
    const val START_TIME = 1420012800000L
    const val STEP = 8640000000L

    /**
     * 返回一段时间范围内的所有月
     */
    @JvmStatic
    fun getAllMonthRange(startTime:Long,endTime:Long):List<Pair<Long,Long>>{
        val allStart = arrayListOf<Long>().apply {
            val startInstance = Calendar.getInstance()
            startInstance.timeInMillis = startTime
            startInstance.set(Calendar.DAY_OF_MONTH,1)
            startInstance.set(Calendar.HOUR_OF_DAY,0)
            startInstance.set(Calendar.MINUTE,0)
            startInstance.set(Calendar.SECOND,0)
            startInstance.set(Calendar.MILLISECOND,0)
            add(startInstance.timeInMillis)
            // Stops after the first month start not below endTime, so mid-January to mid-March
            // yields Jan 1, Feb 1, Mar 1 and Apr 1, which become three pairs; when startTime is at
            // or after endTime the result is empty.
            while (startInstance.timeInMillis < endTime) {
                startInstance.add(Calendar.MONTH,1)
                add(startInstance.timeInMillis)
            }
            sort()
        }
        return arrayListOf<Pair<Long,Long>>().apply {
            allStart.forEachIndexed { index, timeStamp ->
                if (index != 0)
                add(timeStamp to allStart[index -1])
            }
        }
    }

    /**
     * 返回 区间时间戳
     */
    @JvmStatic
    fun getAllRangeUntilNow(startTime: Long):List<Pair<Long,Long>>{
        // Adding STEP to the exclusive bound keeps the block that contains startTime.
        val allStart = arrayListOf<Long>().apply {
            (START_TIME until startTime + STEP step STEP).forEach {
                add(it)
            }
            sort()
        }
        return arrayListOf<Pair<Long,Long>>().apply {
            allStart.forEachIndexed { index, timeStamp ->
                if (index != 0)
                    add(timeStamp to allStart[index -1])
            }
        }
    }

    @JvmStatic
    fun getStartOfTime(time:Long):Long {
        return getAllStartTimeUntilNow(time).run {
            // Gives the last boundary strictly below time, or START_TIME when no such boundary
            // exists.
            if (lastIndex >= 0) {
                return@run get(lastIndex)
            }
            START_TIME
        }
    }

    /**
     * 返回 从 START_TIME 起按 STEP 步长到给定时间为止的所有起始时间戳
     */
    @JvmStatic
    fun getAllStartTimeUntilNow(startTime: Long):List<Long>{
        return arrayListOf<Long>().apply {
            (START_TIME until startTime step STEP).forEach {
                add(it)
            }
            sort()
        }
    }
}
