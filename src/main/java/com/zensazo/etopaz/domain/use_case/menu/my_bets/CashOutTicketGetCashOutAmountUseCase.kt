/*
 * Fetches the cash-out amount offered for one ticket from the menu repository and returns the
 * response's item.
 */
package com.zensazo.etopaz.domain.use_case.menu.my_bets

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.CashOutAmountResponse
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class CashOutTicketGetCashOutAmountUseCase @Inject constructor(
  private val menuRepository: MenuRepository
) : BaseUseCase<CashOutTicketGetCashOutAmountUseCase.Params, CashOutAmountResponse>() {

  override suspend fun onExecute(params: Params?, scope: CoroutineScope): CashOutAmountResponse? {
    // Without params nothing is fetched and the result is null; a null repository response also
    // ends as null through the safe call.
    return params?.let {
      menuRepository.cashOutTicketGetCashOutAmount(it.ticketNumber)?.item
    }
  }

  @Serializable
  data class Params(val ticketNumber: String)
}
