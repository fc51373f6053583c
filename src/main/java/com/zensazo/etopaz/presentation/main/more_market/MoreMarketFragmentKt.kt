/*
 * Renders a selectable tab and a wrapping grid of betting outcomes for the more-markets screen.
 * Each tab's background and content colours switch on its selected flag. For each outcome, the
 * grid asks the view model whether that outcome is already in the bet slip. It passes the answer
 * to BetItem for display. On click, it uses the same answer to decide whether to remove or add the
 * bet.
 */
package com.zensazo.etopaz.presentation.main.more_market

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.data.remote.dto.feed.descriptions.MatchDescriptionsResponse
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.more_market.EventOutcomeData
import com.zensazo.etopaz.data.remote.dto.more_market.SingleGroupedEventMarketDetailData

@Composable
fun TabItem(
    modifier: Modifier = Modifier,
    text: String,
    icon: ImageVector? = null,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Unselected tabs get a transparent background, so only the selected one shows a filled pill.
    val tabBackgroundColor = when (selected) {
        true -> themedColor(R.attr.colorNeutral50AndNeutral900)
        else -> Color.Transparent
    }

    // Clip comes before background and clickable, so both the fill and the ripple follow the 4 dp
    // rounded corners. Padding comes after clickable, so the vertical padding is part of the touch
    // area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(tabBackgroundColor)
            .clickable { onClick() }
            .padding(vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {

        // The icon and the text use the same colour, so both change together when the selected
        // flag changes.
        val contentColor =
            when (selected) {
                true -> themedColor(R.attr.colorNeutral975AndNeutral1)
                else -> themedColor(R.attr.colorNeutral400AndNeutral600)
            }

        // When no icon is given, neither the icon nor its spacer is drawn, and the text is centred
        // alone.
        icon?.let {
            Icon(
                imageVector = it,
                contentDescription = null,
                tint = contentColor,
            )

            Spacer(modifier = Modifier.width(8.dp))  // Add spacing between icon and text
        }

        Text(
            text = text,
            color = contentColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun LazyBetItems(
    outcomes: List<EventOutcomeData>,
    singleGroupedMarket: SingleGroupedEventMarketDetailData,
    eventDetails: Event?,
    matchDescriptionsData: MatchDescriptionsResponse?,
    viewModel: MoreMarketViewModel
) {
    // At most three outcomes share a row. For example, five outcomes wrap into a row of three and
    // a row of two, with 4 dp between rows.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        maxItemsInEachRow = 3
    ) {
        // The selected flag is computed once per outcome in each composition, and the click lambda
        // captures it. The toggle therefore acts on the same state that BetItem was given to
        // display.
        outcomes.forEach { betAndEventItem ->
            val isOutcomeAdded = viewModel.selectedBetSlipItem(
                eventId = eventDetails?.id ?: "",
                marketHash = singleGroupedMarket.marketDetails?.marketHash ?: "",
                outcomeRefId = betAndEventItem.id ?: ""
            )

            BetItem(
                eventOutcomeData = betAndEventItem,
                singleGroupedMarket = singleGroupedMarket,
                viewModel = viewModel,
                eventDetails = eventDetails,
                isOutcomeSelected = isOutcomeAdded,
                matchDescriptionsData = matchDescriptionsData
            ) {

                // Toggles the outcome in the bet slip
                when (isOutcomeAdded) {

                    true -> {

                        // Only the event id is passed here, so this call gets no market hash or
                        // outcome id.
                        viewModel.removeUserBet(eventDetails?.id ?: "")
                    }

                    else -> {
                        // Passes null for the selected specifier; the other fields come from this
                        // event, market and outcome.
                        viewModel.addToBetSlip(
                            event = eventDetails,
                            market = singleGroupedMarket.marketDetails,
                            marketSpecifiers = singleGroupedMarket.marketDetails?.specifiers,
                            outcome = betAndEventItem,
                            selectedSpecifier = null
                        )
                    }

                }
            }
        }
    }
}
