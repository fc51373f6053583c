/*
 * Adapts a collector of Ints to accept lists and passes on only each list's size.
 */
package com.zensazo.etopaz.data.remote.utils

import kotlinx.coroutines.flow.FlowCollector

internal class ListSizeCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<List<T>> {

    override suspend fun emit(value: List<T>) {
        collector.emit(value.size)
    }
}
