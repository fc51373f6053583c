/*
 * Chooses between two screens for the bet slip. When a placed ticket should be shown, it shows the
 * accepted-ticket summary and stops there. Otherwise it shows the bet-type tabs above a pager that
 * cannot be swiped. The selected bet type drives both the highlighted tab and the visible page: a
 * tab tap calls updateBetType, and when the new betType comes back, a LaunchedEffect scrolls the
 * pager. Nearly every other parameter is passed straight to BetSlipPagerContent, which builds the
 * page content.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.enums.AcceptanceTypes
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarData
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.data.remote.socket.Ticket
import com.zensazo.etopaz.data.remote.utils.BetSlipHandler.SystemCombinationData
import com.zensazo.etopaz.presentation.betslip.accepted.BetAcceptedContent
import com.zensazo.etopaz.presentation.betslip.accepted.BetDetailData
import com.zensazo.etopaz.presentation.betslip.components.BetSlipTabRow
import com.zensazo.etopaz.presentation.main.sports.ClickData
import com.zensazo.etopaz.presentation.util.enums.BetType

import kotlinx.coroutines.CoroutineScope

/**
 * The bet slip page: the accepted ticket once a bet is placed, otherwise the tab strip of the bet
 * types the slip allows above a pager whose page shows the current bet type's content.
 */
