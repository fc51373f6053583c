/*
 * Packages a fixed set of bet slip inputs (amounts, flags, lists, paging items, pager and list
 * state, account, ticket, snackbar data and callbacks) into one object that can be called like a
 * function taking a Composer and an Int. The constructor captures every value once. Each later
 * call hands all of them, in the same order, to BetSlipContent together with the two call
 * arguments. Nothing changes between calls, so the same inputs are replayed on every invocation.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.paging.compose.LazyPagingItems

import com.zensazo.etopaz.common.util.enums.AcceptanceTypes
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarData
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.CashOutAmountResponse
import com.zensazo.etopaz.data.remote.socket.Ticket
import com.zensazo.etopaz.presentation.util.enums.BetType

/**
 * All parameters are read-only private values, so an instance cannot be updated; a caller with
 * different amounts, flags or callbacks must build a new instance. The class implements the
 * function type (Composer?, Int) -> Unit, so an instance can be passed wherever that lambda type
 * is expected. The nullable Booleans boolOne through boolNine keep null as a distinct third state
 * and are forwarded as is, without a default being applied.
 */
class BetSlipContentLambda(
    private val modifier: Modifier,
    private val onClickFirst: () -> Unit,
    private val amountOne: Double,
    private val amountTwo: Double,
    private val betItems: List<Any?>,
    private val flagOne: Boolean,
    private val onClickSecond: () -> Unit,
    private val flagTwo: Boolean,
    private val flagThree: Boolean,
    private val betType: BetType,
    private val onBetChange: (Any?) -> Unit,
    private val onClickThird: () -> Unit,
    private val userAccount: UserAccountDto,
    private val acceptanceType: AcceptanceTypes,
    private val onAcceptanceChange: (Any?) -> Unit,
    private val onAmountChange: (Any?) -> Unit,
    private val flagFour: Boolean,
    private val indexOne: Int,
    private val indexTwo: Int,
    private val valueOne: Double,
    private val valueTwo: Double,
    private val valueThree: Double,
    private val valueFour: Double,
    private val valueFive: Double,
    private val onInputChange: (Any?) -> Unit,
    private val onClickFourth: () -> Unit,
    private val onSelectOne: (Any?) -> Unit,
    private val onSelectTwo: (Any?) -> Unit,
    private val onSelectThree: (Any?) -> Unit,
    private val slotContentOne: (Any?, Any?) -> Unit,
    private val slotContentTwo: (Any?, Any?) -> Unit,
    private val onClickFifth: () -> Unit,
    private val onClickSixth: () -> Unit,
    private val onStakeChange: (Any?) -> Unit,
    private val onOddsChange: (Any?) -> Unit,
    private val onRemoveBet: (Any?) -> Unit,
    private val onClickSeventh: () -> Unit,
    private val flagFive: Boolean,
    private val flagSix: Boolean,
    private val slotContentThree: (Any?, Any?) -> Unit,
    private val betList: List<Any?>,
    private val slotContentFour: (Any?, Any?) -> Unit,
    private val itemList: List<Any?>,
    private val onClickEighth: () -> Unit,
    private val onClickNinth: () -> Unit,
    private val pagingItems: LazyPagingItems<Any?>,
    private val flagSeven: Boolean,
    private val onClickTenth: () -> Unit,
    private val onClickEleventh: () -> Unit,
    private val pagerState: PagerState,
    private val onPageSelect: (Any?) -> Unit,
    private val cashOutResponse: CashOutAmountResponse,
    private val onClickTwelfth: () -> Unit,
    private val onClickThirteenth: () -> Unit,
    private val onClickFourteenth: () -> Unit,
    private val flagEight: Boolean,
    private val flagNine: Boolean,
    private val flagTen: Boolean,
    private val snackbarData: SnackbarData,
    private val boolOne: Boolean?,
    private val boolTwo: Boolean?,
    private val boolThree: Boolean?,
    private val boolFour: Boolean?,
    private val boolFive: Boolean?,
    private val boolSix: Boolean?,
    private val boolSeven: Boolean?,
    private val boolEight: Boolean?,
    private val lazyListState: LazyListState,
    private val nestedScrollConnection: NestedScrollConnection,
    private val amountSix: Double,
    private val text: String,
    private val flagEleven: Boolean,
    private val ticket: Ticket,
    private val boolNine: Boolean?,
    private val onTicketChange: (Any?) -> Unit,
    private val slotContentFive: (Any?, Any?) -> Unit,
    private val countOne: Int,
    private val countTwo: Int,
    private val countThree: Int,
    private val countFour: Int,
    private val countFive: Int,
    private val countSix: Int,
    private val countSeven: Int,
    private val countEight: Int,
    private val countNine: Int,
    private val countTen: Int,
    private val countEleven: Int
) : (Composer?, Int) -> Unit {
    // p1 and p2 are not inspected here. They are appended after the captured values as the last
    // two arguments, so BetSlipContent receives them exactly as the caller supplied them,
    // including a null Composer.
    override operator fun invoke(p1: Composer?, p2: Int) {
        // Arguments are positional and must follow BetSlipContent's parameter order. Many
        // neighbours share a type, such as the Boolean flags, the Double amounts, the Int counts
        // and the (Any?) -> Unit callbacks, so swapping two of them would still compile while
        // routing a value or handler to the wrong parameter. Adding or removing a constructor
        // parameter therefore needs a matching change at the same position in this call.
        BetSlipContent(
            modifier, onClickFirst, amountOne, amountTwo, betItems, flagOne, onClickSecond, flagTwo, flagThree, betType,
            onBetChange, onClickThird, userAccount, acceptanceType, onAcceptanceChange, onAmountChange, flagFour,
            indexOne, indexTwo, valueOne, valueTwo, valueThree, valueFour, valueFive, onInputChange, onClickFourth,
            onSelectOne, onSelectTwo, onSelectThree, slotContentOne, slotContentTwo, onClickFifth, onClickSixth,
            onStakeChange, onOddsChange, onRemoveBet, onClickSeventh, flagFive, flagSix, slotContentThree, betList,
            slotContentFour, itemList, onClickEighth, onClickNinth, pagingItems, flagSeven, onClickTenth, onClickEleventh,
            pagerState, onPageSelect, cashOutResponse, onClickTwelfth, onClickThirteenth, onClickFourteenth, flagEight,
            flagNine, flagTen, snackbarData, boolOne, boolTwo, boolThree, boolFour, boolFive, boolSix, boolSeven, boolEight,
            lazyListState, nestedScrollConnection, amountSix, text, flagEleven, ticket, boolNine, onTicketChange,
            slotContentFive, countOne, countTwo, countThree, countFour, countFive, countSix, countSeven, countEight,
            countNine, countTen, countEleven, p1, p2
        )
    }


}
