package com.zensazo.etopaz.common.enums.general

/**
 * One day of the live schedule filter: its label and its span in epoch milliseconds.
 */
data class TimeTypeModel(
    val label: String? = null,
    val startDate: Long? = null,
    val endDate: Long? = null
)
