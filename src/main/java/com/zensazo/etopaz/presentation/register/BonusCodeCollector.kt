package com.zensazo.etopaz.presentation.register

import kotlinx.coroutines.flow.FlowCollector

class BonusCodeCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    // Each incoming value is a RegisterState; only its bonus code is forwarded.
    override suspend fun emit(value: Any?) {
        // A null or non-RegisterState value makes the cast throw, ending the collection with that
        // exception.
        downstream.emit(
            (value as RegisterViewModel.RegisterState).bonusCode
        )
    }

}
