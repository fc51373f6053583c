/*
 * Turns each preferences snapshot into the FORCE_UPDATE_AVAILABLE flag, emitting false when the
 * key is absent; repeated equal values are not filtered.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ForceUpdateAvailableFlowCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[DataStoreManager.FORCE_UPDATE_AVAILABLE] ?: false
        )
    }
}
