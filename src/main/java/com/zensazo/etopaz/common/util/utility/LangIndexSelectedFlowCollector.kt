/*
 * Forwards the LANG_INDEX_SELECTED entry of each snapshot downstream as one Int per snapshot,
 * passing repeated equal values on without filtering them.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import com.zensazo.etopaz.common.enums.general.Language
import kotlinx.coroutines.flow.FlowCollector

class LangIndexSelectedFlowCollector(private val collector: FlowCollector<Int>) :
    FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // Uses the same Language.default.index fallback as LangFlowCollector when the key is
        // missing.
        val value = preferences[DataStoreManager.LANG_INDEX_SELECTED] ?: Language.default.index
        collector.emit(value)
    }
}
