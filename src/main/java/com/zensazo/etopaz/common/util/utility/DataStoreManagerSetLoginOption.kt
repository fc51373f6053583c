/*
 * Returns an editor that stores the given string under LOGIN_OPTIONS, replacing any earlier value.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

fun setLoginOptionEditor(login: String): suspend (MutablePreferences) -> Unit = { preferences ->
    preferences[DataStoreManager.LOGIN_OPTIONS] = login
}
