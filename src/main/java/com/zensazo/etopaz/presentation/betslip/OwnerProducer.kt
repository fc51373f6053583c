/*
 * Forwards to the wrapped owner producer, calling it afresh each time with no caching.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

private class OwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
