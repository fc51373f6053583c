package com.zensazo.etopaz.presentation.main.more_market

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

/** One tab per market group; a tap shows that group's markets. */
fun marketOptionsItems(
    options: List<String>,
    selectedOption: String,
    viewModel: MoreMarketViewModel,
    scope: LazyListScope
) {
    scope.items(options) { option ->
        TabItem(
            text = option,
            selected = option == selectedOption,
            onClick = MarketOptionSelectAction(viewModel, option)
        )
    }
}
