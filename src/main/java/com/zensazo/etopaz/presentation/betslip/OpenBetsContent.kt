/*
 * Renders the open-bets list of a bet history screen with Jetpack Compose. OpenBetsScreen takes
 * paged tickets and draws one OpenBetsItem per loaded ticket, or an empty-state message once the
 * first load has finished with no items. Each OpenBetsItem shows a header with an expand arrow,
 * the ticket's bet lines as MatchesItem rows when expanded, a money summary from OpenBetsRow, and
 * a cash-out button when allowed. A cash-out tap reports the ticket code upward and opens a
 * two-step flow, first CashOutDialog and then ConfirmDialog, driven by two local visibility flags
 * and by the amount, loading, completion and failure values the caller passes back in.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.bet.TicketSubStatus
import com.zensazo.etopaz.common.enums.general.TicketType
import com.zensazo.etopaz.common.extension.getColorAccordingTicketStatus
import com.zensazo.etopaz.common.util.compose.blue500
import com.zensazo.etopaz.common.util.compose.interBold
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.interRegular
import com.zensazo.etopaz.common.util.compose.interSemiBold
import com.zensazo.etopaz.common.util.compose.neutral1
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.BetHistoryTicketDto
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.BetLineHistoryDto
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.CashOutAmountResponse

/**
 * Draws one bet line as a rounded card: a status dot and outcome name with a live badge and the
 * odds on the right, then the market name, then the event name with the live score.
 */
@Composable
fun MatchesItem(modifier: Modifier = Modifier, betLineHistoryDto: BetLineHistoryDto) {
    Column(
        modifier = modifier
            .background(
                themedColor(R.attr.colorNeutral25AndNeutral975),
                shape = RoundedCornerShape(6.dp)
            )
            .padding(horizontal = 8.dp, vertical = 6.dp),
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null status is looked up as code 0, and a code that fromStatusCode cannot map
                // falls back to TicketSubStatus.OPEN, so the dot always gets a color.
                val color = getColorAccordingTicketStatus(
                    TicketSubStatus.fromStatusCode(betLineHistoryDto.status ?: 0) ?: TicketSubStatus.OPEN)
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(color = colorResource(color), CircleShape)
                )

                Text(
                    text = betLineHistoryDto.outcomeName ?: "",
                    fontFamily = interRegular,
                    fontSize = 14.sp,
                    color = themedColor(
                        R.attr.colorNeutral975AndNeutral1
                    )
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (betLineHistoryDto.currentlyLive == true) {
                    Box(
                        modifier = Modifier
                            .background(
                                color = red500,
                                shape = RoundedCornerShape(2.dp),
                            ),
                    ) {
                        Text(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(vertical = 2.dp, horizontal = 8.dp),
                            color = neutral1,
                            text = stringResource(R.string.text_live),
                            fontSize = 12.sp,
                            fontFamily = interMedium
                        )
                    }
                }
                // This spacer is placed whether or not the live badge is shown, so the odds box
                // keeps an 8 dp gap on its left in both cases.
                Spacer(modifier = Modifier.width(8.dp))
                Box(
                    modifier = Modifier.background(
                        themedColor(R.attr.colorNeutral75AndNeutral925),
                        shape = RoundedCornerShape(4.dp)
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = betLineHistoryDto.outcomeOdd.toString(),
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
                        color = themedColor(R.attr.colorNeutral975AndNeutral1),
                        fontSize = 12.sp,
                        fontFamily = interMedium,
                    )
                }

            }
        }
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = betLineHistoryDto.marketName ?: "",
            color = themedColor(R.attr.colorNeutral975AndNeutral1),
            fontSize = 14.sp,
            fontFamily = interRegular
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the event name all the width the score leaves, so a long name wraps
            // instead of pushing the score off the right edge.
            Text(
                text = betLineHistoryDto.event ?: "",
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                fontSize = 14.sp,
                fontFamily = interMedium,
                color = themedColor(R.attr.colorNeutral600AndNeutral400)
            )
            if (betLineHistoryDto.currentlyLive == true) {
                // Each score is converted with toInt and a missing value shows as 0; for example,
                // no home score and an away score of 2 gives "0 - 2".
                val homeScore = betLineHistoryDto.liveStatistics?.homeTeamScore?.toInt()
                val awayScore = betLineHistoryDto.liveStatistics?.awayTeamScore?.toInt()
                val score = "${homeScore ?: 0} - ${awayScore ?: 0}"
                Text(
                    text = score,
                    color = themedColor(R.attr.colorNeutral600AndNeutral400),
                    fontSize = 14.sp,
                    fontFamily = interMedium
                )
            }
        }
    }
}

