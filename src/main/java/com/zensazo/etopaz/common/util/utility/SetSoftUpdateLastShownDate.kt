/*
 * Stores the soft-update last-shown timestamp as a Long, overwriting the previous one.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setSoftUpdateLastShownDate(timestamp: Long) {
    this[DataStoreManager.SOFT_UPDATE_LAST_SHOWN_DATE] = timestamp
}
