/*
 * Flow of selectedLoginOption values: collecting it collects the source with a
 * SelectedLoginOptionCollector wrapped around the caller's collector.
 */
package com.zensazo.etopaz.presentation.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedLoginOptionFlow(private val source: Flow<LoginViewModel.LoginState>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(SelectedLoginOptionCollector(collector))
    }
}
