/*
 * Maps preferences to the stored user account via UserDataFlowCollector on every collect, emitting
 * null whenever no account JSON is stored.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserDataFlow(private val upstream: Flow<Preferences>) : Flow<UserAccountDto?> {

    override suspend fun collect(collector: FlowCollector<UserAccountDto?>) {
        upstream.collect(UserDataFlowCollector(collector))
    }
}