/**
 * Draws one ticket card whose bet lines are hidden until expanded. The expand flag is kept with
 * rememberSaveable, so it survives recreation such as rotation. The flag can be toggled in two
 * ways: by the arrow icon, or by a tap on the card.
 */
@Composable
fun OpenBetsItem(
    modifier: Modifier = Modifier,
    betHistoryTicketDto: BetHistoryTicketDto,
    onButtonClick: (String) -> Unit
) {
    // Read from the current configuration in dp and compared with the tap position to decide which
    // half of the screen was tapped.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    var isExpanded by rememberSaveable { mutableStateOf(false) }

    // The arrow turns from 0 to 180 degrees, or back, over 250 ms at a constant rate whenever the
    // expand flag changes, so it points up while the lines are shown.
    val rotation by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        animationSpec = tween(durationMillis = 250, easing = LinearEasing)
    )

    Column(
        modifier = modifier
            .background(themedColor(R.attr.colorNeutral1AndNeutral950), RoundedCornerShape(6.dp))
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(8.dp)
            .pointerInput(Unit) {
                // Only taps on the right half of the screen toggle the card
                detectTapGestures { offset ->
                    if (offset.x.toDp() > screenWidth.dp / 2)
                        isExpanded = !isExpanded
                }
            }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The ticket type id maps to a string resource; a null type is looked up as 0, and a
            // null or 0 result leaves the label empty, so the header can be just the bet count,
            // such as "(3)".
            val ticketType = TicketType.getTextById(betHistoryTicketDto.ticketType ?: 0)
            Text(
                text = (ticketType?.takeIf { it != 0 }?.let { stringResource(it) } ?: "") + "(" + betHistoryTicketDto.betCount + ")",
                fontFamily = interSemiBold,
                fontSize = 16.sp,
                color = themedColor(
                    R.attr.colorNeutral975AndNeutral1
                )
            )
            // Remembered so the same interaction source is reused across recompositions; with
            // indication set to null, a tap on the arrow shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            Icon(
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) { isExpanded = !isExpanded }
                    .graphicsLayer(rotationZ = rotation),
                painter = painterResource(R.drawable.ic_arrow_bottom),
                contentDescription = null,
                tint = themedColor(
                    R.attr.colorNeutral600AndNeutral400
                )
            )
        }
        AnimatedVisibility(
            isExpanded
        ) {
            Column(
                modifier = Modifier.padding(vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // A null betLines list renders no rows, leaving the expanded area as only its
                // vertical padding.
                betHistoryTicketDto.betLines?.forEach {
                    MatchesItem(betLineHistoryDto = it)
                }
            }
        }
        OpenBetsRow(betHistoryTicketDto = betHistoryTicketDto)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            // The cash-out button appears only when availability is exactly true; a null value
            // hides it like false.
            if (betHistoryTicketDto.cashOutAvailability == true) {
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .background(red500, shape = RoundedCornerShape(6.dp))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            // The caller receives the ticket code, or an empty string when the
                            // code is null.
                            onButtonClick(betHistoryTicketDto.code ?: "")
                        }
                ) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(vertical = 4.dp, horizontal = 12.dp),
                        color = neutral1,
                        text = stringResource(R.string.action_cashout),
                        fontSize = 14.sp,
                        fontFamily = interMedium
                    )
                }
            }
        }
    }
}

/**
 * Hosts the list together with the cash-out dialogs. visible controls the amount dialog and
 * confirmVisible controls the confirm dialog. Both use remember, not rememberSaveable, so they
 * reset to hidden when the screen is recreated.
 */
