/*
 * Stores the state's stream URL on the fragment's current stream URL field.
 */
package com.zensazo.etopaz.presentation.main.more_market

import com.zensazo.etopaz.data.remote.dto.more_market.MoreMarketState

internal suspend fun MoreMarketFragment.updateStreamUrl(state: MoreMarketState) {
    currentStreamUrl = state.streamUrl
}
