/*
 * Renders the system-bet page of the bet slip as one scrolling list with a bet button below it.
 * The caller owns all data and flags. The screen only reads them and reports taps and stake edits
 * back through the callbacks; the one exception is a remembered isClosed flag that the pick rows
 * share. The list shows either shimmer placeholders or the picks, then error notices chosen by
 * flags and by scanning the picks, then the combination picker, acceptance options, stake controls
 * with the receipt, similar bets and popular accumulators. The button is enabled only when no pick
 * is unavailable and every error flag is exactly false.
 */
package com.zensazo.etopaz.presentation.betslip.system

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.LazyListState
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.enums.AcceptanceTypes
import com.zensazo.etopaz.common.util.utility.MarketStatus
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.data.remote.utils.BetSlipHandler.SystemCombinationData
import com.zensazo.etopaz.presentation.betslip.BetSlipPageError
import com.zensazo.etopaz.presentation.betslip.PopularAccumulatorsWebView
import com.zensazo.etopaz.presentation.betslip.components.BetActionButton
import com.zensazo.etopaz.presentation.betslip.components.BetControls
import com.zensazo.etopaz.presentation.betslip.components.BetReceipt
import com.zensazo.etopaz.presentation.betslip.components.BetSlipActions
import com.zensazo.etopaz.presentation.betslip.combo.BetSlipComboItemsContent
import com.zensazo.etopaz.presentation.betslip.pageFlag
import com.zensazo.etopaz.presentation.betslip.single.BetSlipShimmerItem
import com.zensazo.etopaz.presentation.betslip.system.components.BetCombinations
import com.zensazo.etopaz.presentation.main.sports.ClickData

/**
 * Most Boolean? error flags default to false, but hasBetAmountError and hasOutrightError have no
 * default, and hasError defaults to true. A caller that leaves hasError out therefore gets the
 * no-combination notice and a disabled bet button.
 */
