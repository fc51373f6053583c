/*
 * Reads the IS_LOGGED_IN entry from each Preferences snapshot and forwards it downstream, with one
 * emission per snapshot.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences

class DataStoreManagerSpecialInlinedMap14Collector(private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>) : kotlinx.coroutines.flow.FlowCollector<Preferences> {



    override suspend fun emit(value: Preferences) {

        val isLoggedIn = value.toPreferences()[DataStoreManager.IS_LOGGED_IN]

        // A missing key counts as false, so downstream never receives null.
        val loggedIn = isLoggedIn ?: false



        downstream.emit(loggedIn)

    }

}
