/*
 * Sends the mobile-number prefix index of every register state downstream, and unlike the city
 * index this value is a non-null Int.
 */
package com.zensazo.etopaz.presentation.register

import kotlinx.coroutines.flow.FlowCollector

class PrefixIndexFlowCollector(private val downstream: FlowCollector<Int>) :
    FlowCollector<RegisterViewModel.RegisterState> {
    override suspend fun emit(value: RegisterViewModel.RegisterState) {
        downstream.emit(value.mobileNumberPrefixIndex)
    }
}
