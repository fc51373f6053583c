/*
 * A cold flow of Strings over a Preferences flow: every collect subscribes upstream anew and
 * passes each snapshot through DataStoreManagerSpecialInlinedMap15Collector to get the theme
 * value.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialInlinedMap15(private val upstream: Flow<Preferences>) : Flow<String> {



    override suspend fun collect(collector: FlowCollector<String>) {

        upstream.collect(

                DataStoreManagerSpecialInlinedMap15Collector(collector)

           )



    }

}
