/*
 * Draws the combo bet slip: a scrolling list of the picked selections, then error banners, trash
 * and acceptance actions, stake controls, optional free-bet and wagering options, similar bets and
 * popular accumulators, with a place-bet button fixed below the list. BetSlipComboContent takes
 * all data and flags from its caller and sends user actions back out through callbacks. It keeps
 * only two pieces of state itself: the closed flag shared by the selection rows, and the free-bet
 * tick. The tick feeds hasFreeBetError, the stake and wagering items, and the value passed to
 * onPlaceBetClick. The private composables below each fill one list item, and isOpen decides both
 * the unavailable-selection banner and whether the button is enabled.
 */
package com.zensazo.etopaz.presentation.betslip.combo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.enums.AcceptanceTypes
import com.zensazo.etopaz.common.util.utility.MarketStatus
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.presentation.betslip.BetSlipPageError
import com.zensazo.etopaz.presentation.betslip.PopularAccumulatorsWebView
import com.zensazo.etopaz.presentation.betslip.components.BetActionButton
import com.zensazo.etopaz.presentation.betslip.components.BetSlipActions
import com.zensazo.etopaz.presentation.betslip.pageFlag
import com.zensazo.etopaz.presentation.betslip.single.BetSlipShimmerItem
import com.zensazo.etopaz.presentation.main.sports.ClickData

/**
 * Most callbacks pass through unchanged. onPlaceBetClick is wrapped to add the free-bet tick, and
 * the stake-amount click is converted in BetSlipComboBetControls. A nullable error flag shows its
 * banner only when true, yet the button needs every flag to be exactly false.
 */
