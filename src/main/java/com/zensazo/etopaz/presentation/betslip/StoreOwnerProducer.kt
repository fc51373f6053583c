/*
 * Delegates to the wrapped owner producer on every call, keeping no result between calls.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

private class StoreOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
