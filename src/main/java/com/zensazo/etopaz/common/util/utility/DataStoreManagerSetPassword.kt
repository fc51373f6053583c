/*
 * Returns an editor that stores the given password string under PASSWORD, replacing any earlier
 * value.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

fun setPasswordEditor(password: String): suspend (MutablePreferences) -> Unit = { preferences ->
    preferences[DataStoreManager.PASSWORD] = password
}
