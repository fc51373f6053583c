/*
 * Wraps an upstream flow of view states so that each collection feeds its emissions through a
 * LoginViewModelMappedCollector built around the downstream collector.
 */
package com.zensazo.etopaz.presentation.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginViewModelMappedFlow<LoginWrapperModel>(private val unsafeTransform: Flow<ViewState<LoginWrapperModel>>) : Flow<ViewState<LoginWrapperModel>> {
    override suspend fun collect(collector: FlowCollector<ViewState<LoginWrapperModel>>) {
        val mappedCollector = LoginViewModelMappedCollector(collector)
        unsafeTransform.collect(mappedCollector)
    }
}
