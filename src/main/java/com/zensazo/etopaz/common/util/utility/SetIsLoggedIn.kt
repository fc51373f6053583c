/*
 * Sets the logged-in flag alone, leaving the stored API token untouched.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setIsLoggedIn(isLoggedIn: Boolean) {
    set(DataStoreManager.IS_LOGGED_IN, isLoggedIn)
}
