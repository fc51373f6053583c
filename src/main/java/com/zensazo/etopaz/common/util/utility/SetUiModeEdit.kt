/*
 * Writes uiMode under the APP_THEME key of the MutablePreferences passed in, replacing any earlier
 * value.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

class SetUiModeEdit(
    private val uiMode: String
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreManager.APP_THEME] = uiMode
    }
}
