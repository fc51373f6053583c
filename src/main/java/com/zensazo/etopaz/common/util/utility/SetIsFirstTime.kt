/*
 * Sets the first-time flag, which clearing the session does not reset.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setIsFirstTime(isFirstTime: Boolean) {
    set(DataStoreManager.IS_FIRST_TIME, isFirstTime)
}
