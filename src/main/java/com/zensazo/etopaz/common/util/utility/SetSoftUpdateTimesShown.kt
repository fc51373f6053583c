/*
 * Writes the soft-update times-shown count into preferences, replacing the stored value.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setSoftUpdateTimesShown(times: Int) {
    this[DataStoreManager.SOFT_UPDATE_TIMES_SHOWN] = times
}
