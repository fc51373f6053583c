/*
 * Forwards the city index of every incoming register state downstream, passing nulls through and
 * leaving repeated values unfiltered.
 */
package com.zensazo.etopaz.presentation.register

import kotlinx.coroutines.flow.FlowCollector

class CityIndexFlowCollector(private val downstream: FlowCollector<Int?>) :
    FlowCollector<RegisterViewModel.RegisterState> {
    override suspend fun emit(value: RegisterViewModel.RegisterState) {
        downstream.emit(value.cityIndex)
    }
}
