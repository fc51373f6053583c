/*
 * Maps each preference snapshot to its IS_BIOMETRIC_ENABLED value and emits false when the key is
 * absent, so each input yields exactly one output.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class BiometricEnabledFlowCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        val value = preferences[DataStoreManager.IS_BIOMETRIC_ENABLED] ?: false
        collector.emit(value)
    }
}