@Composable
fun BetSlipSystemContent(
    modifier: Modifier = Modifier,
    hasError: Boolean = true,
    betCount: Int,
    coefficient: Double,
    totalStake: Double,
    possibleWinAmount: Double,
    totalWinAmount: Double,
    onDeleteAllBetsClick: () -> Unit,
    systemItems: List<BetSlipItem> = listOf(),
    availableCombinations: List<SystemCombinationData>,
    selectedCombinations: List<SystemCombinationData>,
    onBancoClicked: (item: BetSlipItem, isBanco: Boolean) -> Unit,
    selectedAcceptanceType: AcceptanceTypes,
    onAcceptanceTypeChange: (AcceptanceTypes) -> Unit,
    onExpressSystemStakeMinus: () -> Unit,
    onExpressSystemStakePlus: () -> Unit,
    onExpressSystemMaxStakeClick: () -> Unit,
    onExpressSystemStakeAmountClicked: (Double) -> Unit,
    onExpressSystemAmountChange: (Double) -> Unit,
    onCombinationSelected: (SystemCombinationData, Boolean) -> Unit,
    onSystemCloseClick: (BetSlipItem) -> Unit,
    onPlaceBetClick: () -> Unit,
    hasBetSizeError: Boolean? = false,
    hasMbnError: Boolean? = false,
    hasMinBancoError: Boolean? = false,
    hasCoefficientError: Boolean? = false,
    hasMaxPossibleAmountError: Boolean? = false,
    hasESportError: Boolean? = false,
    hasESportAndOutrightError: Boolean? = false,
    isLoading: Boolean = false,
    betLoading: Boolean = false,
    hasBetAmountError: Boolean?,
    state: LazyListState,
    systemBetAmount: Double,
    systemValue: String,
    systemVisibility: Boolean,
    nestedScrollConnection: NestedScrollConnection,
    hasOutrightError: Boolean?,
    isEmptyContent: Boolean,
    onAddBets: (List<ClickData>) -> Unit,
    onNavigateEvent: (String, String) -> Unit,
) {
    // Read once here and handed down to the stake controls.
    val context = LocalContext.current
    // A single flag is passed to every item row; each row works out its own lock and leaves the
    // flag as it is.
    var isClosed by remember { mutableStateOf(false) }
    // When isEmptyContent is true the whole page composes nothing, not even the bet button.
    if (!isEmptyContent) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives the list whatever height the spacers and button leave, so the
            // button stays pinned below while the list scrolls. The nested scroll connection lets
            // a parent take part in the list's scroll deltas.
            LazyColumn(
                modifier = modifier
                    .nestedScroll(nestedScrollConnection)
                    .fillMaxWidth()
                    .weight(1f),
                state = state,
                contentPadding = PaddingValues(bottom = 16.dp),
                reverseLayout = false,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // While loading, betCount shimmer rows stand in for the picks; a betCount of 0
                // shows none.
                if (isLoading) {
                    items(betCount) {
                        BetSlipSystemItemLoading()
                    }
                } else {
                    // Each pick is keyed by its event, so a row's remembered state follows its
                    // event when picks are removed or reordered. Lazy lists reject two items with
                    // the same key, so two picks sharing an eventId can't both be shown.
                    items(
                        count = systemItems.size,
                        key = { BetSlipSystemEventKey(systemItems[it]) }
                    ) { index ->
                        BetSlipSystemItem(
                            systemItems[index],
                            isClosed,
                            { isClosed = it },
                            onBancoClicked,
                            onSystemCloseClick
                        )
                    }
                }

                // The notices come after the picks in a fixed order, and each one is added only
                // when its flag is exactly true, so a null flag shows nothing.
                item {BetSlipSystemHeader()}

                item {BetSlipSystemColumnHeader(this@Column)}

                item {BetSlipSystemNotice()}

                if (hasError) {item {BetSlipSystemErrorNotice()}}

                if (hasMaxPossibleAmountError == true) {
                    item {BetSlipSystemMaxPossibleAmountNotice()}
                }

                if (hasESportAndOutrightError == true) {
                    item {BetSlipSystemESportOutrightNotice()}
                }

                if (hasOutrightError == true) {
                    item {BetSlipSystemOutrightNotice()}
                }

                // A pick counts as unavailable if it is closed, frozen, in a deactivated,
                // cancelled or suspended market, or priced at exactly 0.0. For example, one
                // suspended pick among five is enough to add the notice. Null closed or frozen
                // values count as open.
                val isInvalidBet = systemItems.any {
                    it.closed == true || it.frozen == true || it.marketStatus in listOf(
                        MarketStatus.DEACTIVATED.status, MarketStatus.CANCELLED.status,
                        MarketStatus.SUSPENDED.status
                    ) || it.odd == 0.0
                }
                if (isInvalidBet) {item {BetSlipSystemInvalidNotice()}}

                if (hasBetSizeError == true) {item {BetSlipSystemBetSizeNotice()}}

                if (hasESportError == true) {item {BetSlipSystemESportNotice()}}

                if (hasCoefficientError == true) {item {BetSlipSystemCoefficientNotice()}}

                // This item is always added, even when the notice inside draws nothing.
                item {BetSlipSystemBetAmountNotice(hasBetAmountError,hasError)}

                if (hasMinBancoError == true) {item{BetSlipSystemMinBancoNotice()}}

                if (hasMbnError == true) {item{BetSlipSystemMbnNotice()}}

                item {BetSlipSystemCombinations(availableCombinations,selectedCombinations,onCombinationSelected)}

                item { BetSlipSystemDivider() }

                item { BetSlipSystemAcceptance(onDeleteAllBetsClick, selectedAcceptanceType, onAcceptanceTypeChange) }

                item { BetSlipSystemDivider() }

                // Without a fixed key, this item would be identified by its position, which shifts
                // each time a notice above appears or disappears. The key keeps the stake
                // controls' remembered state attached to them instead.
                item(key = "betControls") {

                    BetSlipSystemControls(systemBetAmount, onExpressSystemStakeAmountClicked, onExpressSystemStakeMinus, onExpressSystemStakePlus,
                        onExpressSystemAmountChange, onExpressSystemMaxStakeClick,
                        totalStake, betCount, context, coefficient, possibleWinAmount, totalWinAmount,
                        systemVisibility, systemValue)

                }

                // The similar-bets footer and the popular accumulators both send picks out through
                // the same onAddBets callback.
                item { BetSlipSystemFooter(systemItems,onAddBets,onNavigateEvent) }

                item { BetSlipSystemClearAction(onDeleteAllBetsClick,onAddBets) }

            }

            Spacer(modifier = Modifier.height(8.dp))

            // Bet Button
            val isEnabledForBet = systemItems.all {
                (it.closed != true) && (it.frozen != true) && it.marketStatus !in listOf(
                    MarketStatus.DEACTIVATED.status,
                    MarketStatus.CANCELLED.status,
                    MarketStatus.SUSPENDED.status
                ) && (it.odd != 0.0)
            } && hasESportError == false && hasCoefficientError == false && hasMaxPossibleAmountError == false && hasBetSizeError == false && hasMbnError == false && !hasError && hasBetAmountError == false && hasOutrightError == false &&
                hasMinBancoError == false && hasESportAndOutrightError == false

            // The button turns placing over to the caller. imePadding lifts it above the on-screen
            // keyboard while the stake is being typed.
            BetActionButton(
                text = stringResource(R.string.text_bet),
                textColor = Color(0xFFE50D2E),
                backgroundColor = Color.White,
                onClick = onPlaceBetClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .imePadding(),
                enabled = isEnabledForBet,
                isLoading = betLoading
            )
            // Leaves 50 dp of empty space below the button.
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}

