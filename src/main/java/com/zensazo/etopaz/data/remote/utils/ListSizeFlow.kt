/*
 * Presents a flow of lists as a flow of their sizes, and each collect subscribes upstream through
 * ListSizeCollector.
 */
package com.zensazo.etopaz.data.remote.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ListSizeFlow<T>(
    private val flow: Flow<List<T>>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(ListSizeCollector<T>(collector))
    }
}
