/*
 * Receives Preferences snapshots and emits, for each one, the UserAccountDto decoded from the JSON
 * string under USER_DATA, or null when that key is absent.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences

import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto

import kotlinx.coroutines.flow.FlowCollector

class UserDataFlowCollector(
    private val collector: FlowCollector<UserAccountDto?>
): FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val userData = value.toPreferences()[DataStoreManager.USER_DATA]

        // A stored string that fails to decode makes decodeFromString throw, and that exception
        // propagates out of the upstream collect.
        return collector.emit(
            if (userData != null) SingleObjects.json.decodeFromString(UserAccountDto.serializer(), userData)
            else null
        )
    }
}
