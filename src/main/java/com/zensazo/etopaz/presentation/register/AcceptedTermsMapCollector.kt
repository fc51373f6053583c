/*
 * Passes the acceptedTerms field of each received registration state on to the downstream
 * collector, one emission per state.
 */
package com.zensazo.etopaz.presentation.register

import kotlinx.coroutines.flow.FlowCollector

internal class AcceptedTermsMapCollector(
	private val downstream: FlowCollector<Any?>
) : FlowCollector<RegisterViewModel.RegisterState> {

	override suspend fun emit(value: RegisterViewModel.RegisterState) {
		downstream.emit(value.acceptedTerms)
	}
}
