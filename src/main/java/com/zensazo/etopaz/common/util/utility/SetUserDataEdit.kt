/*
 * Encodes the held UserAccountDto as a JSON string with SingleObjects.json and writes it under
 * USER_DATA in the MutablePreferences passed in.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences

import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto

class SetUserDataEdit(
    private val userData: UserAccountDto
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // The earlier value is overwritten, and UserDataFlowCollector decodes it with the same
        // serializer.
        preferences[DataStoreManager.USER_DATA] =
            SingleObjects.json.encodeToString(UserAccountDto.serializer(), userData)
    }
}
