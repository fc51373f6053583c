/*
 * Calls the wrapped producer on every invoke, resolving the view model store owner only when
 * asked.
 */
package com.zensazo.etopaz.presentation.login.login

import androidx.lifecycle.ViewModelStoreOwner

class LoginFragmentViewModelsDefault2(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
    public override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
