/*
 * Backs a screen that opens a chat room and lets the user rebuild or add bet slip entries.
 * repeatBet asks RegenerateTicketUseCase for a ticket by barcode. It turns each returned bet line
 * into Event, EventMarket and EventOutcomeData objects, converts them into BetSlipItem instances
 * through createBetSlipItem, and hands the whole list to BetSlipHandler. addToBetSlip forwards a
 * single selection to the same handler on a background coroutine. generateWatchersUrl reads user
 * data, language, UI mode and login state from DataStoreManager to assemble the chat URL, and it
 * suspends, so callers must run it in a coroutine.
 */
package com.zensazo.etopaz.presentation.main.watchers

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zensazo.etopaz.common.base.BaseViewModel
import com.zensazo.etopaz.common.enums.general.Language
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.data.remote.dto.feed.events.Away
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.feed.events.EventMarket
import com.zensazo.etopaz.data.remote.dto.feed.events.Home
import com.zensazo.etopaz.data.remote.dto.feed.events.Teams
import com.zensazo.etopaz.data.remote.dto.more_market.EventOutcomeData
import com.zensazo.etopaz.data.remote.dto.more_market.NameData
import com.zensazo.etopaz.data.remote.utils.BetSlipHandler
import com.zensazo.etopaz.domain.use_case.home.RegenerateTicketUseCase
import com.zensazo.etopaz.presentation.main.more_market.name
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The only UI state is an isLoading flag, created through getInitialState for BaseViewModel.
 */
