/*
 * Renders the single-bets tab of the bet slip. A scrolling list holds one row per pick, or shimmer
 * placeholders while loading, then error banners, slip actions, totals, bet options and two
 * related sections, with the place-bet button fixed below the list. Every piece of slip data and
 * every error flag comes from the caller, and every user action goes back through a callback. The
 * only state kept here is a shared row flag and the free-bet tick. The tick feeds the totals, the
 * free-bet error check and the place-bet click. The same flags and pick statuses that show the
 * banners also decide whether the button is enabled.
 */
package com.zensazo.etopaz.presentation.betslip.single

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.blue500
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.enums.AcceptanceTypes
import com.zensazo.etopaz.common.util.utility.MarketStatus
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.presentation.betslip.components.addShimmerEffect
import com.zensazo.etopaz.presentation.betslip.components.BetActionButton
import com.zensazo.etopaz.presentation.betslip.components.CustomSwitchButton
import com.zensazo.etopaz.presentation.betslip.components.BetReceipt
import com.zensazo.etopaz.presentation.betslip.components.BetSlipActions
import com.zensazo.etopaz.presentation.betslip.BetSlipPageError
import com.zensazo.etopaz.presentation.betslip.combo.BetSlipComboItemsContent
import com.zensazo.etopaz.presentation.betslip.PopularAccumulatorsWebView
import com.zensazo.etopaz.presentation.betslip.pageFlag
import com.zensazo.etopaz.presentation.main.sports.ClickData

/**
 * Draws nothing at all when isEmptyContent is true. Otherwise an outer Column splits the height:
 * the LazyColumn takes what is left through weight(1f), and the spacers and button keep their own
 * size, so the button stays on screen however long the list grows. Nullable error flags show their
 * banner only when they are exactly true. The modifier parameter is applied to the LazyColumn, not
 * to the outer Column.
 */
