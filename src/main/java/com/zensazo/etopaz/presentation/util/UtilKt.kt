/*
 * Builds list combinations and minute-style time labels for live events.
 */
@file:JvmName("UtilKt")

package com.zensazo.etopaz.presentation.util

import android.content.Context
import com.zensazo.etopaz.R

fun <T> List<T>.combinations(number: Int): List<List<T>> {
    // For example, [a,b,c].combinations(2) pairs each element with the 1-combinations of the
    // elements after it, giving [[a,b],[a,c],[b,c]]. The last element finds no partners, since 1 >
    // 0 there.
    return when {
        number == 0 -> listOf(emptyList())
        number == size -> listOf(toList())
        number > size -> emptyList()
        else -> {
            val result = mutableListOf<List<T>>()
            for (i in 0 until size) {
                val element = get(i)
                subList(i + 1, size).toList().combinations(number - 1).forEach { combination ->
                    result.add(listOf(element) + combination)
                }
            }
            result
        }
    }
}

fun formatEventTime(eventTime: String?): String {
    if (eventTime.isNullOrBlank()) return ""

    // Keeps only the part before the first colon, so "45:30" becomes "45'" and ":30" gives "".
    val formattedTime = eventTime.split(':').firstOrNull()
    return if (formattedTime?.isBlank() == false) "$formattedTime'" else ""
}

fun Context.getLiveText(eventTime: String?): String {

    val time = formatEventTime(eventTime = eventTime)

    // With no usable minute, the label is the live text alone, with no dash.
    return if (time.isNotBlank())
        getText(R.string.text_live).toString() + " - $time"
    else getText(R.string.text_live).toString()
}
