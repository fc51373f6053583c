/*
 * Draws the bet slip sheet: a header, then a two-page pager whose first page shows the slip itself
 * and whose second shows open bets, with an onboarding overlay on top while the slip has items.
 * Nearly all data and callbacks arrive as parameters and are passed down to child composables
 * unchanged. The function keeps only a little local UI state: which bet-type tabs are visible,
 * whether the snackbar error is shown, whether the accepted view is shown, and an inner pager
 * state for the bet-type tabs. `betSlipPagerState` is owned by the caller, so the caller also
 * decides which outer page is showing.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.enums.AcceptanceTypes
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarData
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.CashOutAmountResponse
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.BetHistoryTicketDto
import com.zensazo.etopaz.data.remote.socket.Ticket
import com.zensazo.etopaz.data.remote.utils.BetSlipHandler.SystemCombinationData
import com.zensazo.etopaz.presentation.betslip.components.BetSlipHeader
import com.zensazo.etopaz.presentation.main.sports.ClickData
import com.zensazo.etopaz.presentation.util.enums.BetType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * State is hoisted to the caller: every value that changes comes in as a parameter and every
 * action goes out through a callback. The only state kept here is `visibleTabs`, `showError`,
 * `showSuccess` and the inner `pagerState`, all held with `remember`, so they reset when this
 * composable leaves composition.
 */