@Composable
fun BetSlipSingleContent(
    isEmptyContent: Boolean,
    modifier: Modifier = Modifier,
    singleItems: List<BetSlipItem> = listOf(),
    selectedAcceptanceType: AcceptanceTypes,
    hasError: Boolean = false,
    betCount: Int,
    coefficient: Double,
    totalStake: Double,
    possibleWinAmount: Double,
    totalWinAmount: Double,
    onDeleteAllBetsClick: () -> Unit,
    onSingleCloseClick: (item: BetSlipItem) -> Unit,
    onPLus: (item: BetSlipItem, amount: Double) -> Unit,
    onAcceptanceTypeChange: (AcceptanceTypes) -> Unit,
    isLoading: Boolean = false,
    betLoading: Boolean = false,
    onBetItemStakeMinusClick: (BetSlipItem) -> Unit,
    onBetItemStakePlusClick: (BetSlipItem) -> Unit,
    onBetItemAmountChange: (BetSlipItem, Double) -> Unit,
    onBetItemMaxStakeClick: (BetSlipItem) -> Unit,
    isFreeBetEnabled: Boolean = false,
    isSportsWageringEnabled: Boolean = false,
    onSportsWageringEnabled: (Boolean) -> Unit,
    hasBetSizeError: Boolean? = false,
    hasMbnError: Boolean? = false,
    hasMaxPossibleAmountError: Boolean? = false,
    hasESportError: Boolean? = false,
    hasESportAndOutrightError: Boolean? = false,
    hasCoefficientError: Boolean? = false,
    onPlaceBetClick: (isFreeBetChecked: Boolean) -> Unit,
    state: LazyListState,
    nestedScrollConnection: NestedScrollConnection,
    hasBetAmountError: Boolean?,
    hasOutRightError: Boolean?,
    freeBetAmount: Double,
    onAddBets: (List<ClickData>) -> Unit,
    onNavigateEvent: (String, String) -> Unit,
) {

    // One flag passed to every row; each row works out its own lock and leaves the flag as it is.
    var isClosed by remember {
        mutableStateOf(false)
    }
    // Held with remember, so it is lost when the composable leaves the composition. Its value
    // outlives the options row being hidden, and it still reaches the totals and the place-bet
    // click.
    var isFreeBetChecked by remember {
        mutableStateOf(false)
    }
    // Recomputed when the checkbox, the total stake or the free-bet balance changes. True only while free bet is
    // checked and the stake exceeds the free-bet balance. For example, stake 10 with a balance of
    // 5 gives true.
    val hasFreeBetError by remember(isFreeBetChecked, totalStake, freeBetAmount) {
        mutableStateOf(isFreeBetChecked && totalStake > freeBetAmount)
    }


    if (!isEmptyContent) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The caller owns the scroll state, so the scroll position stays with the caller. The
            // nested scroll connection lets a parent react to this list's scrolling.
            LazyColumn(
                modifier = modifier
                    .nestedScroll(nestedScrollConnection)
                    .fillMaxWidth()
                    .weight(1f),
                state = state,
                contentPadding = PaddingValues(bottom = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // While loading, betCount shimmer rows stand in for the picks; for example,
                // betCount 3 gives three placeholders. Everything below them (banners, totals,
                // related sections) still renders during loading.
                if (isLoading) {
                    items(betCount) {
                        BetSlipShimmerItem()
                    }
                } else {
                    // Rows are keyed by eventId, so a row keeps its composition state when picks
                    // are removed or reordered. LazyColumn keys must be unique, so two picks with
                    // the same eventId in this list would fail at runtime.
                    items(singleItems, key = { it.eventId }) { item ->
                        BetSlipSingleItem(
                            item = item,
                            isClosed = isClosed,
                            onIsClosedChange = { isClosed = it },
                            onSingleCloseClick = onSingleCloseClick,
                            onBetItemStakeMinusClick = onBetItemStakeMinusClick,
                            onBetItemStakePlusClick = onBetItemStakePlusClick,
                            onBetItemAmountChange = onBetItemAmountChange,
                            onBetItemMaxStakeClick = onBetItemMaxStakeClick,
                            onPlus = onPLus,
                        )
                    }
                }

                // The items below are emitted in a fixed order: spacers first, then each error
                // banner in its own item and only when its condition holds. This order is the
                // order in which the user sees the messages.
                item {
                    BetSlipSingleContentPart2()
                }
                item {
                    BetSlipSingleContentPart3(columnScope = this@Column)
                }
                item {
                    BetSlipSingleContentPart4()
                }
                if (hasError) {
                    item {
                        BetSlipSingleContentPart5()
                    }
                }
                if (hasBetSizeError == true) {
                    item {
                        BetSlipSingleContentPart7_3()
                    }
                }
                if (hasCoefficientError == true) {
                    item {
                        BetSlipSingleContentPart7_2()
                    }
                }
                if (hasOutRightError == true) {
                    item {
                        BetSlipSingleContentPart7_1()
                    }
                }
                // Always adds an item, even though it draws only when hasBetAmountError is true.
                // When the flag is null or false, the slot is there but empty.
                item {
                    BetSlipSingleContentPart4_1(hasBetAmountError)
                }
                if (hasMbnError == true) {
                    item {
                        BetSlipSingleContentPart6()
                    }
                }
                if (hasFreeBetError) {
                    item {
                        BetSlipSingleContentPart7()
                    }
                }
                // The unavailable-pick banner shows if any pick is closed, is frozen, has a
                // deactivated, cancelled or suspended market status, or has an odd of exactly 0.0.
                // Closed and frozen are compared with true, so a null counts as available. For
                // example, one suspended pick among three shows the banner. This predicate is
                // repeated in the button's enabled rule, so the two must change together.
                if (singleItems.any {
                        it.closed == true || it.frozen == true || it.marketStatus in listOf(
                            MarketStatus.DEACTIVATED.status,
                            MarketStatus.CANCELLED.status,
                            MarketStatus.SUSPENDED.status
                        ) || it.odd == 0.0
                    }) {
                    item {
                        BetSlipSingleContentPart8()
                    }
                }
                if (hasESportError == true) {
                    item {
                        BetSlipSingleContentPart7_4()
                    }
                }
                if (hasESportAndOutrightError == true) {
                    item {
                        BetSlipSingleContentPart7_5()
                    }
                }
                if (hasMaxPossibleAmountError == true) {
                    item {
                        BetSlipSingleContentPart7_6()
                    }
                }
                item {
                    BetSlipSingleContentPart9()
                }
                item {
                    BetSlipSingleContentPart10(
                        onDeleteAllBetsClick = onDeleteAllBetsClick,
                        selectedAcceptanceType = selectedAcceptanceType,
                        onAcceptanceTypeChange = onAcceptanceTypeChange,
                    )
                }
                item {
                    BetSlipSingleContentPart11()
                }
                item {
                    BetSlipSingleContentPart12(
                        betCount = betCount,
                        freeBetAmount = freeBetAmount,
                        totalStake = totalStake,
                        coefficient = coefficient,
                        possibleWinAmount = possibleWinAmount,
                        totalWinAmount = totalWinAmount,
                        isFreeBetChecked = isFreeBetChecked,
                    )
                }

                // The options row appears only for exactly one pick with at least one of the two
                // features on. With two picks, or with both features off, it is hidden.
                if (singleItems.size == 1
                    && (isFreeBetEnabled || isSportsWageringEnabled)
                ) {
                    item {
                        BetSlipSingleContentPart13(
                            isFreeBetEnabled = isFreeBetEnabled,
                            isSportsWageringEnabled = isSportsWageringEnabled,
                            onSportsWageringEnabled = onSportsWageringEnabled,
                            isFreeBetChecked = isFreeBetChecked,
                            onFreeBetCheckedChange = { isFreeBetChecked = it },
                        )
                    }
                }
                // The two related sections come last in the list, after the totals and the options
                // row.
                item {
                    BetSlipSingleContentPart14(
                        singleItems = singleItems,
                        onAddBets = onAddBets,
                        onNavigateEvent = onNavigateEvent,
                    )
                }
                item {
                    BetSlipSingleContentPart15(
                        onDeleteAllBetsClick = onDeleteAllBetsClick,
                        onAddBets = onAddBets,
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))
            // The click hands the current free-bet tick to the caller, which places the bet.
            // betLoading only drives the button's loading look, not whether it is enabled.
            BetActionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .imePadding(),
                text = stringResource(R.string.text_bet),
                textColor = Color.White,
                backgroundColor = Color(0xFFE50D2E),
                onClick = {

                    onPlaceBetClick.invoke(isFreeBetChecked)

                },
                enabled = singleItems.none {
                    // The enabled rule needs every pick to be available and every error flag to be
                    // clear. Nullable flags are tested with == false, so a null flag disables the
                    // button just as true does, while its banner shows only on true. In that case
                    // the button is off with no banner explaining why. hasFreeBetError is the
                    // local check from the free-bet tick.
                    it.closed == true || it.frozen == true || it.marketStatus in listOf(
                        MarketStatus.DEACTIVATED.status,
                        MarketStatus.CANCELLED.status,
                        MarketStatus.SUSPENDED.status
                    ) || it.odd == 0.0
                }
                        && hasESportError == false && !hasFreeBetError
                        && hasESportAndOutrightError == false
                        && hasCoefficientError == false && hasMaxPossibleAmountError == false
                        && hasBetSizeError == false && hasMbnError == false && !hasError
                        && hasBetAmountError == false && hasOutRightError == false,

                isLoading = betLoading
            )

            // Keeps a fixed 50 dp gap under the button inside the column.
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}

/**
 * Shows up to two labelled switch rows, each shown only when its feature flag is on. The caller
 * holds both states: the free-bet switch shows isFreeBetChecked and reports flips through
 * onFreeBetEnabled. The sports row's switch is fed sportsWageringEnabled, the same flag that
 * decides whether the row is shown.
 */
@Composable
fun BetOptions(
    freeBetEnabled: Boolean = false,
    isFreeBetChecked: Boolean = false,
    sportsWageringEnabled: Boolean = false,
    onFreeBetEnabled: (Boolean) -> Unit,
    onSportsWageringEnabled: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        if (freeBetEnabled) {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = stringResource(R.string.text_bonus_type_free_bet),
                    color = themedColor(R.attr.colorNeutral975AndNeutral1),
                    fontSize = 14.sp,
                    fontFamily = interMedium,
                )
                // The weighted spacer pushes the switch to the row's right edge, whatever the
                // label's length.
                Spacer(modifier = Modifier.weight(1f))


                CustomSwitchButton(
                    switchPadding = 3.dp,
                    buttonWidth = 42.dp,
                    buttonHeight = 24.dp,
                    enabledColor = blue500,
                    isChecked = isFreeBetChecked,
                    onCheckedChange = onFreeBetEnabled
                )
            }
        }
        // The divider is drawn above the sports row whenever that row shows, even when the
        // free-bet row above it is absent.
        if (sportsWageringEnabled) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                color = themedColor(R.attr.colorNeutral50AndNeutral925),
                thickness = 0.8.dp
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = "Sports wagering",
                    color = themedColor(R.attr.colorNeutral975AndNeutral1),
                    fontSize = 14.sp,
                    fontFamily = interMedium,
                )
                Spacer(modifier = Modifier.weight(1f))
                CustomSwitchButton(
                    switchPadding = 3.dp,
                    buttonWidth = 42.dp,
                    buttonHeight = 24.dp,
                    enabledColor = blue500,
                    isChecked = sportsWageringEnabled,
                    onCheckedChange = onSportsWageringEnabled
                )
            }
        }
    }
}

