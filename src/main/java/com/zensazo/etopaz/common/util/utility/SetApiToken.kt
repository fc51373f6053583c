/*
 * Saves the API token and sets the logged-in flag in one edit.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setApiToken(token: String) {
    set(DataStoreManager.API_KEY, token)
    set(
        DataStoreManager.IS_LOGGED_IN,
        true
    )
}
