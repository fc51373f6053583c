/*
 * Adapts a Long collector so that it can receive Preferences snapshots, reducing each one to its
 * SOFT_UPDATE_LAST_SHOWN_DATE value.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class SoftUpdateLastShownDateCollector(
    private val collector: FlowCollector<Long>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // When the key is absent, 0L is emitted.
        return collector.emit(
            value[DataStoreManager.SOFT_UPDATE_LAST_SHOWN_DATE] ?: 0L
        )
    }
}