/**
 * A placeholder laid out like a pick row: a line with two bars pushed to opposite ends, then a
 * short bar, then a 70 by 24 dp block. Each bar is clipped to rounded corners before
 * addShimmerEffect, so the effect is drawn inside the rounded shape.
 */
@Composable
fun BetSlipShimmerItem() {
    // Clip comes before background so the card's fill has rounded corners. Padding comes after the
    // background, so the padded area is coloured too.
    Column(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    6.dp,
                )
            )
            .fillMaxWidth()
            .background(themedColor(R.attr.colorNeutral1AndNeutral950))
            .padding(8.dp)
    ) {
        Row {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .height(16.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .addShimmerEffect()
            )
            // The weighted spacer takes the width left over after both bars, placing the second
            // bar at the far right.
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.2f)
                    .height(16.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .addShimmerEffect()
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth(0.2f)
                .height(14.dp)
                .clip(RoundedCornerShape(4.dp))
                .addShimmerEffect()
        )
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .width(70.dp)
                .height(24.dp)
                .clip(RoundedCornerShape(4.dp))
                .addShimmerEffect()
        )
    }
}

/**
 * Parts 2, 3 and 4 add 8, 4 and 4 dp of space between the picks and the banners.
 */
@Composable
private fun BetSlipSingleContentPart2() {
    Spacer(modifier = Modifier.height(8.dp))
}

