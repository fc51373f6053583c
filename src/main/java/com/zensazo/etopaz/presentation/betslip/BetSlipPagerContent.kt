/*
 * Bundles every value and callback one bet slip page needs, then draws that page when the instance
 * is invoked inside a pager. Invoking it branches on the bet type to one of three content
 * composables: single, combo or system. It hands each one a chosen subset of the fields, sometimes
 * under different parameter names. Each branch stacks a bottom snackbar over its content while the
 * IO error state is true. A small helper below wraps a boolean in a MutableState whose writes are
 * also forwarded to a callback.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp

import com.zensazo.etopaz.common.util.enums.AcceptanceTypes
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarData
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.data.remote.utils.BetSlipHandler.SystemCombinationData
import com.zensazo.etopaz.presentation.betslip.combo.BetSlipComboContent
import com.zensazo.etopaz.presentation.betslip.single.BetSlipSingleContent
import com.zensazo.etopaz.presentation.betslip.system.BetSlipSystemContent
import com.zensazo.etopaz.presentation.common.compose.snackbar.Snackbar
import com.zensazo.etopaz.presentation.main.sports.ClickData
import com.zensazo.etopaz.presentation.util.enums.BetType

/**
 * Holds its inputs as read-only properties set once at construction, so fresh amounts, errors or
 * items reach the screen only through a new instance. The exceptions are isBetSlipEmptyState and
 * ioErrorState: they are State objects read during composition, so changing their values
 * recomposes the page without rebuilding this class. Several error flags are nullable Booleans and
 * are passed on to the content composables unchanged.
 */
