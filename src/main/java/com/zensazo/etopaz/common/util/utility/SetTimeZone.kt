/*
 * Saves the time zone string as given, replacing the earlier value.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setTimeZone(timeZone: String) {
    this[DataStoreManager.TIME_ZONE] = timeZone
}
