/*
 * Enumerates the periods a date filter can offer, each with its label resource. The companion
 * object groups them into the option lists each filter shows. calculateDates turns a chosen period
 * into a start and an end. getNext7Days builds one labelled span per day for the coming week.
 * Every bound is built from startOfDay, which uses the device's default time zone.
 */
package com.zensazo.etopaz.common.enums.general

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.zensazo.etopaz.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The periods that the date filters offer. Past periods end now, coming ones start now; the dates
 * are epoch milliseconds, and ALL_TIME has none.
 */
@Keep
enum class TimeType(@StringRes val text: Int) {
    TODAY(R.string.text_today),
    YESTERDAY(R.string.text_yesterday),
    LAST_7_DAYS(R.string.text_last_7_days),
    LAST_30_DAYS(R.string.text_last_30_days),
    TOMORROW(R.string.text_tomorrow),
    NEXT_3_DAYS(R.string.text_next_3_days),
    ALL_TIME(R.string.text_all_time);

    data class Dates(val startDate: Long?, val endDate: Long?)

    companion object {
        val dateOptions = listOf(TODAY, LAST_7_DAYS, LAST_30_DAYS, ALL_TIME)
        val timeOptions = listOf(TODAY, YESTERDAY, LAST_7_DAYS, LAST_30_DAYS)
        val sportsTimeOptions = listOf(ALL_TIME, TODAY, TOMORROW, NEXT_3_DAYS)

        /**
         * Moves by whole days first and then clears the time, so the result is local midnight;
         * Calendar carries the move across month and year ends.
         */
        private fun startOfDay(daysFromToday: Int): Long = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, daysFromToday)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        fun calculateDates(timeType: TimeType?): Dates {
            val now = System.currentTimeMillis()
            return when (timeType) {
                // A day ends one millisecond before the next midnight, so today runs from
                // 00:00:00.000 to 23:59:59.999.
                TODAY -> Dates(startOfDay(0), startOfDay(1) - 1)
                YESTERDAY -> Dates(startOfDay(-1), startOfDay(0) - 1)
                // Today counts as one of the seven days, so the span starts at midnight six days
                // back; LAST_30_DAYS likewise starts 29 days back.
                LAST_7_DAYS -> Dates(startOfDay(-6), now)
                LAST_30_DAYS -> Dates(startOfDay(-29), now)
                TOMORROW -> Dates(startOfDay(1), startOfDay(2) - 1)
                // startOfDay(3) - 1 is the last millisecond of the day after tomorrow, so the span
                // is today's remainder plus two full days.
                NEXT_3_DAYS -> Dates(now, startOfDay(3) - 1)
                ALL_TIME, null -> Dates(null, null)
            }
        }

        /**
         * Today and the six days after it, each labelled with its weekday and date in the given
         * language ("aze" or "eng").
         */
        fun getNext7Days(lang: String): List<TimeTypeModel> {
            // Any lang other than the English API code gets Azerbaijani names.
            val locale = if (lang == Language.English.langCodeForApi) Locale.ENGLISH else Locale("az")
            val format = SimpleDateFormat("EEE, dd.MM", locale)
            return (0 until 7).map { day ->
                val start = startOfDay(day)
                // The pattern gives the short weekday, then the day and month, such as "Mon,
                // 05.08".
                TimeTypeModel(label = format.format(start), startDate = start, endDate = startOfDay(day + 1) - 1)
            }
        }
    }
}