@Composable
fun BetSlipComboContent(
    onComboCloseClick: (BetSlipItem) -> Unit,
    modifier: Modifier = Modifier,
    hasError: Boolean = false,
    hasCoefficientError: Boolean? = false,
    betCount: Int,
    betSize: Int,
    isLoading: Boolean = false,
    betLoading: Boolean = false,
    coefficient: Double,
    onExpressSystemStakeMinus: () -> Unit,
    onExpressSystemStakePlus: () -> Unit,
    onExpressSystemMaxStakeClick: () -> Unit,
    onExpressSystemAmountChange: (Double) -> Unit,
    onExpressSystemStakeAmountClicked: (Double) -> Unit,
    totalStake: Double,
    possibleWinAmount: Double,
    totalWinAmount: Double,
    selectedAcceptanceType: AcceptanceTypes,
    onAcceptanceTypeChange: (AcceptanceTypes) -> Unit,
    onDeleteAllBetsClick: () -> Unit,
    hasBetSizeError: Boolean? = false,
    hasESportError: Boolean? = false,
    hasESportAndOutrightError: Boolean? = false,
    hasMbnError: Boolean? = false,
    hasMaxPossibleAmountError: Boolean? = false,
    onPlaceBetClick: (Boolean) -> Unit,
    comboItems: List<BetSlipItem> = emptyList(),
    isFreeBetEnabled: Boolean = false,
    isSportsWageringEnabled: Boolean = false,
    onSportsWageringEnabled: (Boolean) -> Unit,
    hasBetAmountError: Boolean?,
    freeBetAmount: Double,
    nestedScrollConnection: NestedScrollConnection,
    hasOutrightError: Boolean?,
    isEmptyContent : Boolean,
    state: LazyListState,
    onAddBets: (List<ClickData>) -> Unit,
    onNavigateEvent: (eventId: String, sportId: String) -> Unit,
) {
    // Held here above the list, so the value outlives any row that scrolls out of the LazyColumn
    // and is disposed; one value is shared by all selection rows.
    var isClosed by remember { mutableStateOf(false) }
    // One tick for the whole screen: the stake controls and the wagering item both receive it with
    // its setter, and the place-bet click passes its value out. It starts false each time this
    // enters composition.
    var isFreeBetChecked by remember { mutableStateOf(false) }

    // True only when the free bet is ticked and the stake is above freeBetAmount, e.g. stake 15.0
    // against 10.0. It is rebuilt whenever the tick, totalStake or freeBetAmount changes, and it
    // both shows section 11 and disables the button.
    val hasFreeBetError by remember(
        isFreeBetChecked,
        totalStake,
        freeBetAmount
    ) {
        mutableStateOf(isFreeBetChecked && totalStake > freeBetAmount)
    }

    // When isEmptyContent is true nothing at all is emitted here, not even the place-bet button.
    if (!isEmptyContent) {
        // The Column gets a fresh Modifier while the caller's modifier goes to the LazyColumn, so
        // size or padding set by the caller shapes the list, not the button under it.
        Column(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // weight(1f) gives the list the height left after the spacers and button, so only the
            // list scrolls and the button stays below it; nestedScroll lets the caller's
            // connection see the list's scroll deltas.
            LazyColumn(
                modifier = modifier
                    .nestedScroll(nestedScrollConnection)
                    .fillMaxWidth()
                    .weight(weight = 1f),
                horizontalAlignment = Alignment.CenterHorizontally,
                contentPadding = PaddingValues(bottom = 16.dp),
                state = state,
            ) {

                // While loading, betSize shimmer rows stand in for the selections, e.g. betSize 3
                // gives three placeholders. Every item after this block is still emitted, so the
                // banners and stake controls stay on screen.
                if (isLoading) {
                    items(betSize) {
                        BetSlipComboLoadingItem()
                    }
                } else {
                    // Rows are keyed by eventId, so eventIds must be unique within comboItems,
                    // because LazyColumn rejects duplicate keys. With the key, removing a
                    // selection drops that row's state instead of shifting it onto the next row.
                    items(
                        count = comboItems.size,
                        key = {
                            val event = comboItems[it]
                            event.eventId
                        }
                    ) {
                        // isClosed is one flag passed to every selection row; each row works out
                        // its own lock and leaves the flag as it is.
                        BetSlipComboItem(
                            comboItems[it],
                            isClosed,
                            onClosedChange = { closed -> isClosed = closed },
                            onComboCloseClick
                        )
                    }
                }

                // The unkeyed items below get position-based keys, so showing or hiding a banner
                // shifts every later item. Their order here is the order on screen.
                item { BetSlipComboHeaderSpacer() }
                item { BetSlipComboColumnItem(this@Column) }
                item { BetSlipComboSection3() }
                if (hasError) item { BetSlipComboSection4() }
                if (hasBetSizeError == true) item { BetSlipComboSection5() }
                if (hasOutrightError == true) item { BetSlipComboSection6() }
                if (hasMbnError == true) item { BetSlipComboSection7() }
                if (hasESportAndOutrightError == true) item { BetSlipComboSection8() }
                if (hasCoefficientError == true) item { BetSlipComboSection9() }
                // Unlike the banners around it, this item is always present and draws its banner
                // only when hasBetAmountError is true, so its own position never changes.
                item { BetSlipComboAmountItem(hasBetAmountError) }
                if (hasFreeBetError) item { BetSlipComboSection11() }
                if (hasESportError == true) item { BetSlipComboSection12() }

                // One unavailable pick, as judged by isOpen, shows this single banner for the
                // whole slip; an empty list shows nothing, since any is false when there are no
                // items.
                if (comboItems.any { !it.isOpen() }) {
                    item { BetSlipComboSection13() }
                }

                if (hasMaxPossibleAmountError == true) {
                    item { BetSlipComboSection14() }
                }

                item { BetSlipComboSection15() }
                item {
                    BetSlipComboAcceptanceItem(
                        onDeleteAllBetsClick = onDeleteAllBetsClick,
                        selectedAcceptanceType = selectedAcceptanceType,
                        onAcceptanceTypeChange = onAcceptanceTypeChange
                    )
                }
                item { BetSlipComboSection16() }
                // The explicit key keeps this item's remembered state attached to it when banners
                // above appear or vanish and its position changes.
                item(key = "betControls") {
                    BetSlipComboBetControls(
                        totalStake = totalStake,
                        onExpressSystemStakeAmountClicked = onExpressSystemStakeAmountClicked,
                        onExpressSystemStakeMinus = onExpressSystemStakeMinus,
                        onExpressSystemStakePlus = onExpressSystemStakePlus,
                        onExpressSystemAmountChange = onExpressSystemAmountChange,
                        onExpressSystemMaxStakeClick = onExpressSystemMaxStakeClick,
                        betCount = betCount,
                        freeBetAmount = freeBetAmount,
                        coefficient = coefficient,
                        possibleWinAmount = possibleWinAmount,
                        totalWinAmount = totalWinAmount,
                        isFreeBetChecked = isFreeBetChecked,
                        onFreeBetCheckedChange = { isFreeBetChecked = it }
                    )
                }

                // Shown when either option is on. It gets the same tick and setter as the stake
                // controls, so a change made in either place recomputes hasFreeBetError.
                if (isFreeBetEnabled || isSportsWageringEnabled) {

                    item {
                        BetSlipComboWageringItem(
                            isFreeBetEnabled = isFreeBetEnabled,
                            isSportsWageringEnabled = isSportsWageringEnabled,
                            onSportsWageringEnabled = onSportsWageringEnabled,
                            isFreeBetChecked = isFreeBetChecked,
                            onFreeBetCheckedChange = { isFreeBetChecked = it }
                        )

                    }
                }
                // Both closing items are always emitted, after every banner and control, and both
                // report added picks through onAddBets.
                item { BetSlipComboFooter(comboItems, onAddBets, onNavigateEvent = onNavigateEvent) }
                item { BetSlipComboBottom(onDeleteAllBetsClick, onAddBets) }
            }
            val betText = stringResource(id = R.string.text_bet)
            // Flags are compared with == false, so a null flag blocks betting even though its
            // banner stays hidden. For example, hasMbnError = null hides the banner because null
            // == true is false, yet it disables the button because null == false is also false.
            // Every pick must also pass isOpen; all is true on an empty list.
            val isButtonEnabled = comboItems.all { it.isOpen() } &&
                    (hasESportError == false) && !hasFreeBetError &&
                    (hasESportAndOutrightError == false) &&
                    (hasCoefficientError == false) && (hasMaxPossibleAmountError == false) &&
                    (hasBetSizeError == false) && (hasMbnError == false) &&
                    !hasError && (hasBetAmountError == false) && (hasOutrightError == false)
            // Remembered per onPlaceBetClick, so the button keeps a stable lambda.
            // isFreeBetChecked is a delegated state that is read when the click happens, so the
            // tick at click time is passed, not the tick from when the lambda was made.
            val isClicked = remember(
                key1 = onPlaceBetClick,
            ) { { onPlaceBetClick(isFreeBetChecked) } }
            Spacer(modifier = Modifier.height(8.dp))
            // imePadding lifts the button above the soft keyboard when it opens. betLoading sets
            // the button's loading state, and enabled comes only from isButtonEnabled.
            BetActionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .imePadding(),
                text = betText,
                backgroundColor = Color(0xFFE50D2EL),
                enabled = isButtonEnabled,
                isLoading = betLoading,
                onClick = isClicked,
                textColor = Color.White,
            )
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}

/**
 * A pick is open only if it is neither closed nor frozen, its market status is not deactivated,
 * cancelled or suspended, and its odd is not 0.0. A null closed or frozen value passes its check.
 * For example, frozen = true, or odd 0.0 in an active market, makes a pick not open and blocks the
 * bet.
 */
private fun BetSlipItem.isOpen(): Boolean {
    return closed != true &&
        frozen != true &&
        marketStatus !in listOf(
            MarketStatus.DEACTIVATED.status,
            MarketStatus.CANCELLED.status,
            MarketStatus.SUSPENDED.status
        ) &&
        odd != 0.0
}

@Composable
private fun BetSlipComboLoadingItem() {
    BetSlipShimmerItem()
}

/** One pick's row, locked while it can't be bet; it works out its own lock. */
@Composable
private fun LazyItemScope.BetSlipComboItem(
    item: BetSlipItem,
    isClosed: Boolean,
    onClosedChange: (Boolean) -> Unit,
    onComboCloseClick: (BetSlipItem) -> Unit
) {
    // A new BetSlipComboItemContent is built on each recomposition of the row, wrapping only this
    // item in a one-element list. pageFlag is given the shared isClosed value and its setter.
    with(BetSlipComboItemContent(listOf(item), pageFlag(isClosed, onClosedChange), onComboCloseClick)) {
        Content(0)
    }
}

@Composable
private fun BetSlipComboHeaderSpacer() {
    Spacer(modifier = Modifier.height(8.dp))
}

@Composable
private fun BetSlipComboColumnItem(scope: ColumnScope) {
    Spacer(modifier = Modifier.height(4.dp))
}

@Composable private fun BetSlipComboSection3() {
    Spacer(modifier = Modifier.height(4.dp))
}

@Composable private fun BetSlipComboSection4() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_generic))
}

