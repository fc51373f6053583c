/*
 * Maps each registration state from the upstream flow to its acceptedTerms value by wrapping the
 * downstream collector.
 */
package com.zensazo.etopaz.presentation.register

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AcceptedTermsFlow(
	private val upstream: Flow<RegisterViewModel.RegisterState>
) : Flow<Any?> {

	override suspend fun collect(collector: FlowCollector<Any?>) {
		upstream.collect(AcceptedTermsMapCollector(collector))
	}
}