class BetSlipPagerContent(
    val betType: BetType,
    val userData: UserAccountDto?,
    val betSlipItems: List<BetSlipItem>,
    val selectedAcceptanceType: AcceptanceTypes,
    val betCount: Int,
    val coefficient: Double,
    val totalStake: Double,
    val possibleWinAmount: Double,
    val totalWinAmount: Double,
    val onDeleteAllBetsClick: () -> Unit,
    val onBetItemDeleteClick: (BetSlipItem) -> Unit,
    val onBetItemAmountClick: (BetSlipItem, Double) -> Unit,
    val updateAcceptanceType: (AcceptanceTypes) -> Unit,
    val isLoading: Boolean,
    val betLoading: Boolean,
    val onBetItemStakeMinusClick: (BetSlipItem) -> Unit,
    val onBetItemStakePlusClick: (BetSlipItem) -> Unit,
    val onBetItemAmountChange: (BetSlipItem, Double) -> Unit,
    val onBetItemMaxStakeClick: (BetSlipItem) -> Unit,
    val hasBetSizeError: Boolean?,
    val hasMbnError: Boolean?,
    val hasMaxPossibleAmountError: Boolean?,
    val hasESportError: Boolean?,
    val hasESportAndOutrightError: Boolean?,
    val hasCoefficientError: Boolean?,
    val placeBetButtonClicked: (isBonus: Boolean) -> Unit,
    val state: LazyListState,
    val nestedScrollConnection: NestedScrollConnection,
    val hasBetAmountError: Boolean?,
    val hasOutrightWithRegularError: Boolean?,
    val onAddBets: (List<ClickData>) -> Unit,
    val onNavigateEvent: (String, String) -> Unit,
    val isBetSlipEmptyState: State<Boolean>,
    val ioErrorState: MutableState<Boolean>,
    val snackbarData: SnackbarData,
    val betSize: Int,
    val onExpressSystemStakeMinus: () -> Unit,
    val onExpressSystemStakePlus: () -> Unit,
    val onExpressMaxStakeClick: () -> Unit,
    val onExpressSystemAmountChange: (Double) -> Unit,
    val onExpressSystemStakeAmountClicked: (Double) -> Unit,
    val selectedCombinations: List<SystemCombinationData>,
    val availableCombinations: List<SystemCombinationData>,
    val onBancoClicked: (BetSlipItem, Boolean) -> Unit,
    val onCombinationSelected: (SystemCombinationData, Boolean) -> Unit,
    val hasMinBancoError: Boolean?,
    val systemBetAmount: Double,
    val systemValue: String,
    val systemVisibility: Boolean,
) {

    // Marked operator so a caller can write content(scope, page) as if this were a composable
    // function. The composables it emits depend on betType and the stored fields.
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Each branch builds the same frame: a full-size Box holding the content, plus an optional
        // snackbar layer. Only the content composable and the fields it receives differ.
        when (betType) {
            // Free bet counts as enabled whenever userData has a non-null freeBet. Its amount
            // falls back to 0.0 when either userData or freeBet is null. Sports wagering is fixed
            // to false here with a no-op toggle, unlike the express branch.
            BetType.SINGLE -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    // The single-bet composable takes per-item stake callbacks (minus, plus,
                    // amount change, max stake). It receives onBetItemAmountClick under the name
                    // onPLus and onBetItemDeleteClick as onSingleCloseClick.
                    BetSlipSingleContent(
                        isEmptyContent = isBetSlipEmptyState.value,
                        singleItems = betSlipItems,
                        selectedAcceptanceType = selectedAcceptanceType,
                        betCount = betCount,
                        coefficient = coefficient,
                        totalStake = totalStake,
                        possibleWinAmount = possibleWinAmount,
                        totalWinAmount = totalWinAmount,
                        onDeleteAllBetsClick = onDeleteAllBetsClick,
                        onSingleCloseClick = onBetItemDeleteClick,
                        onPLus = onBetItemAmountClick,
                        onAcceptanceTypeChange = updateAcceptanceType,
                        isLoading = isLoading,
                        betLoading = betLoading,
                        onBetItemStakeMinusClick = onBetItemStakeMinusClick,
                        onBetItemStakePlusClick = onBetItemStakePlusClick,
                        onBetItemAmountChange = onBetItemAmountChange,
                        onBetItemMaxStakeClick = onBetItemMaxStakeClick,
                        isFreeBetEnabled = userData?.freeBet != null,
                        isSportsWageringEnabled = false,
                        onSportsWageringEnabled = {},
                        freeBetAmount = userData?.freeBet?.balance ?: 0.0,
                        hasCoefficientError = hasCoefficientError,
                        hasMbnError = hasMbnError,
                        hasMaxPossibleAmountError = hasMaxPossibleAmountError,
                        hasESportError = hasESportError,
                        hasESportAndOutrightError = hasESportAndOutrightError,
                        hasBetSizeError = hasBetSizeError,
                        onPlaceBetClick = {
                            placeBetButtonClicked.invoke(it)
                        },
                        state = state,
                        nestedScrollConnection = nestedScrollConnection,
                        hasBetAmountError = hasBetAmountError,
                        hasOutRightError = hasOutrightWithRegularError,
                        onAddBets = onAddBets,
                        onNavigateEvent = onNavigateEvent
                    )
                    // Declared after the content inside the same Box, so the snackbar draws on top
                    // of it, pinned bottom-centre with 16dp of bottom padding. Because
                    // ioErrorState.value is read here during composition, flipping it shows or
                    // hides the snackbar on the next recomposition.
                    if (ioErrorState.value) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .padding(bottom = 16.dp)
                        ) {
                            // The snackbar shows whatever snackbarData holds at composition time.
                            // This layer only decides whether it appears at all.
                            Snackbar(
                                modifier = Modifier.fillMaxWidth(),
                                snackbarData = snackbarData
                            )
                        }
                    }
                }
            }
            // Sports wagering is enabled only when playableBonusBalance is above zero. For
            // example, a balance of 5.0 gives true, while a null user or null balance becomes 0.0
            // and gives false. The toggle callback is still a no-op.
            BetType.EXPRESS -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    // The combo composable uses the shared express/system stake callbacks rather
                    // than the per-item ones. It also gets betSize, which the single branch does
                    // not receive. The isBonus flag from its place-bet click is forwarded as is.
                    BetSlipComboContent(
                        onComboCloseClick = onBetItemDeleteClick,
                        hasCoefficientError = hasCoefficientError,
                        betSize = betSize,
                        betCount = betCount,
                        isLoading = isLoading,
                        betLoading = betLoading,
                        coefficient = coefficient,
                        onExpressSystemStakeMinus = onExpressSystemStakeMinus,
                        onExpressSystemStakePlus = onExpressSystemStakePlus,
                        onExpressSystemMaxStakeClick = onExpressMaxStakeClick,
                        onExpressSystemAmountChange = { onExpressSystemAmountChange(it) },
                        onExpressSystemStakeAmountClicked = onExpressSystemStakeAmountClicked,
                        totalStake = totalStake,
                        possibleWinAmount = possibleWinAmount,
                        totalWinAmount = totalWinAmount,
                        selectedAcceptanceType = selectedAcceptanceType,
                        onAcceptanceTypeChange = updateAcceptanceType,
                        onDeleteAllBetsClick = onDeleteAllBetsClick,
                        hasBetSizeError = hasBetSizeError,
                        hasESportError = hasESportError,
                        hasESportAndOutrightError = hasESportAndOutrightError,
                        hasMbnError = hasMbnError,
                        hasMaxPossibleAmountError = hasMaxPossibleAmountError,
                        onPlaceBetClick = {
                            placeBetButtonClicked.invoke(it)
                        },
                        comboItems = betSlipItems,
                        isFreeBetEnabled = userData?.freeBet != null,
                        isSportsWageringEnabled = (userData?.playableBonusBalance ?: 0.0) > 0.0,
                        onSportsWageringEnabled = {},
                        hasBetAmountError = hasBetAmountError,
                        freeBetAmount = userData?.freeBet?.balance ?: 0.0,
                        nestedScrollConnection = nestedScrollConnection,
                        hasOutrightError = hasOutrightWithRegularError,
                        isEmptyContent = isBetSlipEmptyState.value,
                        state = state,
                        onAddBets = onAddBets,
                        onNavigateEvent = onNavigateEvent
                    )
                    // Same bottom snackbar overlay as the single branch, driven by the same
                    // ioErrorState.
                    if (ioErrorState.value) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .padding(bottom = 16.dp)
                        ) {
                            // Uses the same snackbarData as the other branches, so one message is
                            // shown whichever bet type is active.
                            Snackbar(
                                modifier = Modifier.fillMaxWidth(),
                                snackbarData = snackbarData
                            )
                        }
                    }
                }
            }
            // No free-bet or sports-wagering flags are passed to the system composable. It
            // receives the combination lists, the banco callback and the three system display
            // fields, which only this branch uses.
            BetType.SYSTEM -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    // hasError is derived here rather than taken from a field: an empty
                    // selectedCombinations list gives true, and one or more selected combinations
                    // give false. Place-bet clicks always send false as isBonus, whatever the
                    // system composable reports.
                    BetSlipSystemContent(
                        hasError = selectedCombinations.isEmpty(),
                        betCount = betCount,
                        coefficient = coefficient,
                        totalStake = totalStake,
                        possibleWinAmount = possibleWinAmount,
                        totalWinAmount = totalWinAmount,
                        onDeleteAllBetsClick = onDeleteAllBetsClick,
                        systemItems = betSlipItems,
                        availableCombinations = availableCombinations,
                        selectedCombinations = selectedCombinations,
                        onBancoClicked = onBancoClicked,
                        selectedAcceptanceType = selectedAcceptanceType,
                        onAcceptanceTypeChange = updateAcceptanceType,
                        onExpressSystemStakeMinus = onExpressSystemStakeMinus,
                        onExpressSystemStakePlus = onExpressSystemStakePlus,
                        onExpressSystemMaxStakeClick = onExpressMaxStakeClick,
                        onExpressSystemStakeAmountClicked = onExpressSystemStakeAmountClicked,
                        onExpressSystemAmountChange = { onExpressSystemAmountChange(it) },
                        onCombinationSelected = onCombinationSelected,
                        onSystemCloseClick = onBetItemDeleteClick,
                        onPlaceBetClick = {
                            placeBetButtonClicked.invoke(false)
                        },
                        hasBetSizeError = hasBetSizeError,
                        hasMbnError = hasMbnError,
                        hasMinBancoError = hasMinBancoError,
                        hasCoefficientError = hasCoefficientError,
                        hasMaxPossibleAmountError = hasMaxPossibleAmountError,
                        hasESportError = hasESportError,
                        hasESportAndOutrightError = hasESportAndOutrightError,
                        isLoading = isLoading,
                        betLoading = betLoading,
                        hasBetAmountError = hasBetAmountError,
                        state = state,
                        systemBetAmount = systemBetAmount,
                        systemValue = systemValue,
                        systemVisibility = systemVisibility,
                        nestedScrollConnection = nestedScrollConnection,
                        hasOutrightError = hasOutrightWithRegularError,
                        isEmptyContent = isBetSlipEmptyState.value,
                        onAddBets = onAddBets,
                        onNavigateEvent = onNavigateEvent
                    )
                    // Same bottom snackbar overlay as the other two branches, shown only while
                    // ioErrorState.value is true.
                    if (ioErrorState.value) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .padding(bottom = 16.dp)
                        ) {
                            // Placed inside the aligned Box, so fillMaxWidth spans the Box's
                            // width.
                            Snackbar(
                                modifier = Modifier.fillMaxWidth(),
                                snackbarData = snackbarData
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A page's flag in the form its row and option classes take it: a read gives the value last
 * written through it (else the page's own), and each write also reaches the page by [onChange].
 */
internal fun pageFlag(initial: Boolean, onChange: (Boolean) -> Unit): MutableState<Boolean> =
    object : MutableState<Boolean> {
        // A plain var, not snapshot state, so Compose does not observe writes to it. Any
        // recomposition after a write comes from whatever onChange updates, not from this object.
        private var current = initial
        // The getter returns the last value set through this object. Before any write it returns
        // initial.
        override var value: Boolean
            get() = current
            set(newValue) {
                // Stored before onChange runs, so if the callback reads value back, it already
                // sees the new value.
                current = newValue
                // Runs on every write, even when newValue equals the current value, because there
                // is no equality check before the call.
                onChange(newValue)
            }
        // Lets callers destructure the flag, as in val (checked, setChecked) = flag, the same way
        // they would a mutableStateOf result.
        override fun component1() = value
        // The returned setter goes through the value property rather than assigning current
        // directly, so onChange fires. For example, setChecked(true) stores true and then calls
        // onChange(true).
        override fun component2(): (Boolean) -> Unit = { value = it }
    }
