/*
 * Callback that stores the chosen market option in the view model, then rebuilds the event markets
 * for it.
 */
package com.zensazo.etopaz.presentation.main.more_market

internal class MarketOptionSelectAction(
    private val viewModel: MoreMarketViewModel,
    private val option: String
) : () -> Unit {

    override fun invoke() {
        viewModel.setSelectedMarketOption(option)
        viewModel
            .configureEventMarkets(option)
    }


}