/**
 * Each loading row is just the shared shimmer row.
 */
@Composable
private fun BetSlipSystemItemLoading() {
    BetSlipShimmerItem()
}

/**
 * The event id serves as the lazy-list key, so it must be unique across the picks on the slip.
 */
private fun BetSlipSystemEventKey(it:BetSlipItem): Any = it.eventId

/** One pick's row with its banco toggle, locked while it can't be bet; it works out its own lock. */
@Composable
private fun LazyItemScope.BetSlipSystemItem(
    systemItems: BetSlipItem,
    isClosed: Boolean,
    onClosedChange: (Boolean) -> Unit,
    onBancoClicked: (item: BetSlipItem, isBanco: Boolean) -> Unit,
    onSystemCloseClick: (BetSlipItem) -> Unit
) {
    // The single pick is wrapped in a one-element list, and the content that comes back is invoked
    // with this item scope at index 0, so index 0 is always this pick. The shared isClosed value
    // and its setter go in through pageFlag.
    BetSlipSystemItemContent(listOf(systemItems), pageFlag(isClosed, onClosedChange), onBancoClicked, onSystemCloseClick)(this, 0)
}

/**
 * Only an 8 dp gap between the picks and the notices that follow.
 */
@Composable
private fun BetSlipSystemHeader() {
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * Only a 4 dp gap.
 */
@Composable
private fun BetSlipSystemColumnHeader(scope: ColumnScope){
    Spacer(modifier = Modifier.height(4.dp))
}

/**
 * Another 4 dp gap, placed before the first notice.
 */
@Composable
private fun BetSlipSystemNotice() {
    Spacer(modifier = Modifier.height(4.dp))
}

/**
 * Each notice below hands one string resource to BetSlipPageError. The flags in the list decide
 * whether it is composed at all.
 */
@Composable
private fun BetSlipSystemBetSizeNotice() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_no_selection))
}

@Composable
private fun BetSlipSystemESportNotice() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_e_sport_with_regular))
}

@Composable
private fun BetSlipSystemCoefficientNotice(){
    BetSlipPageError(stringResource(R.string.error_bet_slip_min_odd))
}

@Composable
private fun BetSlipSystemMaxPossibleAmountNotice(){
    BetSlipPageError(stringResource(R.string.error_bet_slip_max_possible_win))
}

/** hasError is set while no combination is chosen. */
@Composable
private fun BetSlipSystemErrorNotice() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_no_combination))
}

@Composable
private fun BetSlipSystemESportOutrightNotice(){
    BetSlipPageError(stringResource(R.string.error_bet_slip_e_sport_with_outright))
}

@Composable
private fun BetSlipSystemOutrightNotice() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_outright_with_regular))
}

@Composable
private fun BetSlipSystemInvalidNotice() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_unavailable_selection))
}

/** The stake notice waits until a combination is chosen, as the stake is per combination. */
@Composable
private fun BetSlipSystemBetAmountNotice(hasBetAmountError: Boolean?, hasError: Boolean) {
    // A null hasBetAmountError counts as false here. When both flags are true, nothing is drawn.
    if (hasBetAmountError == true && !hasError) BetSlipPageError(stringResource(R.string.error_bet_slip_min_stake))
}

