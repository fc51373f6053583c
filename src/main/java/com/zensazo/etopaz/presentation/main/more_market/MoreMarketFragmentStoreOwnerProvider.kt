package com.zensazo.etopaz.presentation.main.more_market

import androidx.lifecycle.ViewModelStoreOwner

/**
 * A lazy ViewModelStoreOwner provider that returns the owner created by [ownerProducer].
 */
class MoreMarketFragmentStoreOwnerProvider(private val ownerProducer: () -> Any?) :
    () -> ViewModelStoreOwner {
    /**
     * The cast throws if the producer returns null or anything not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
