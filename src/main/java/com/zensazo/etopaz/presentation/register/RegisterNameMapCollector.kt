/*
 * Passes the name field of each received registration state on to the downstream collector.
 */
package com.zensazo.etopaz.presentation.register

import kotlinx.coroutines.flow.FlowCollector

internal class RegisterNameMapCollector(
	private val downstream: FlowCollector<Any?>
) : FlowCollector<RegisterViewModel.RegisterState> {

	override suspend fun emit(value: RegisterViewModel.RegisterState) {
		downstream.emit(value.name)
	}
}
