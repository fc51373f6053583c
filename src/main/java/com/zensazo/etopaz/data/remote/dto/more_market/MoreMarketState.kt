/*
 * Holds one snapshot of a market detail screen as a data class, so a new state can be built with
 * copy while changing only some fields. Every field has a default, giving an empty, not-loading
 * starting state.
 */
package com.zensazo.etopaz.data.remote.dto.more_market

import androidx.annotation.Keep
import com.zensazo.etopaz.common.util.network.WatchersLastMessageData
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.presentation.main.more_market.BetRadarTab

/**
 * Keep stops code shrinking from removing or renaming the class. selectedTab is the only var, and
 * hasUserBet defaults to null, a third state apart from true and false.
 */
@Keep
data class MoreMarketState(
    val isLoading: Boolean = false,
    val marketGroups: List<MarketGroupData> = emptyList(),
    val selectedBetsMap: Map<String, BetSlipItem> = mapOf(),
    var selectedTab: BetRadarTab = BetRadarTab.MATCH,
    val eventDetails: Event? = null,
    val streamUrl: String? = null,
    val hasBroadcast: Boolean = false,
    val hasUserBet: Boolean? = null,
    val isLiveSports: Boolean = false,
    val groupedEventMarkets: List<GroupedEventMarketDetailData> = emptyList(),
    val lcpToken: String? = null,
    val lastMessageData: WatchersLastMessageData? = null
)
