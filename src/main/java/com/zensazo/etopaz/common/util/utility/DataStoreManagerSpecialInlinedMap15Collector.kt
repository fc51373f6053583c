/*
 * Reads APP_THEME from each Preferences snapshot and forwards exactly one String per snapshot.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import com.zensazo.etopaz.common.util.enums.UIMode

class DataStoreManagerSpecialInlinedMap15Collector(private val downstream: kotlinx.coroutines.flow.FlowCollector<String>) : kotlinx.coroutines.flow.FlowCollector<Preferences> {



    override suspend fun emit(value: Preferences) {

        val theme = value[DataStoreManager.APP_THEME]

        // When no theme has been stored, UIMode.Dark.mode is emitted instead, so the value sent
        // downstream is never null.
        val appTheme = theme ?: UIMode.Dark.mode



        downstream.emit(appTheme)

    }

}
