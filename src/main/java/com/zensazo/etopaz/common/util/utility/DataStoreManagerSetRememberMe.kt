/*
 * Returns an editor that sets the REMEMBER_ME flag; nothing is written until the returned lambda
 * runs.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

fun setRememberMeEditor(rememberMe: Boolean): suspend (MutablePreferences) -> Unit = { preferences ->
    preferences[DataStoreManager.REMEMBER_ME] = rememberMe
}