@Composable
private fun BetSlipSingleContentPart3(columnScope: ColumnScope) {
    Spacer(modifier = Modifier.height(4.dp))
}

@Composable
private fun BetSlipSingleContentPart4() {
    Spacer(modifier = Modifier.height(4.dp))
}

/**
 * The generic banner, shown whenever the caller's hasError is true.
 */
@Composable
private fun BetSlipSingleContentPart5() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_generic))
}

/**
 * Checks its own nullable flag, unlike the other banner parts, which are only called when their
 * flag is already true.
 */
@Composable
private fun BetSlipSingleContentPart4_1(hasBetAmountError: Boolean?) {
    if (hasBetAmountError == true) BetSlipPageError(stringResource(R.string.error_bet_slip_min_stake))
}

@Composable
private fun BetSlipSingleContentPart6() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_mbn))
}

/**
 * Shown when the local free-bet check in BetSlipSingleContent is true, not from a caller flag.
 */
@Composable
private fun BetSlipSingleContentPart7() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_free_bet_amount))
}

@Composable
private fun BetSlipSingleContentPart7_1() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_outright_with_regular))
}

@Composable
private fun BetSlipSingleContentPart7_2() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_min_odd))
}

@Composable
private fun BetSlipSingleContentPart7_3() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_no_selection))
}

@Composable
private fun BetSlipSingleContentPart7_4() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_e_sport_with_regular))
}

@Composable
private fun BetSlipSingleContentPart7_5() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_e_sport_with_outright))
}

@Composable
private fun BetSlipSingleContentPart7_6() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_max_possible_win))
}

/**
 * Shown by the any-pick check in the list, not by a caller flag.
 */
@Composable
private fun BetSlipSingleContentPart8() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_unavailable_selection))
}

