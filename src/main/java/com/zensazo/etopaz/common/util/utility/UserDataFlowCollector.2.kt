/*
 * Decodes the USER_DATA JSON string from each preferences snapshot into UserAccountDto and emits
 * it, or null when the key is absent.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import kotlinx.coroutines.flow.FlowCollector

class UserDataFlowCollector(
    private val downstream: FlowCollector<UserAccountDto?>
)  : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {

        // Malformed JSON makes decodeFromString throw, which ends collection.
        val userData = value.toPreferences()[DataStoreManager.USER_DATA]?.let { userJson ->
            SingleObjects.json.decodeFromString(UserAccountDto.serializer(), userJson)
        }

        downstream.emit(userData)
    }
}
