/*
 * Supplies CreationExtras for building a view model: the producer's result wins, otherwise the
 * owner's default extras, or Empty when the owner has no defaults.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only when the producer is absent or returns null.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}