@Composable
private fun BetSlipSingleContentPart9() {
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * Passes the delete-all and acceptance-type callbacks straight through; BetSlipSingleContent's
 * caller owns the selected type.
 */
@Composable
private fun BetSlipSingleContentPart10(
    onDeleteAllBetsClick: () -> Unit,
    selectedAcceptanceType: AcceptanceTypes,
    onAcceptanceTypeChange: (AcceptanceTypes) -> Unit,
) {
    BetSlipActions(
        modifier = Modifier.fillMaxWidth(),
        onTrashClick = onDeleteAllBetsClick,
        selectedAcceptType = selectedAcceptanceType,
        onAcceptTypeChange = onAcceptanceTypeChange
    )
}

@Composable
private fun BetSlipSingleContentPart11() {
    Spacer(modifier = Modifier.height(12.dp))
}

/**
 * The slip's totals; the free-bet row shows the free-bet balance only while it is ticked.
 */
@Composable
private fun BetSlipSingleContentPart12(
    betCount: Int,
    freeBetAmount: Double,
    totalStake: Double,
    coefficient: Double,
    possibleWinAmount: Double,
    totalWinAmount: Double,
    isFreeBetChecked: Boolean,
) {
    // betCount is sent as text. The same count also sets how many shimmer rows show while loading.
    BetReceipt(
        totalStake = totalStake,
        numberOfBets = betCount.toString(),
        totalOdds = coefficient,
        possibleWin = possibleWinAmount,
        freeBetAmount = if (isFreeBetChecked) freeBetAmount else 0.0,
        netWin = totalWinAmount
    )
}

/**
 * Renames the tick callback for BetOptions. A flip of the free-bet switch writes isFreeBetChecked
 * in BetSlipSingleContent, which recomputes the free-bet error and the totals.
 */
@Composable
private fun BetSlipSingleContentPart13(
    isFreeBetEnabled: Boolean,
    isSportsWageringEnabled: Boolean,
    onSportsWageringEnabled: (Boolean) -> Unit,
    isFreeBetChecked: Boolean,
    onFreeBetCheckedChange: (Boolean) -> Unit,
) {
    BetOptions(
        freeBetEnabled = isFreeBetEnabled,
        isFreeBetChecked = isFreeBetChecked,
        sportsWageringEnabled = isSportsWageringEnabled,
        onFreeBetEnabled = onFreeBetCheckedChange,
        onSportsWageringEnabled = onSportsWageringEnabled
    )
}

/** Similar bets for the slip's events, as the combo page shows them. */
@Composable
private fun LazyItemScope.BetSlipSingleContentPart14(
    singleItems: List<BetSlipItem>,
    onAddBets: (List<ClickData>) -> Unit,
    onNavigateEvent: (String, String) -> Unit,
) {
    // BetSlipComboItemsContent returns a composable function, which is called straight away with
    // no arguments inside this list item.
    BetSlipComboItemsContent(singleItems, onAddBets, onNavigateEvent)()
}

/** The popular accumulators, whose picks go to the slip. */
@Composable
private fun BetSlipSingleContentPart15(
    onDeleteAllBetsClick: () -> Unit,
    onAddBets: (List<ClickData>) -> Unit,
) {
    // Picks chosen in the web view go to the same onAddBets callback as the section above.
    PopularAccumulatorsWebView(onBetClick = onAddBets)
}

/** One pick's row with its stake controls, locked while it can't be bet; it works out its own lock. */
@Composable
private fun LazyItemScope.BetSlipSingleItem(
    item: BetSlipItem,
    isClosed: Boolean,
    onIsClosedChange: (Boolean) -> Unit,
    onSingleCloseClick: (BetSlipItem) -> Unit,
    onBetItemStakeMinusClick: (BetSlipItem) -> Unit,
    onBetItemStakePlusClick: (BetSlipItem) -> Unit,
    onBetItemAmountChange: (BetSlipItem, Double) -> Unit,
    onBetItemMaxStakeClick: (BetSlipItem) -> Unit,
    onPlus: (BetSlipItem, Double) -> Unit,
) {
    // Wraps the single pick in a one-item list for the shared item content. pageFlag bundles the
    // shared isClosed value with its setter. The returned composable is called with this row's
    // LazyItemScope and 0.
    BetSlipSingleItemContent(
        listOf(item), pageFlag(isClosed, onIsClosedChange), onSingleCloseClick, onBetItemStakeMinusClick,
        onBetItemStakePlusClick, onBetItemMaxStakeClick, onBetItemAmountChange, onPlus
    )(this, 0)
}
