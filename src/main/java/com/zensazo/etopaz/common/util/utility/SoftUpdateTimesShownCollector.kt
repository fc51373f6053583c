/*
 * Adapts an Int collector so that it can receive Preferences snapshots, reducing each one to its
 * SOFT_UPDATE_TIMES_SHOWN value.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class SoftUpdateTimesShownCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // When the key is absent, 0 is emitted.
        return collector.emit(
            value[DataStoreManager.SOFT_UPDATE_TIMES_SHOWN] ?: 0
        )
    }
}
