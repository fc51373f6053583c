/*
 * Turns each preferences snapshot into the SOFT_UPDATE_AVAILABLE flag, emitting false when the key
 * is absent; repeated equal values are not filtered.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SoftUpdateAvailableFlowCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[DataStoreManager.SOFT_UPDATE_AVAILABLE] ?: false
        )
    }
}
