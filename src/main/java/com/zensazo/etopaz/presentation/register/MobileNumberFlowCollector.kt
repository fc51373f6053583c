/*
 * Emits the mobile number of every incoming register state downstream, one value per state, with
 * null passed through unchanged.
 */
package com.zensazo.etopaz.presentation.register

import kotlinx.coroutines.flow.FlowCollector

class MobileNumberFlowCollector(private val downstream: FlowCollector<String?>) :
    FlowCollector<RegisterViewModel.RegisterState> {
    override suspend fun emit(value: RegisterViewModel.RegisterState) {
        downstream.emit(value.mobileNumber)
    }
}