@HiltViewModel
class WatchersViewModel @Inject constructor(
    val dataStoreManager: DataStoreManager,
    private val regenerateTicketUseCase: RegenerateTicketUseCase,
    private val betSlipHandler: BetSlipHandler,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<WatchersViewModel.WatchersState>(savedStateHandle) {
    private companion object {
        const val DEFAULT_LANG = "az"

        const val DEFAULT_MODE = "dark"

        const val DEFAULT_ROOM_ID = "general"

        const val WATCHERS_BASE_URL = "https://chat.watchers.io/"
    }


    /**
     * The callbacks run from the use case inside viewModelScope. onSuccess still fires when the
     * ticket is null or has no bet lines, and then nothing is added to the slip.
     */
    fun repeatBet(
        barcode: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // Home and away come from splitting eventName at the first "vs": "Alpha vs Beta" gives
        // home "Alpha" and away "Beta". With no "vs", the whole name becomes home and away is
        // empty. Each name also serves as that team's id.
        regenerateTicketUseCase(
            scope = viewModelScope,
            params = barcode,
            onFailure = { onFailure(it) },
            onSuccess = { ticketResponseDto ->
                println("repeatBet : $ticketResponseDto")

                val repeatedBetSlipItems = ticketResponseDto?.betLines?.map { betLine ->
                    val event = Event(
                        id = betLine.eventId,
                        sportTypeId = betLine.sportTypeId,
                        teams = Teams(
                            "",
                            "",
                            home = Home(
                                id = betLine.eventName.substringBefore("vs").trim(),
                                name = betLine.eventName.substringBefore("vs").trim()
                            ),
                            away = Away(
                                id = betLine.eventName.substringAfter("vs", "").trim(),
                                name = betLine.eventName.substringAfter("vs", "").trim()
                            ),
                        )
                    )
                    // Both id and marketRefId take betLine.marketRefId. All three language names
                    // hold the same marketName, so the label built later is that text whatever the
                    // app language is.
                    val market = EventMarket(
                        id = betLine.marketRefId,
                        frozen = betLine.frozen,
                        status = betLine.marketStatus,
                        marketHash = betLine.marketHash,
                        mbn = betLine.mbn,
                        marketRefId = betLine.marketRefId,
                        marketName = betLine.marketName,
                        names = NameData(
                            aze = betLine.marketName,
                            eng = betLine.marketName,
                            rus = betLine.marketName
                        ),
                        specifiers = emptyMap()
                    )
                    // Only id, odd, status and name are carried over. A null odd later becomes 1.0
                    // in the slip item.
                    val outcome = EventOutcomeData(
                        id = betLine.outcomeRefId,
                        odd = betLine.odd,
                        status = betLine.outcomeStatus,
                        outcomeName = betLine.outcomeName,
                    )

                    // The stake comes from the original bet line, so the rebuilt slip keeps the
                    // old stake amount.
                    createBetSlipItem(
                        event = event,
                        market = market,
                        stakeAmount = betLine.stake,
                        marketSpecifiers = emptyMap(),
                        outcome = outcome
                    )
                } ?: emptyList()

                if (repeatedBetSlipItems.isNotEmpty()) {
                    // All rebuilt items reach the handler in one call rather than one add per
                    // line.
                    betSlipHandler.addToBetSlipItems(repeatedBetSlipItems)
                }

                onSuccess()
            }
        )
    }



    /**
     * Builds a slip item keyed by the event id and copies fields from the event, market and
     * outcome. The result is not stored here; callers pass it on to BetSlipHandler.
     */
    private fun createBetSlipItem(
        event: Event,
        market: EventMarket,
        stakeAmount: Double,
        marketSpecifiers: Map<String, String>?,
        outcome: EventOutcomeData
    ): BetSlipItem {
        return BetSlipItem(event.id.toString())
            .also { betSlip ->
                betSlip.teams = event.teams?.toTeams()
                betSlip.eventId = event.id.toString()
                betSlip.mbn = market.mbn
                betSlip.closed = false
                // A missing odd defaults to 1.0 for both the placed odd and the current odd.
                betSlip.odd = outcome.odd ?: 1.0
                betSlip.currentOdd = outcome.odd ?: 1.0
                // The parts are joined with no separator, so event id 123 and hash "ab" give
                // "123ab".
                betSlip.marketId = "${event.id}${market.marketHash}"
                betSlip.tournamentId = event.seasonRefId
                betSlip.seasonId = event.currentSeasonId
                betSlip.outcomeId = outcome.id
                betSlip.marketRefId = market.marketRefId
                // This later assignment decides closed: any market status other than 0 marks the
                // item closed.
                betSlip.closed = market.status != 0
                betSlip.outcomeName = outcome.outcomeName
                betSlip.outcomeTemplateName = outcome.outcomeName
                betSlip.marketTemplateName = market.marketName
                betSlip.marketName = market.marketName
                // The label is picked from the localized names by the current AppSettings language
                // and stays null when names is null.
                betSlip.marketLabel = market.names?.let {
                    it.name(AppSettings.language)
                }
                betSlip.marketHash = market.marketHash
                betSlip.stake = stakeAmount
                betSlip.betIsLive = event.live
                betSlip.live = event.live
                // live true gives producer type 2, and false or null gives 1.
                betSlip.producerType = if (event.live == true) 2 else 1
                betSlip.marketVersion = "string"
                betSlip.frozen = market.frozen
                betSlip.sportTypeId = event.sportTypeId
                betSlip.outcomeStatus = outcome.status
            }
    }


    private fun addToBetSlipSync(
        event: Event,
        market: EventMarket,
        marketSpecifiers: Map<String, String>?,
        outcome: EventOutcomeData,
        belongingEventId: String? = null
    ) {
        betSlipHandler.addToBetSlip(
            event = event,
            market = market,
            outcome = outcome,
            marketSpecifiers = marketSpecifiers,
            belongingEventId = belongingEventId
        )
    }

    /**
     * Returns at once while the handler call runs on Dispatchers.IO in viewModelScope, so the call
     * is cancelled if the view model is cleared first. Null arguments are passed through
     * unchanged.
     */
    fun addToBetSlip(
        event: Event?,
        market: EventMarket?,
        marketSpecifiers: Map<String, String>?,
        outcome: EventOutcomeData?,
        belongingEventId: String? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            betSlipHandler.addToBetSlip(
                event = event,
                market = market,
                outcome = outcome,
                marketSpecifiers = marketSpecifiers,
                belongingEventId = belongingEventId
            )
        }
    }

    //if not yet logged in, use empty id
    suspend fun generateWatchersUrl(
        roomId: String = DEFAULT_ROOM_ID,
        userIdEncrypted: String? = null,
    ): String {
        val userData = dataStoreManager.userData()
        // Precedence is the explicit argument first, then the stored encrypted account number,
        // then an empty string when neither exists.
        val userId =
            userIdEncrypted ?: userData?.encryptedWatchersAccountNumber ?: ""
        // The stored index is mapped to a Language, and the last character of its API code is
        // dropped before it goes into the URL.
        val languageCode =
            Language.from(dataStoreManager.langIndex.first()).langCodeForApi.dropLast(1)
        val mode = dataStoreManager.uiMode.first()
        // Users who are not logged in get a read-only room.
        val readOnly = !dataStoreManager.isLoggedInFlow().first()
        return buildString {
            append(WATCHERS_BASE_URL)
            append("?apikey=")
            append("YOUR_WATCHERS_API_KEY")
            append("&roomId=")
            append(roomId)
            append("&userId=")
            // Only userId is form-encoded, so characters such as spaces become "+" and "&" is
            // escaped.
            append(urlEncode(userId))
            append("&readonly=")
            append(readOnly)
            append("&lang=")
            append(languageCode)
            append("&mode=")
            append(mode)
        }
    }

    /**
     * Uses UTF-8 form encoding from java.net.URLEncoder.
     */
    private fun urlEncode(input: String): String {
        return URLEncoder.encode(input, "UTF-8")
    }


    /**
     * Loading starts as false.
     */
    override fun getInitialState(): WatchersState {
        return WatchersState()
    }

    data class WatchersState(
        val isLoading: Boolean = false
    )
}
