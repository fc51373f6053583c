/*
 * Sets the force-update flag in a preferences edit, overwriting any earlier value.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setForceUpdateAvailable(isEnabled: Boolean) {
    set(DataStoreManager.FORCE_UPDATE_AVAILABLE, isEnabled)
}