@Composable
fun OpenBetsScreen(
    modifier: Modifier = Modifier,
    betList: LazyPagingItems<BetHistoryTicketDto>,
    getCashOutAmountClick: (String) -> Unit,
    cashOutAmountResponse: CashOutAmountResponse?,
    jobCancel: () -> Unit,
    cashOutClick: () -> Unit,
    isLoading: Boolean,
    cashOutCompleted: Boolean,
    isFailure: Boolean,
) {
    val visible = remember { mutableStateOf(false) }
    val confirmVisible = remember { mutableStateOf(false) }
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The empty state needs both zero items and a finished refresh; while the first page is
        // loading, or after it fails, an empty list is shown instead.
        if (betList.itemCount == 0 && betList.loadState.refresh is LoadState.NotLoading) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(
                    painter = painterResource(R.drawable.ic_no_bet),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.text_no_bets),
                    fontFamily = interSemiBold,
                    fontSize = 20.sp,
                    color = themedColor(R.attr.colorNeutral975AndNeutral1)
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Reading betList[index] lets paging load further pages as the list scrolls; an
                // index whose item is still null renders nothing.
                items(count = betList.itemCount) { index ->
                    betList[index]?.let { ticket ->
                        OpenBetsItem(betHistoryTicketDto = ticket) { code ->
                            getCashOutAmountClick(code)
                            // The amount dialog is requested at once, but it only appears once the
                            // caller supplies a non-null cashOutAmountResponse.
                            visible.value = true
                        }
                    }
                }
            }
        }
        // The amount dialog needs both a response and the visible flag, so an old response stays
        // hidden until the next cash-out tap sets the flag again.
        cashOutAmountResponse?.let {
            if (visible.value) {
                CashOutDialog(
                    Modifier,
                    {
                        // Dismissing the amount dialog hides it and calls jobCancel so the caller
                        // can stop its pending work.
                        visible.value = false
                        jobCancel.invoke()
                    }, it, {
                        // Confirming moves from the first dialog to the second; the amount dialog
                        // is hidden as the confirm dialog opens.
                        confirmVisible.value = true
                        visible.value = false
                    })
            }
        }
        if (confirmVisible.value) {
            // The confirm dialog is not gated on a response and receives it as-is, possibly null;
            // confirming calls cashOutClick, and isLoading is passed through for the dialog's own
            // use.
            ConfirmDialog(
                Modifier,
                isLoading,
                {
                    confirmVisible.value = false
                    jobCancel.invoke()
                },
                cashOutClick,
                cashOutAmountResponse
            )
        }

        // These checks run in the composition body, so while cashOutCompleted stays true, each
        // recomposition hides the amount dialog and calls jobCancel again.
        if (cashOutCompleted) {
            visible.value = false
            jobCancel.invoke()
        }
        // A failure only hides the amount dialog; the confirm dialog's flag is left as it is.
        if (isFailure) {
            visible.value = false
        }
    }
}

/**
 * Shows five label-value rows for a ticket: stake, total odds, possible win, tax and net win.
 * Every value except the total odds line is suffixed with AZN.
 */
@Composable
fun OpenBetsRow(modifier: Modifier = Modifier, betHistoryTicketDto: BetHistoryTicketDto) {
    val ticketBonusType = betHistoryTicketDto.bonusType

    // For a free-bet ticket, the stake shown is totalStake plus freeBetAmount, for example 5.0 +
    // 10.0 = 15.0; if the free-bet amount or totalStake is null, it shows 0.0. Other tickets show
    // totalStake unchanged.
    val couponValue = if (ticketBonusType == "FREE_BET") {
        betHistoryTicketDto.freeBetAmount?.let { betHistoryTicketDto.totalStake?.plus(it) }
            ?: 0.0
    } else betHistoryTicketDto.totalStake

    val maxWinAmount = betHistoryTicketDto.totalWin ?: 0.0

    // Profit used for the cut-off check: totalWin minus totalStake, with null treated as 0.0.
    val stakeMinusMax = maxWinAmount - (betHistoryTicketDto.totalStake ?: 0.0)

    // Profit above 500 is reduced by 10%
    val finalAmount = if (stakeMinusMax > 500)
        (betHistoryTicketDto.totalWin ?: 0.0) - (((betHistoryTicketDto.totalWin ?: 0.0) - (betHistoryTicketDto.totalStake ?: 0.0) - 500) * 0.1)
    else
        betHistoryTicketDto.totalWin ?: 0.0

    // Rounds to two decimals with the default locale and then swaps any comma for a dot, so 3.456
    // shows as "3.46" even where the locale uses a decimal comma.
    val formattedTotalOdds = String.format("%.2f", betHistoryTicketDto.totalOdds).replace(",", ".")

    // mapOf keeps insertion order, so the rows render in this order. The keys are the localized
    // labels, so two labels that resolve to the same text would merge into one row.
    val betSlipItems = mapOf(
        stringResource(id = R.string.total_stake) to couponValue,
        stringResource(id = R.string.text_total_odds) to formattedTotalOdds,
        stringResource(id = R.string.text_possible_win) to betHistoryTicketDto.totalWin,
        stringResource(id = R.string.text_bet_tax) to betHistoryTicketDto.totalWinningTaxAmount,
        stringResource(id = R.string.text_net_win) to finalAmount
    )
    Column(
        modifier = modifier.padding(top = 8.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        for ((key, value) in betSlipItems) {
            Row {
                Text(
                    text = "$key:  ", fontFamily = interMedium,
                    fontSize = 14.sp, color = themedColor(R.attr.colorNeutral400AndNeutral600)
                )
                // A label containing either literal text, compared without regard to case, is
                // shown without the AZN suffix; this matching depends on the localized text of the
                // total odds label.
                Text(
                    text = if (!key.contains("Toplam \u0259msal", true) && !key.contains(
                            "Total Odds",
                            true
                        )
                    ) "${value} AZN " else "${value}",
                    fontFamily = interBold, fontSize = 14.sp, color = blue500
                )
            }
        }
    }
}
