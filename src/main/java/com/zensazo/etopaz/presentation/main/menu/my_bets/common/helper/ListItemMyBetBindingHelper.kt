/*
 * Fills one bet-ticket list item from a BetHistoryTicketDto, and adds Context.setAznText, which
 * turns every money value here into text. bindData first writes the ticket header: dates, ticket
 * type, stake, return and status. It then sets the collapsed card's live badge, dot, odds and
 * sport icon from the first bet line only. Next it shows or hides views by screen type, expansion
 * and ticket status. Last, it gives the nested list a new adapter whose rows show each bet line
 * plus the ticket-wide totals, so it should run on every bind and every expand or collapse.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.bet.TicketSubStatus
import com.zensazo.etopaz.common.enums.general.SportType
import com.zensazo.etopaz.common.enums.general.TicketType
import com.zensazo.etopaz.common.extension.configureTicketSubStatus
import com.zensazo.etopaz.common.extension.configureViewColorAccordingTicketStatus
import com.zensazo.etopaz.common.extension.isGone
import com.zensazo.etopaz.common.extension.isVisible
import com.zensazo.etopaz.common.extension.isVisibleOrGone
import com.zensazo.etopaz.common.extension.makeFirstCharUpperCase
import com.zensazo.etopaz.common.util.generic_recycler_view.RecyclerListAdapter
import com.zensazo.etopaz.common.util.utility.convertTimestampToFormattedDate
import com.zensazo.etopaz.common.util.utility.startLiveDotPulse
import com.zensazo.etopaz.common.util.utility.stopLiveDotPulse
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.BetHistoryTicketDto
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.BetLineHistoryDto
import com.zensazo.etopaz.data.remote.dto.static_data.StaticDto
import com.zensazo.etopaz.databinding.ListItemMyBetBinding
import com.zensazo.etopaz.databinding.ListItemMyBetsSingleBetBinding
import com.zensazo.etopaz.presentation.util.formatEventTime
import com.zensazo.etopaz.presentation.util.getLiveText
import java.util.Locale

@SuppressLint("SetTextI18n")
fun ListItemMyBetBinding.bindData(
    ticketSubStatuses: List<StaticDto>,
    screenType: BetScreenType,
    bet: BetHistoryTicketDto,
    isExpanded: Boolean,
) {
    val context = root.context
    textViewDateAndTime.text = context.getString(
        R.string.text_n,
        bet.createdAt?.convertTimestampToFormattedDate("dd/MM/yyyy"),
        bet.createdAt?.convertTimestampToFormattedDate("HH:mm:ss")
    )

    // A null settledAt leaves this text as it was; whether the view shows at all is decided later
    // from status, not from settledAt.
    bet.settledAt?.let {
        textViewSettlementDateTime.text =
            it.convertTimestampToFormattedDate("dd/MM/yyyy HH:mm:ss")
    }

    // Free bets get a disabled button whose label names the bonus type. Otherwise the label is
    // cash-out when cashOutAvailability is true, and cancel when it is false or null. The
    // background colour below uses the same order.
    buttonActionBet.isEnabled = bet.bonusType != "FREE_BET"
    buttonActionBet.text = if (bet.bonusType == "FREE_BET") context.getString(R.string.text_bonus_type_free_bet)
    else if (bet.cashOutAvailability == true) context.getString(R.string.action_cashout)
    else context.getString(R.string.action_cancel)

    // A null ticketType leaves the text untouched. Type 3 appends systemValues, and every other
    // type appends the line count, so a 4-line ticket reads "<label> (4)". The label is empty when
    // getTextById gives null; its result is used as a string resource id.
    bet.ticketType?.let {
        if (it != 3) {
            textViewTicketType.text =
                (TicketType.getTextById(bet.ticketType)?.let { it1 -> context.getString(it1.toInt()) } ?: "") + " (${bet.betLines?.size ?: 0})"
        } else {
            textViewTicketType.text =
                (TicketType.getTextById(bet.ticketType)?.let { it1 -> context.getString(it1.toInt()) } ?: "") + " " + bet.systemValues
        }
    }

    // Winnings more than 500 above the stake are reduced by 10% of the excess
    val formattedTotalWin = if ((bet.totalWin ?: 0.0) - (bet.totalStake ?: 0.0) > 500)
        (bet.totalWin ?: 0.0) - ((bet.totalWin ?: 0.0) - (bet.totalStake ?: 0.0) - 500) * 0.1
    else
        bet.totalWin ?: 0.0

    // formattedTotalWin is shown only when status is 2; other statuses show finalWinAmount. With
    // totalWin 1000 and totalStake 100, the excess is 900, 400 of it is over 500, and 40 is taken
    // off, giving 960.
    textViewReturnAmountNotExpanded.text =
        context.setAznText(if (bet.status == 2) formattedTotalWin else bet.finalWinAmount)
    textViewReturnAmount.text =
        context.setAznText(if (bet.status == 2) formattedTotalWin else bet.finalWinAmount)
    // For free bets the stake shown is freeBetAmount plus totalStake, with null counted as 0, so 5
    // and 2 show 7.00.
    textViewStakeAmount.text = if (bet.bonusType == "FREE_BET")
        context.setAznText((bet.freeBetAmount ?: 0.0) + (bet.totalStake ?: 0.0))
    else
        context.setAznText(bet.totalStake)

    textViewStakeAmountNotExpanded.text = if (bet.bonusType == "FREE_BET")
        context.setAznText((bet.freeBetAmount ?: 0.0) + (bet.totalStake ?: 0.0))
    else
        context.setAznText(bet.totalStake)

    // The label comes from the first static entry whose id equals subStatus. With no match, or a
    // null subStatus, the text becomes null, and then the enum lookup below applies no styling.
    textViewBetStatus.text =
        ticketSubStatuses.find { it.id == bet.subStatus }?.label?.makeFirstCharUpperCase()

    bet.subStatus?.let { subStatusCode ->
        TicketSubStatus.fromStatusCode(subStatusCode)?.let { subStatus ->
            textViewBetStatus.configureTicketSubStatus(subStatus)
        }
    }

    // The arrow is turned upside down while the card is expanded.
    imageViewDropDown.rotation = if (isExpanded) 180f else 0f
    // Only the first bet line drives the collapsed card. An empty list returns at once, and a null
    // list skips the block, leaving the dot, live badge, outcome, teams, odd and icon from any
    // earlier bind.
    bet.betLines?.let { betLines ->
        if (betLines.getOrNull(0) == null) return@let
        val firstSubStatusCode = betLines.getOrNull(0)?.subStatus
        if (firstSubStatusCode != null) {
            val subStatus = TicketSubStatus.fromStatusCode(firstSubStatusCode)
            if (subStatus != null) {
                viewDot.configureViewColorAccordingTicketStatus(subStatus)
            }
        }

        // This check and the chain below both run in turn, so the chain wins. A currently-live
        // line without both scores but with a settlementScore ends with static live text and a
        // stopped pulse. The last branch hides the badge only for lines that are not currently
        // live, so those keep what this block set.
        if (betLines.getOrNull(0)?.currentlyLive == true) {
            liveTextBox.isVisible()
            liveTextBox.text = context.getLiveText(
                betLines.getOrNull(0)?.liveStatistics?.eventTime
            )
            liveTextBox.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.bg_live_dot,
                0,
                0,
                0
            )
            liveTextBox.startLiveDotPulse()
        }
        if (betLines.getOrNull(0)?.liveStatistics?.homeTeamScore != null && betLines.getOrNull(
                0
            )?.liveStatistics?.awayTeamScore != null
        ) {
            liveTextBox.isVisible()
            liveTextBox.text = context.getLiveText(
                betLines.getOrNull(0)?.liveStatistics?.eventTime
            )
            liveTextBox.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.bg_live_dot,
                0,
                0,
                0
            )
            liveTextBox.startLiveDotPulse()
        } else if (betLines.getOrNull(0)?.settlementScore != null) {
            liveTextBox.isVisible()
            liveTextBox.text = context.getText(R.string.text_live)
            liveTextBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            liveTextBox.stopLiveDotPulse()
        } else if (betLines.getOrNull(0)?.live == true) {
            liveTextBox.isVisible()
            liveTextBox.text = context.getText(R.string.text_live)
            liveTextBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            liveTextBox.stopLiveDotPulse()
        } else if (betLines.getOrNull(0)?.currentlyLive != true) {
            liveTextBox.isGone()
            liveTextBox.stopLiveDotPulse()
        }

        textViewOutcomeName.text = betLines.getOrNull(0)?.outcomeName
        textViewTeams.text = betLines.getOrNull(0)?.event
        textViewOutcomeOdd.text = betLines.getOrNull(0)?.outcomeOdd.toString()

        // A null sportId falls back to this fixed id for the icon.
        imageViewSportIcon.setImageResource(
            SportType.getImageResource(betLines.getOrNull(0)?.sportId ?: "1:sr:sport:1")
        )
    }

    buttonActionBet.setBackgroundColor(
        if (bet.bonusType == "FREE_BET") context.getColor(R.color.red500)
        else if (bet.cashOutAvailability == true) context.getColor(R.color.red500)
        else context.getColor(R.color.blue500)
    )
    // The status label appears only in bet history. The action button appears on open bets, and in
    // history only for free bets.
    textViewBetStatus.isVisibleOrGone(screenType == BetScreenType.BET_HISTORY)
    buttonActionBet.isVisibleOrGone(
        screenType == BetScreenType.OPEN_BETS
                ||
                (screenType == BetScreenType.BET_HISTORY && bet.bonusType == "FREE_BET")
    )
    // The stacked-card background needs more than one line, and it is hidden again below whenever
    // the card is expanded.
    viewCardBackground.isVisibleOrGone(
        (bet.betLines?.size ?: 0) > 1
    )


    groupNotExpandedCard.isVisibleOrGone(!isExpanded)
    groupExpandedCard.isVisibleOrGone(isExpanded)
    if (isExpanded) viewCardBackground.isGone()
    // The settlement date and its caption are hidden for status 2, the same status that shows the
    // capped return above.
    textViewSettlementDateTime.isVisibleOrGone(bet.status != 2)
    textViewSettlementDateTimeText.isVisibleOrGone(bet.status != 2)
    // Bonus fields show only when bonusType is set and totalBonus is non-zero, with null counted
    // as 0.
    textViewBonusAmount.visibility =
        if (bet.bonusType != null && (bet.totalBonus ?: 0.0) != 0.0) View.VISIBLE else View.GONE
    textViewBonus.visibility =
        if (bet.bonusType != null && (bet.totalBonus ?: 0.0) != 0.0) View.VISIBLE else View.GONE

    // A new adapter is made on each bind. Its row lambda captures bet and context from this call,
    // so each row also writes the ticket-wide totals, not values from its own line.
    val adapter = RecyclerListAdapter<ListItemMyBetsSingleBetBinding, BetLineHistoryDto>(
        onInflate = { inflater: LayoutInflater, parent: ViewGroup, b: Boolean ->
            ListItemMyBetsSingleBetBinding.inflate(
                inflater, parent, b
            )
        },
        onBind = { binding, singleBet, _ ->
            with(binding) {
                // A null sportId passes a null drawable, so a recycled row keeps no old icon.
                imageViewSportIcon.setImageDrawable(singleBet.sportId?.let {
                    ContextCompat.getDrawable(
                        context,
                        SportType.getImageResource(it)
                    )
                })

                singleBet.subStatus?.let { subStatusCode ->
                    TicketSubStatus.fromStatusCode(subStatusCode)?.let { subStatus ->
                        viewDot.configureViewColorAccordingTicketStatus(subStatus)
                    }
                }

                textViewOutcomeName.text = singleBet.outcomeName
                textViewOutcomeOdd.text = singleBet.outcomeOdd.toString()
                textViewMarketName.text = singleBet.marketName
                // This format string is filled with the kickoff date and time in two parts.
                textViewDateAndTime.text = context.getString(
                    R.string.msg_name_surname,
                    singleBet.kickStartDate?.convertTimestampToFormattedDate("dd/MM/yyyy"),
                    singleBet.kickStartDate?.convertTimestampToFormattedDate("HH:mm")
                )
                textViewEventName.text = singleBet.event
                textViewLeagueName.text = singleBet.league.toString()
                // The score views and the badge icon are reset before the branches, because the
                // branches below only hide or fill them for some cases.
                currentScoreText.isVisible()
                currentScoreTextValue.isVisible()
                liveTextBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                // The same order applies as on the collapsed card. A currently-live row is set up
                // here, and the chain below then overrides it. The chain prefers both live scores,
                // then settlementScore, then the live flag, and hides the badge and score only in
                // the last case.
                if (singleBet.currentlyLive == true) {
                    liveTextBox.isVisible()
                    formatEventTime(singleBet.liveStatistics?.eventTime)
                    liveTextBox.text = context.getLiveText(
                        singleBet.liveStatistics?.eventTime
                    )
                    liveTextBox.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.bg_live_dot,
                        0,
                        0,
                        0
                    )
                    liveTextBox.startLiveDotPulse()
                    val homeScore = singleBet.liveStatistics?.homeTeamScore?.toInt()
                    val awayScore = singleBet.liveStatistics?.awayTeamScore?.toInt()
                    currentScoreTextValue.text = "$homeScore-$awayScore"
                }

                if (singleBet.liveStatistics?.homeTeamScore != null && singleBet.liveStatistics?.awayTeamScore != null) {
                    liveTextBox.isVisible()
                    liveTextBox.text = context.getLiveText(
                        singleBet.liveStatistics?.eventTime,
                    )
                    liveTextBox.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.bg_live_dot,
                        0,
                        0,
                        0
                    )
                    liveTextBox.startLiveDotPulse()
                    currentScoreText.text = context.getString(R.string.current_score_text)
                    currentScoreTextValue.text =
                        "${singleBet.liveStatistics?.homeTeamScore?.toInt()}-${singleBet.liveStatistics?.awayTeamScore?.toInt()}"

                } else if (singleBet.settlementScore != null) {
                    liveTextBox.isVisible()
                    liveTextBox.text = context.getText(R.string.text_live)
                    liveTextBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    liveTextBox.stopLiveDotPulse()
                    // A settled score replaces the live score, under the final-score caption, and
                    // shows the score string as it arrives.
                    currentScoreText.text = context.getString(R.string.text_final_score)
                    currentScoreTextValue.text = singleBet.settlementScore
                } else if (singleBet.live == true) {
                    liveTextBox.isVisible()
                    liveTextBox.text = context.getText(R.string.text_live)
                    liveTextBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    liveTextBox.stopLiveDotPulse()
                    currentScoreText.isGone()
                    currentScoreTextValue.isGone()
                } else {
                    // A row that is currently live keeps the badge set above, even though it has
                    // no scores.
                    if (singleBet.currentlyLive != true) {
                        liveTextBox.isGone()
                        liveTextBox.stopLiveDotPulse()
                    }
                    currentScoreText.isGone()
                    currentScoreTextValue.isGone()
                }
                textViewNumberOfBetsAmount.text = bet.betCount.toString()
                // This formats with the default locale, and then any comma becomes a dot, so a
                // locale giving "2,50" still shows "2.50".
                textViewTotalOddsAmount.text =
                    String.format("%.2f", bet.totalOdds).replace(",", ".")
                textViewStakeUsedAmount.text = if (bet.bonusType == "FREE_BET")
                    context.setAznText((bet.freeBetAmount ?: 0.0) + (bet.totalStake ?: 0.0))
                else
                    context.setAznText(bet.totalStake)
                // Before settlement (settledAt null) the rows show projected bonus, win, tax and
                // pay. After settlement they show the final amounts.
                textViewBonusAmount.text =
                    context.setAznText(if (bet.settledAt == null) bet.totalBonus else bet.finalBonusAmount)
                textViewPossibleWinAmount.text =
                    context.setAznText(if (bet.settledAt == null) bet.totalWin else bet.finalWinAmount)
                textViewWinTaxAmount.text =
                    context.setAznText(if (bet.settledAt == null) bet.totalWinningTaxAmount else bet.finalWinTaxAmount)
                textViewFinalWinAmount.text =
                    context.setAznText(if (bet.settledAt == null) bet.totalPay else bet.finalPayAmount)
            }
        }
    )
    // The adapter is attached first and then fed the lines; a null betLines is passed on to
    // submitList as it is.
    recyclerViewBets.adapter = adapter
    adapter.submitList(bet.betLines)
}

/**
 * Null gives "-". Otherwise the value is formatted to two places with Locale.US, so 12.5 becomes
 * "12.50", and is placed in the text_azn resource. The comma replacement then runs over the whole
 * resulting string, resource text included.
 */
fun Context.setAznText(value: Double?): String {
    return value?.let { getString(R.string.text_azn, String.format(Locale.US, "%.2f", it)).replace(",", ".") } ?: "-"
}
