/*
 * Derives a flow of nullable passwords from register states, and because collecting it collects
 * upstream, each subscriber starts its own upstream collection.
 */
package com.zensazo.etopaz.presentation.register

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasswordFlow(private val upstream: Flow<RegisterViewModel.RegisterState>): Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(PasswordFlowCollector(collector))
    }
}