@Composable
private fun BetSlipSystemMinBancoNotice(){
    BetSlipPageError(stringResource(R.string.error_bet_slip_min_banco))
}

@Composable
private fun BetSlipSystemMbnNotice() {
    BetSlipPageError(stringResource(R.string.error_bet_slip_mbn))
}

/**
 * Shows every available combination with the chosen ones marked. A toggle reports the combination
 * and a Boolean to the caller, which owns the selection.
 */
@Composable
private fun BetSlipSystemCombinations(
    availableCombinations: List<SystemCombinationData>,
    selectedCombinations: List<SystemCombinationData>,
    onCombinationSelected: (SystemCombinationData, Boolean) -> Unit
) {
    // The 8 dp top padding separates the picker from the last notice above it.
    BetCombinations(
        modifier = Modifier.padding(top = 8.dp),
        combinations = availableCombinations,
        selectedCombinations = selectedCombinations,
        onCombinationSelected = onCombinationSelected
    )
}


/**
 * An 8 dp gap used on both sides of the acceptance row.
 */
@Composable
private fun BetSlipSystemDivider() {
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * Brings together the trash action, which deletes every bet, and the odds-acceptance choice. Both
 * are passed straight through to the caller.
 */
@Composable
private fun BetSlipSystemAcceptance(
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

/** The stake of each combination above the ticket's totals, the combinations chosen among them. */
@Composable
private fun BetSlipSystemControls(
    systemBetAmount: Double,
    onExpressSystemStakeAmountClicked: (Double) -> Unit,
    onExpressSystemStakeMinus: () -> Unit,
    onExpressSystemStakePlus: () -> Unit,
    onExpressSystemAmountChange: (Double) -> Unit,
    onExpressSystemMaxStakeClick: () -> Unit,
    totalStake: Double,
    betCount: Int,
    context: Context,
    coefficient: Double,
    possibleWinAmount: Double,
    totalWinAmount: Double,
    systemVisibility: Boolean,
    systemValue: String
) {
    // Draws one card with 6 dp rounded corners on a themed background. Its two parts are spaced 10
    // dp apart.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(themedColor(R.attr.colorNeutral1AndNeutral950))
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // systemBetAmount is only the starting value. Typed amounts, plus and minus steps and the
        // max-stake tap all go out through callbacks, and this composable keeps no stake of its
        // own.
        BetControls(
            initialBetAmount = systemBetAmount,
            onBetChanged = onExpressSystemStakeAmountClicked,
            onBetItemStakeMinus = onExpressSystemStakeMinus,
            onBetItemStakePlus = onExpressSystemStakePlus,
            onAmountChange = onExpressSystemAmountChange,
            onBetItemMaxStakeClick = onExpressSystemMaxStakeClick
        )
        // The bet count goes in as text, so a betCount of 6 shows as "6". systemVisibility and
        // systemValue pass through unchanged for the receipt's system line.
        BetReceipt(
            totalStake = totalStake,
            numberOfBets = "$betCount",
            totalOdds = coefficient,
            possibleWin = possibleWinAmount,
            netWin = totalWinAmount,
            systemVisibility = systemVisibility,
            systemValue = systemValue
        )
    }
    // This gap sits after the card but inside the same list item, so it scrolls together with the
    // controls.
    Spacer(modifier = Modifier.height(8.dp))
}

/** Similar bets for the slip's events, as the combo page shows them. */
@Composable
private fun LazyItemScope.BetSlipSystemFooter(systemItems: List<BetSlipItem>,onAddBets: (List<ClickData>) -> Unit, onNavigateEvent:(String, String) -> Unit) {
    BetSlipComboItemsContent(systemItems, onAddBets, onNavigateEvent)()
}

/** The popular accumulators, whose picks go to the slip. */
@Composable
private fun BetSlipSystemClearAction(
    onDeleteAllBetsClick: () -> Unit,
    onAddBets: (List<ClickData>) -> Unit
) {
    // Bets picked in the web view reach the same onAddBets callback as those from the footer
    // above.
    PopularAccumulatorsWebView(onBetClick = onAddBets)
}
