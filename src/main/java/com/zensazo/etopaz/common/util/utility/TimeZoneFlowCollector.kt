/*
 * Emits the TIME_ZONE string from each snapshot, or the literal "GMT + 4" when the key is unset,
 * and passes the text on without parsing it.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TimeZoneFlowCollector(private val collector: FlowCollector<String>) :
    FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        val value = preferences[DataStoreManager.TIME_ZONE] ?: "GMT + 4"
        collector.emit(value)
    }
}
