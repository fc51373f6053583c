package com.zensazo.etopaz.presentation.register

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps a flow of register states to their bonus codes.
class BonusCodeFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Nothing is buffered here: every collect call collects upstream again through a new
        // BonusCodeCollector.
        upstream.collect(BonusCodeCollector(collector))
    }

}
