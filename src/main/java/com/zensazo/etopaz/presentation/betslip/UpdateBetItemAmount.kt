/*
 * Passes an item and its new amount straight to BetSlipViewModel.updateBetItemAmount.
 */
package com.zensazo.etopaz.presentation.betslip

import com.zensazo.etopaz.data.local.entity.BetSlipItem

fun updateBetItemAmount(
    viewModel: BetSlipViewModel,
    betItem: BetSlipItem,
    amount: Double
) =
    viewModel.updateBetItemAmount(betItem, amount)
