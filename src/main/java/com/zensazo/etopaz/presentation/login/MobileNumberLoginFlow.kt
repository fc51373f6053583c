/*
 * Flow of mobileNumberLogin strings: each collect call collects the source again through a new
 * MobileNumberLoginCollector around the caller's collector.
 */
package com.zensazo.etopaz.presentation.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MobileNumberLoginFlow(private val source: Flow<LoginViewModel.LoginState>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(MobileNumberLoginCollector(collector))
    }
}
