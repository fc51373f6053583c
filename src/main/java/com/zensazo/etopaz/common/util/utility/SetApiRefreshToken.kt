/*
 * Stores the refresh token, replacing any previous value under that key.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setApiRefreshToken(refreshToken: String) {
    set(DataStoreManager.API_REFRESH_KEY, refreshToken)
}
