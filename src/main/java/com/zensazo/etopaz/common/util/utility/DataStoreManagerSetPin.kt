/*
 * Returns an editor that stores the given pin string under PIN, replacing any earlier value.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

fun setPinEditor(pin: String): suspend (MutablePreferences) -> Unit = { preferences ->
    preferences[DataStoreManager.PIN] = pin
}