@Composable private fun BetSlipComboSection5() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_no_selection))
}

@Composable private fun BetSlipComboSection6() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_outright_with_regular))
}

@Composable private fun BetSlipComboSection7() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_mbn))
}

@Composable private fun BetSlipComboSection8() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_e_sport_with_outright))
}

@Composable private fun BetSlipComboSection9() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_min_odd))
}

@Composable
private fun BetSlipComboAmountItem(hasBetAmountError: Boolean?) {
    if (hasBetAmountError == true) BetSlipPageError(stringResource(R.string.error_bet_slip_min_stake))
}

@Composable private fun BetSlipComboSection11() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_free_bet_amount))
}

@Composable private fun BetSlipComboSection12() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_e_sport_with_regular))
}

@Composable private fun BetSlipComboSection13() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_unavailable_selection))
}

@Composable private fun BetSlipComboSection14() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_max_possible_win))
}

@Composable private fun BetSlipComboSection15() {
    Spacer(modifier = Modifier.height(8.dp))
}

@Composable
private fun BetSlipComboAcceptanceItem(
    onDeleteAllBetsClick: () -> Unit,
    selectedAcceptanceType: AcceptanceTypes,
    onAcceptanceTypeChange: (AcceptanceTypes) -> Unit
) {
    BetSlipActions(
        modifier = Modifier.fillMaxWidth(),
        onTrashClick = onDeleteAllBetsClick,
        selectedAcceptType = selectedAcceptanceType,
        onAcceptTypeChange = onAcceptanceTypeChange
    )
}