@Composable
fun BetSlipTabsContent(
    placeBetSuccessData: Ticket?,
    showSuccess: Boolean,
    onViewTicketsClicked: () -> Unit,
    onCopyTicketClicked: () -> Unit,
    onDeleteAllBetsClick: () -> Unit,
    openSoobet: () -> Unit,
    onAddBets: (List<ClickData>) -> Unit,
    tabs: Array<BetType>,
    pagerState: PagerState,
    scope: CoroutineScope,
    betType: BetType,
    updateBetType: (BetType) -> Unit,
    betSlipPagerState: PagerState,
    betSlipItems: List<BetSlipItem>,
    visibleTabs: List<BetType>,
    userData: UserAccountDto?,
    selectedAcceptanceType: AcceptanceTypes,
    betCount: Int,
    coefficient: Double,
    totalStake: Double,
    possibleWinAmount: Double,
    totalWinAmount: Double,
    onBetItemDeleteClick: (BetSlipItem) -> Unit,
    onBetItemAmountClick: (BetSlipItem, Double) -> Unit,
    updateAcceptanceType: (AcceptanceTypes) -> Unit,
    isLoading: Boolean,
    betLoading: Boolean,
    onBetItemStakeMinusClick: (BetSlipItem) -> Unit,
    onBetItemStakePlusClick: (BetSlipItem) -> Unit,
    onBetItemAmountChange: (BetSlipItem, Double) -> Unit,
    onBetItemMaxStakeClick: (BetSlipItem) -> Unit,
    hasBetSizeError: Boolean?,
    hasMbnError: Boolean?,
    hasMaxPossibleAmountError: Boolean?,
    hasESportError: Boolean?,
    hasESportAndOutrightError: Boolean?,
    hasCoefficientError: Boolean?,
    placeBetButtonClicked: (Boolean) -> Unit,
    state: LazyListState,
    nestedScrollConnection: NestedScrollConnection,
    hasBetAmountError: Boolean?,
    hasOutrightWithRegularError: Boolean?,
    onNavigateEvent: (String, String) -> Unit,
    isEmpty: Boolean,
    showError: Boolean,
    snackbarData: SnackbarData,
    betSize: Int,
    onExpressSystemStakeMinus: () -> Unit,
    onExpressSystemStakePlus: () -> Unit,
    onExpressMaxStakeClick: () -> Unit,
    onExpressSystemAmountChange: (Double) -> Unit,
    onExpressSystemStakeAmountClicked: (Double) -> Unit,
    selectedCombinations: List<SystemCombinationData>,
    availableCombinations: List<SystemCombinationData>,
    onBancoClicked: (BetSlipItem, Boolean) -> Unit,
    onCombinationSelected: (SystemCombinationData, Boolean) -> Unit,
    hasMinBancoError: Boolean?,
    systemBetAmount: Double,
    systemValue: String,
    systemVisibility: Boolean,
) {
    // The accepted ticket replaces the slip until the user clears it or bets it again.
    if (showSuccess && placeBetSuccessData != null) {
        // Values from the ticket take priority, and the slip's values fill the gaps. For example,
        // a ticket with null events and a slip of 3 items shows an event count of 3. The id tries
        // ticketCode, then ticketId as text, then an empty string. The net win uses finalPayAmount
        // and falls back to payAmount.
        BetAcceptedContent(
            betDetailData = BetDetailData(
                betCount = placeBetSuccessData.betCount?.toInt() ?: betCount,
                eventCount = placeBetSuccessData.events?.size ?: betSlipItems.size,
                id = placeBetSuccessData.ticketCode ?: placeBetSuccessData.ticketId?.toString() ?: "",
                stake = placeBetSuccessData.totalStake,
                betTax = placeBetSuccessData.winTaxAmount,
                netWin = placeBetSuccessData.finalPayAmount ?: placeBetSuccessData.payAmount
            ),
            onViewTicketsClicked = onViewTicketsClicked,
            onCopyTicketClicked = onCopyTicketClicked,
            onClearClicked = onDeleteAllBetsClick,
            openSoobet = openSoobet
        )
        // Because of this early return, the effect and remembered states below leave the
        // composition while the ticket is shown. They are created fresh when the slip comes back.
        return
    }

    // The pager follows the bet type; the tab strip changes it.
    LaunchedEffect(betType) {
        // Pages are indexed by betType.ordinal, not by the tab's position in visibleTabs. Checking
        // currentPage first avoids starting an animation when the pager is already on that page.
        if (pagerState.currentPage != betType.ordinal) pagerState.animateScrollToPage(betType.ordinal)
    }

    // The page content gets one State object that stays the same across recompositions and always
    // holds the latest isEmpty, so readers of that State see every change.
    val isBetSlipEmptyState = rememberUpdatedState(isEmpty)
    // A new MutableState is created, set to showError, each time showError changes. The page
    // content can change the value locally, but the next new showError from the caller replaces
    // that change.
    val ioErrorState = remember(showError) { mutableStateOf(showError) }

    // The column fills the slip, so the pager's weight takes all the height left below the tab
    // strip.
    Column(modifier = Modifier.fillMaxSize()) {
        // With no visible tabs, neither the tab strip nor its 12dp gap is drawn, and the pager
        // starts at the top.
        if (visibleTabs.isNotEmpty()) {
            // The when is used as a value, so it must cover every BetType. A new bet type needs a
            // label here before the code compiles.
            val labels = visibleTabs.map {
                when (it) {
                    BetType.SINGLE -> stringResource(R.string.text_single)
                    BetType.EXPRESS -> stringResource(R.string.text_combo)
                    BetType.SYSTEM -> stringResource(R.string.text_system)
                }
            }
            // If betType is not among visibleTabs, indexOf returns -1, which is clamped to 0, so
            // the first tab is highlighted. A tap at position i reports visibleTabs[i] as the new
            // bet type.
            BetSlipTabRow(
                tabs = labels,
                pagerState = pagerState,
                scope = scope,
                selectedTabIndex = visibleTabs.indexOf(betType).coerceAtLeast(0),
                setSelectedTabIndex = { updateBetType(visibleTabs[it]) }
            )
            // This gap is added only together with the tab strip.
            Spacer(modifier = Modifier.height(12.dp))
        }

        // The content is built once per recomposition, outside the pager. The pager then calls the
        // returned function for each page, passing the pager scope and the page index.
        val pageContent = BetSlipPagerContent(
            betType = betType,
            userData = userData,
            betSlipItems = betSlipItems,
            selectedAcceptanceType = selectedAcceptanceType,
            betCount = betCount,
            coefficient = coefficient,
            totalStake = totalStake,
            possibleWinAmount = possibleWinAmount,
            totalWinAmount = totalWinAmount,
            onDeleteAllBetsClick = onDeleteAllBetsClick,
            onBetItemDeleteClick = onBetItemDeleteClick,
            onBetItemAmountClick = onBetItemAmountClick,
            updateAcceptanceType = updateAcceptanceType,
            isLoading = isLoading,
            betLoading = betLoading,
            onBetItemStakeMinusClick = onBetItemStakeMinusClick,
            onBetItemStakePlusClick = onBetItemStakePlusClick,
            onBetItemAmountChange = onBetItemAmountChange,
            onBetItemMaxStakeClick = onBetItemMaxStakeClick,
            hasBetSizeError = hasBetSizeError,
            hasMbnError = hasMbnError,
            hasMaxPossibleAmountError = hasMaxPossibleAmountError,
            hasESportError = hasESportError,
            hasESportAndOutrightError = hasESportAndOutrightError,
            hasCoefficientError = hasCoefficientError,
            placeBetButtonClicked = placeBetButtonClicked,
            state = state,
            nestedScrollConnection = nestedScrollConnection,
            hasBetAmountError = hasBetAmountError,
            hasOutrightWithRegularError = hasOutrightWithRegularError,
            onAddBets = onAddBets,
            onNavigateEvent = onNavigateEvent,
            isBetSlipEmptyState = isBetSlipEmptyState,
            ioErrorState = ioErrorState,
            snackbarData = snackbarData,
            betSize = betSize,
            onExpressSystemStakeMinus = onExpressSystemStakeMinus,
            onExpressSystemStakePlus = onExpressSystemStakePlus,
            onExpressMaxStakeClick = onExpressMaxStakeClick,
            onExpressSystemAmountChange = onExpressSystemAmountChange,
            onExpressSystemStakeAmountClicked = onExpressSystemStakeAmountClicked,
            selectedCombinations = selectedCombinations,
            availableCombinations = availableCombinations,
            onBancoClicked = onBancoClicked,
            onCombinationSelected = onCombinationSelected,
            hasMinBancoError = hasMinBancoError,
            systemBetAmount = systemBetAmount,
            systemValue = systemValue,
            systemVisibility = systemVisibility,
        )
        // Swiping is disabled, so users cannot change pages by hand. Pages change when code
        // scrolls pagerState, as the effect above does for betType.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            userScrollEnabled = false
        ) { page ->
            pageContent(this, page)
        }
    }
}
