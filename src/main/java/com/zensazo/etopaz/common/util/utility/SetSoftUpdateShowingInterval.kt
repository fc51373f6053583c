/*
 * Saves the soft-update showing interval as an Int, overwriting the stored interval.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setSoftUpdateShowingInterval(interval: Int) {
    this[DataStoreManager.SOFT_UPDATE_SHOW_INTERVAL] = interval
}