@Composable private fun BetSlipComboSection16() {
    Spacer(modifier = Modifier.height(12.dp))
}

@Composable
private fun LazyItemScope.BetSlipComboBetControls(
    totalStake: Double,
    onExpressSystemStakeAmountClicked: (Double) -> Unit,
    onExpressSystemStakeMinus: () -> Unit,
    onExpressSystemStakePlus: () -> Unit,
    onExpressSystemAmountChange: (Double) -> Unit,
    onExpressSystemMaxStakeClick: () -> Unit,
    betCount: Int,
    freeBetAmount: Double,
    coefficient: Double,
    possibleWinAmount: Double,
    totalWinAmount: Double,
    isFreeBetChecked: Boolean,
    onFreeBetCheckedChange: (Boolean) -> Unit,
) {
    with(
        BetSlipComboStakeItem(
            totalStake = totalStake,
            onExpressSystemStakeAmountClicked = { onExpressSystemStakeAmountClicked(it.toDouble()) },
            onExpressSystemStakeMinus = onExpressSystemStakeMinus,
            onExpressSystemStakePlus = onExpressSystemStakePlus,
            onExpressSystemAmountChange = onExpressSystemAmountChange,
            onExpressSystemMaxStakeClick = onExpressSystemMaxStakeClick,
            betCount = betCount,
            freeBetAmount = freeBetAmount,
            coefficient = coefficient,
            possibleWinAmount = possibleWinAmount,
            totalWinAmount = totalWinAmount,
            isFreeBetChecked = pageFlag(isFreeBetChecked, onFreeBetCheckedChange)
        )
    ) {
        Content()
    }
}

@Composable
private fun LazyItemScope.BetSlipComboWageringItem(
    isFreeBetEnabled: Boolean,
    isSportsWageringEnabled: Boolean,
    onSportsWageringEnabled: (Boolean) -> Unit,
    isFreeBetChecked: Boolean,
    onFreeBetCheckedChange: (Boolean) -> Unit,
) {
    // Receives the same tick and setter as the stake controls, wrapped the same way through
    // pageFlag.
    with(
        BetSlipComboOptionsItem(
            isFreeBetEnabled,
            isSportsWageringEnabled,
            onSportsWageringEnabled,
            pageFlag(isFreeBetChecked, onFreeBetCheckedChange)
        )
    ) {
        Content()
    }
}

/** Similar bets for the slip's events. */
@Composable
private fun LazyItemScope.BetSlipComboFooter(
    comboItems: List<BetSlipItem>,
    onAddBets: (List<ClickData>) -> Unit,
    onNavigateEvent: (eventId: String, sportId: String) -> Unit
) {
    // BetSlipComboItemsContent is built and invoked at once with (). It gets the full comboItems
    // list, including picks that fail isOpen.
    BetSlipComboItemsContent(comboItems, onAddBets, onNavigateEvent)()
}

/** The popular accumulators, whose picks go to the slip. */
@Composable
private fun BetSlipComboBottom(
    onDeleteAllBetsClick: () -> Unit,
    onAddBets: (List<ClickData>) -> Unit,
) {
    // Picks chosen here go straight to onAddBets, the same callback the footer uses.
    PopularAccumulatorsWebView(onBetClick = onAddBets)
}
