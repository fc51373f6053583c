/*
 * Stores the soft-update availability flag in these preferences, replacing any earlier value.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setSoftUpdateAvailable(isEnabled: Boolean) {
    this[DataStoreManager.SOFT_UPDATE_AVAILABLE] = isEnabled
}
