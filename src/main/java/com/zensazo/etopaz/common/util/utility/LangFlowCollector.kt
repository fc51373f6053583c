/*
 * Reads the LANG entry from each snapshot and forwards it downstream, so every upstream emission
 * yields exactly one Int.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import com.zensazo.etopaz.common.enums.general.Language
import kotlinx.coroutines.flow.FlowCollector

class LangFlowCollector(private val collector: FlowCollector<Int>) :
    FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // A missing key falls back to Language.default.index.
        val value = preferences[DataStoreManager.LANG] ?: Language.default.index
        collector.emit(value)
    }
}
