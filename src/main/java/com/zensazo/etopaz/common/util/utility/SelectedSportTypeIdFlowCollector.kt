/*
 * Emits the SELECTED_SPORTTYPE_ID string from each snapshot.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SelectedSportTypeIdFlowCollector(private val collector: FlowCollector<String>) :
    FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // When no id has been stored, the fixed literal is emitted instead, so downstream never
        // receives null.
        val value = preferences[DataStoreManager.SELECTED_SPORTTYPE_ID] ?: "1:sr:sport:1"
        collector.emit(value)
    }
}
