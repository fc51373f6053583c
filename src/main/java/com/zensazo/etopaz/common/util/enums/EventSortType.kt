package com.zensazo.etopaz.common.util.enums

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.zensazo.etopaz.R

/**
 * The orders an event list can be sorted in; id is the sortId the feed takes.
 */
@Keep
enum class EventSortType(val id: String, @StringRes val title: Int) {
    BY_LEAGUE("1", R.string.text_sort_by_league),
    BY_TIME("2", R.string.text_sort_by_time),
    BY_MBN("3", R.string.text_sort_by_mbn)
}
