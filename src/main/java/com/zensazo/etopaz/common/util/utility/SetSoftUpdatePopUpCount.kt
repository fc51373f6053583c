/*
 * Records the soft-update pop-up count under its key, replacing the earlier count.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setSoftUpdatePopUpCount(count: Int) {
    this[DataStoreManager.SOFT_UPDATE_POPUP_COUNT] = count
}
