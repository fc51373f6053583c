/*
 * Returns the repository's payment method list, passing null through when the response or its
 * items are null; the parameters are ignored.
 */
package com.zensazo.etopaz.domain.use_case.account

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.account.PaymentMethod
import com.zensazo.etopaz.data.repository.AccountRepository
import kotlinx.coroutines.CoroutineScope

class GetPaymentMethodsUseCase @Inject constructor(
    private val accountRepository: AccountRepository,
) : BaseUseCase<Unit, List<PaymentMethod>?>() {

    override suspend fun onExecute(
        params: Unit?,
        scope: CoroutineScope
    ): List<PaymentMethod>? {
        return accountRepository.getPaymentMethods()?.items
    }

}