@Composable
fun BetSlipContent(
    modifier: Modifier = Modifier,
    onArrowDownClick: () -> Unit,
    balance: Double = 4.00,
    walletBalance: Double = 45.00,
    betSlipItems: List<BetSlipItem>,
    isLoggedIn: Boolean = false,
    onBackClicked: () -> Unit = {},
    isSuccessful: Boolean = false,
    isLoading: Boolean = false,
    betType: BetType,
    updateBetType: (BetType) -> Unit = {},
    onDeleteAllBetsClick: () -> Unit,
    userData: UserAccountDto? = null,
    selectedAcceptanceType: AcceptanceTypes,
    updateAcceptanceType: (value: AcceptanceTypes) -> Unit,
    onFreeBetEnabled: (Boolean) -> Unit,
    betLoading: Boolean = false,
    betCount: Int,
    betSize: Int,
    coefficient: Double,
    totalStake: Double,
    betStakeExpressSystem: Double,
    possibleWinAmount: Double,
    totalWinAmount: Double,
    placeBetButtonClicked: (Boolean) -> Unit,
    onSaveBetsClick: () -> Unit,
    onBetItemDeleteClick: (BetSlipItem) -> Unit = {},
    onBetItemStakeMinusClick: (BetSlipItem) -> Unit = {},
    onBetItemStakePlusClick: (BetSlipItem) -> Unit = {},
    onBetItemAmountChange: (betSlipItem: BetSlipItem, stake: Double) -> Unit,
    onBetItemAmountClick: (betSlipItem: BetSlipItem, stake: Double) -> Unit = { _, _ -> },
    onExpressSystemStakeMinus: () -> Unit = {},
    onExpressSystemStakePlus: () -> Unit = {},
    onExpressSystemStakeAmountClicked: (Double) -> Unit = {},
    onExpressSystemAmountChange: (Double) -> Unit = {},
    onBetItemMaxStakeClick: (BetSlipItem) -> Unit = {},
    onExpressMaxStakeClick: () -> Unit = {},
    showErrorDialog: Boolean,
    showSuccessDialog: Boolean,
    onBancoClicked: (betSlipItem: BetSlipItem, isBanco: Boolean) -> Unit,
    selectedCombinations: List<SystemCombinationData> = emptyList(),
    onCombinationSelected: (SystemCombinationData, Boolean) -> Unit,
    availableCombinations: List<SystemCombinationData> = emptyList(),
    onViewTicketsClicked: () -> Unit = {},
    onCopyTicketClicked: () -> Unit = {},
    openBetList: LazyPagingItems<BetHistoryTicketDto>,
    openBetsLoading: Boolean,
    onOpenBetsClick: () -> Unit,
    onBetSlipClick: () -> Unit,
    betSlipPagerState: PagerState,
    getCashOutAmountClick: (ticketNumber: String) -> Unit,
    cashOutAmountResponse: CashOutAmountResponse?,
    jobCancel: () -> Unit,
    openSoobet: () -> Unit,
    cashOutClick: () -> Unit,
    cashOutLoading: Boolean,
    cashOutCompleted: Boolean,
    isFailure: Boolean,
    snackbarData: SnackbarData,
    hasBetSizeError: Boolean? = false,
    hasESportError: Boolean? = false,
    hasESportAndOutrightError: Boolean? = false,
    hasMbnError: Boolean? = false,
    hasMinBancoError: Boolean? = false,
    hasCoefficientError: Boolean? = false,
    hasMaxPossibleAmountError: Boolean? = false,
    hasBetAmountError: Boolean?,
    state: LazyListState,
    nestedScrollConnection: NestedScrollConnection,
    systemBetAmount: Double,
    systemValue: String,
    systemVisibility: Boolean,
    placeBetSuccessData: Ticket?,
    hasOutrightWithRegularError: Boolean?,
    onAddBets: (betList: List<ClickData>) -> Unit,
    onNavigateEvent: (eventId: String, sportId: String) -> Unit,
) {

    // Starts empty and is filled only by the effect below, so on first composition no bet-type
    // tabs are offered until its 300 ms delay has passed.
    var visibleTabs by remember {
        mutableStateOf<List<BetType>>(emptyList())
    }

    // Read during composition so the click handler on the sheet can capture it; it may be null
    // when no software keyboard controller is available.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on the item count rather than the list, so it restarts only when items are added or
    // removed, not when a stake or other field changes. A restart cancels the pending delay, so
    // after several quick count changes only the last one updates the tabs.
    LaunchedEffect(key1 = betSlipItems.size) {
        delay(300)
        // Maps the item count to the tabs offered. For example, 0 items gives no tabs, 1 gives
        // SINGLE, 2 gives SINGLE and EXPRESS, and 3 or more gives every `BetType` entry.
        visibleTabs = when {
            betSlipItems.isEmpty() -> emptyList()

            betSlipItems.size == 1 -> listOf(BetType.SINGLE)

            betSlipItems.size < 3 -> listOf(BetType.SINGLE, BetType.EXPRESS)

            else -> BetType.entries
        }
    }

    // The `Unit` key means this prints only once per entry into composition, using the item count
    // at that moment; later count changes are not printed.
    LaunchedEffect(Unit) {
        val s = "betcount : ${betSlipItems.size}"
        println(s)
    }

    // Keyed on `snackbarData`, so each new snackbar value sets the flag again from whether its
    // message is non-empty, even after it was cleared below.
    var showError by remember(snackbarData) {
        mutableStateOf(snackbarData.message.isNotEmpty())
    }

    // All `BetType` values, regardless of `visibleTabs`, so the inner pager always has one page
    // per bet type, while the tab row can offer fewer.
    val tabs = BetType.values()
    // This is the inner bet-type pager, separate from the outer `betSlipPagerState` that switches
    // between the slip and open bets. Its current page is read on the next line to key the reset
    // below.
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    val page = pagerState.currentPage

    // Clears a shown error whenever the bet type or the inner page changes. The effect also runs
    // once on entry, so a message that is already set at first composition is cleared straight
    // away, and later snackbar values stay shown until one of these keys changes.
    LaunchedEffect(betType, page) {
        showError = false
    }
    // The scope lives as long as this composable, so coroutines launched from clicks here, or in
    // the children that receive it, are cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()


    // Tells the slip's empty case apart from the others. It is read while choosing `contentState`
    // and is also passed down as `isEmpty`.
    val isEmpty by derivedStateOf { betSlipItems.isEmpty() }

    // Re-seeded from `showSuccessDialog` each time that parameter changes. Nothing here writes to
    // it, so only the caller's flag moves it.
    var showSuccess by remember(showSuccessDialog) {
        mutableStateOf(showSuccessDialog)
    }

    // Define content state
    val contentState = if (isEmpty) "empty" else if (showSuccess) "accepted" else "content"

    // `TopStart` alignment and the order of children matter: the overlay is drawn after the
    // column, so it sits on top of the sheet.
    Box(modifier = modifier,
        contentAlignment = Alignment.TopStart) {

        // Remembered so the same source survives recomposition. With `indication = null` below,
        // tapping the sheet shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // Modifier order matters here. `clip` runs before `background`, so the background gets the
        // rounded top corners, and `clickable` comes after both paddings, so it covers only the
        // inset content area.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp))
                .background(themedColor(R.attr.colorNeutral25AndNeutral975))
                .fillMaxSize()
                .padding(horizontal = 12.dp)
                .padding(top = 12.dp)
                .clickable(interactionSource = interactionSource, indication = null) {
                    // Tapping blank space in the sheet hides the keyboard. The call runs in the
                    // composable's scope, so it is dropped if the sheet leaves composition.
                    scope.launch { hideKeyboard(keyboardController) }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The header gets the tab callbacks `onBetSlipClick` and `onOpenBetsClick`, and this
            // file does not scroll `betSlipPagerState` itself, so the caller has to react to those
            // callbacks to change the outer page.
            BetSlipHeader(
                isLoggedIn = isLoggedIn,
                onArrowDownClick = onArrowDownClick,
                balance = balance,
                onBetSlipClick = onBetSlipClick,
                onOpenBetsClick = onOpenBetsClick
            )

            Spacer(modifier = Modifier.height(12.dp))

            // `weight(1f)` gives the pager all the height left between the header spacer and the
            // bottom spacer. Any page index other than 0 or 1 falls through the `when` and draws
            // nothing.
            HorizontalPager(
                state = betSlipPagerState,
                modifier = Modifier.weight(1f)
            ) { pageIndex ->
                when (pageIndex) {
                    // Page 0 is the slip. A change of `contentState` between "empty", "accepted"
                    // and "content" triggers a 300 ms slide with a fade in both directions.
                    0 -> {
                        // The content lambda ignores its state argument and always passes the
                        // current parameters. Both the outgoing and the incoming frame therefore
                        // draw with today's data, and only the change of key starts the
                        // transition. "empty" takes precedence over "accepted", so an empty slip
                        // with `showSuccess` true still counts as "empty".
                        AnimatedContent(
                            targetState = contentState,
                            transitionSpec = {
                                slideInVertically(
                                    animationSpec = tween(
                                        300,
                                        easing = FastOutSlowInEasing
                                    )
                                ) + fadeIn(
                                    animationSpec = tween(300, easing = FastOutSlowInEasing)
                                ) togetherWith
                                        slideOutVertically(
                                            animationSpec = tween(
                                                300,
                                                easing = FastOutSlowInEasing
                                            )
                                        ) + fadeOut(
                                    animationSpec = tween(300, easing = FastOutSlowInEasing)
                                )
                            }
                        ) { _ ->
                            BetSlipTabsContent(
                                placeBetSuccessData = placeBetSuccessData,
                                showSuccess = showSuccess,
                                onViewTicketsClicked = onViewTicketsClicked,
                                onCopyTicketClicked = onCopyTicketClicked,
                                onDeleteAllBetsClick = onDeleteAllBetsClick,
                                openSoobet = openSoobet,
                                onAddBets = onAddBets,
                                tabs = tabs,
                                pagerState = pagerState,
                                scope = scope,
                                betType = betType,
                                updateBetType = updateBetType,
                                betSlipPagerState = betSlipPagerState,
                                betSlipItems = betSlipItems,
                                visibleTabs = visibleTabs,
                                userData = userData,
                                selectedAcceptanceType = selectedAcceptanceType,
                                betCount = betCount,
                                coefficient = coefficient,
                                totalStake = totalStake,
                                possibleWinAmount = possibleWinAmount,
                                totalWinAmount = totalWinAmount,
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
                                onNavigateEvent = onNavigateEvent,
                                isEmpty = isEmpty,
                                showError = showError,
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
                                onCombinationSelected = { bets, size ->
                                    onCombinationSelected(bets, size)
                                },
                                hasMinBancoError = hasMinBancoError,
                                systemBetAmount = systemBetAmount,
                                systemValue = systemValue,
                                systemVisibility = systemVisibility
                            )
                        }

                    }

                    // Page 1 lists open bets from the paged `openBetList`, together with the
                    // cash-out parameters and callbacks.
                    1 -> {
                        // A crossfade runs whenever `openBetsLoading` flips. The lambda ignores
                        // its argument, so both sides draw the same list composable with the
                        // current values.
                        Crossfade(
                            targetState = openBetsLoading
                        ) { _ ->

                            OpenBetsTabContent(
                                openBetList = openBetList,
                                getCashOutAmountClick = getCashOutAmountClick,
                                cashOutAmountResponse = cashOutAmountResponse,
                                jobCancel = jobCancel,
                                cashOutClick = cashOutClick,
                                cashOutLoading = cashOutLoading,
                                cashOutCompleted = cashOutCompleted,
                                isFailure = isFailure,
                                snackbarData = snackbarData,
                                showError = showError
                            )
                        }
                    }
                }
            }

            // A fixed gap at the bottom of the sheet, below the pager.
            Spacer(modifier = Modifier.height(8.dp))
        }
        // The overlay is added only while the slip has items, and because it comes last in the
        // `Box` it is drawn above the whole sheet. It disappears as soon as the list becomes
        // empty.
        if(betSlipItems.isNotEmpty()) {
            BetSlipOnboardingOverlay()
        }
    }
}
