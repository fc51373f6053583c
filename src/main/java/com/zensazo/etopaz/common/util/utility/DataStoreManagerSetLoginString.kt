/*
 * Returns an editor that stores the given string under LOGIN_STRING, replacing any earlier value.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

fun setLoginStringEditor(login: String): suspend (MutablePreferences) -> Unit = { preferences ->
    preferences[DataStoreManager.LOGIN_STRING] = login
}
