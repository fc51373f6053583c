/*
 * Cashes out one ticket by sending its number and a chosen cash-out amount to the menu repository,
 * returning the response's item.
 */
package com.zensazo.etopaz.domain.use_case.menu.my_bets

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.CashOutAmountDto
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.CashOutResponse
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

class CashOutTicketUseCase @Inject constructor(
  private val menuRepository: MenuRepository
) : BaseUseCase<CashOutTicketUseCase.Params, CashOutResponse>() {

  override suspend fun onExecute(params: Params?, scope: CoroutineScope): CashOutResponse? {
    // Null params skip the request and return null, as does a null repository response.
    return params?.let {
      menuRepository.cashOutTicket(it.ticketNumber, it.cashOutAmount)?.item
    }
  }

  /**
   * Being serializable, Params needs both fields, including the amount DTO, to be serializable
   * types.
   */
  @Serializable
  data class Params(val ticketNumber: String, val cashOutAmount: CashOutAmountDto)
}
