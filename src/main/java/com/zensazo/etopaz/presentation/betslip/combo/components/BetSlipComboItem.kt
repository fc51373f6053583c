/*
 * Renders one selection of a combo bet slip as a three-row card and keeps no state of its own, so
 * everything shown follows the BetSlipItem passed in. The top row shows the outcome name, the
 * current odd in a box with optional up or down arrows, and a remove button. The middle row shows
 * the market name, plus a live badge and score for live events, and the bottom row shows a
 * coloured mbn badge with the team names or a template name. The odd text and the flag that allows
 * the arrows come from one displayOdd call made at the start of each recomposition.
 */
package com.zensazo.etopaz.presentation.betslip.combo.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.network.SocketHandler
import com.zensazo.etopaz.common.util.utility.displayOdd
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.data.local.entity.latestOdd

@Composable
fun BetSlipComboItem(
    betItem: BetSlipItem,
    onCloseClick: (BetSlipItem) -> Unit,
    modifier: Modifier = Modifier,
    isClosed: Boolean = false
) {

    // displayOdd returns a pair: first is the text placed in the odd box, and second must be true
    // for either change arrow to appear. It is fed the item's latest odd, the literal true, the
    // market status, the frozen flag and the outcome status, in that order.
    val displayOdd = displayOdd(
        betItem.latestOdd,
        true,
        betItem.marketStatus,
        betItem.frozen,
        betItem.outcomeStatus
    )

    // Only this outer Box receives the caller's modifier, while every inner layout starts from a
    // fresh Modifier.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)
        ) {

            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = betItem.outcomeName.toString(),
                    color = themedColor(R.attr.colorNeutral975AndNeutral1),
                    fontSize = 16.sp, fontFamily = interMedium
                )

                // The weighted spacer takes all the free width, so the odd box and the close
                // button stay pinned to the right edge whatever the outcome name's length.
                Spacer(modifier = Modifier.weight(1f))

                Row(verticalAlignment = Alignment.CenterVertically) {

                    // widthIn comes after padding, so its 36dp minimum applies to the content
                    // inside the padding, and the box is at least 36 + 6 + 6 = 48dp wide for short
                    // odds.
                    Box(
                        modifier = Modifier
                            .background(themedColor(R.attr.colorNeutral25AndNeutral925), RoundedCornerShape(4.dp))
                            .padding(horizontal = 6.dp).widthIn(36.dp),
                        contentAlignment = Alignment.Center
                    ) {

                        Column(horizontalAlignment = Alignment.CenterHorizontally) {

                            // oddChangeType is stored as an Int and compared with the enum's
                            // ordinal, so stored values must follow the declaration order of
                            // SocketHandler.OddChangeType. AnimatedVisibility animates the arrow
                            // in and out instead of letting it pop.
                            AnimatedVisibility(
                                visible = (betItem.oddChangeType == SocketHandler.OddChangeType.INCREASED.ordinal) && displayOdd.second,
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_triangle_up),
                                    tint = Color.Unspecified,
                                    contentDescription = "image description",
                                    modifier = Modifier.size(8.dp)
                                )
                            }

                            Spacer(modifier = Modifier.height(4.dp))

                            Text(
                                text = (displayOdd.first),
                                color = themedColor(R.attr.colorNeutral975AndNeutral1),
                                fontSize = 12.sp, fontFamily = interMedium,
                                textAlign = TextAlign.Center
                            )

                            Spacer(modifier = Modifier.height(4.dp))

                            // Since an Int can equal only one ordinal, at most one of the two
                            // arrows shows at a time. Both stay hidden whenever displayOdd.second
                            // is false, whatever the change type.
                            AnimatedVisibility(
                                visible = (betItem.oddChangeType == SocketHandler.OddChangeType.DECREASED.ordinal) && displayOdd.second,
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_triangle_down),
                                    tint = Color.Unspecified,
                                    contentDescription = "image description",
                                    modifier = Modifier.size(8.dp)
                                )
                            }
                        }
                    }

                    Spacer(modifier = Modifier.width(8.dp))

                    // The button is shrunk to 18dp, so its touch target is no larger than the
                    // icon. A tap hands the same item instance back to onCloseClick, and the
                    // parent decides what removal means.
                    IconButton(
                        modifier = Modifier.size(18.dp),
                        onClick = { onCloseClick(betItem) },
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_close_circle),
                                contentDescription = "close",
                                modifier = Modifier.size(18.dp)
                            )
                        }
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                // The market name is capped at 250dp on a single line with an ellipsis, which
                // leaves room for the live badge and score beside it.
                Text(
                    text = betItem.marketName.toString(),
                    color = colorResource(R.color.neutral600),
                    fontSize = 12.sp, fontFamily = interMedium,
                    modifier = Modifier.widthIn(max = 250.dp),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // The comparison with true treats a null live flag as not live, so such items show
                // no badge or score.
                if (betItem.live == true) {

                    Spacer(modifier = Modifier.width(8.dp))

                    // The live badge uses a fixed red and white text, so its look does not change
                    // with the theme.
                    Box(
                        modifier = Modifier
                            .background(Color(0xFFE50D2E), RoundedCornerShape(2.dp))
                            .padding(horizontal = 6.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(id = R.string.text_live),
                            color = Color.White,
                            fontSize = 12.sp, fontFamily = interMedium,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.width(30.dp)
                        )
                    }

                    Spacer(modifier = Modifier.width(8.dp))

                    // A score string is shown as-is unless it contains the text "null", and then 0
                    // is shown. For example, "3" shows 3, while "null" or a null field shows 0.
                    val homeScore = betItem.homeScore?.takeIf { it.contains("null").not() } ?: 0
                    val awayScore = betItem.awayScore?.takeIf { it.contains("null").not() } ?: 0

                    Text(
                        text = "$homeScore:$awayScore",
                        color = themedColor(R.attr.colorNeutral975AndNeutral1),
                        fontSize = 12.sp, fontFamily = interMedium,
                        textAlign = TextAlign.Center, fontWeight = FontWeight.W600
                    )

                    Spacer(modifier = Modifier.width(8.dp))
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {

                // Badge colour by mbn: 1 is red, 2 is orange and 3 is green. Any other value,
                // including null, falls back to red.
                val containerColor =
                    when (betItem.mbn) {
                        1 -> R.color.red600
                        2 -> R.color.orange600
                        3 -> R.color.green500
                        else -> R.color.red600
                    }

                Box(
                    modifier = Modifier
                        .background(colorResource(containerColor), RoundedCornerShape(4.dp))
                        .padding(horizontal = 7.dp, vertical = 2.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // When mbn is null the badge reads "1", which matches the red colour that the
                    // fallback branch gives it.
                    Text(
                        text = betItem.mbn?.toString() ?: "1",
                        color = Color.White,
                        fontSize = 12.sp, fontFamily = interMedium,
                    )
                }

                Spacer(modifier = Modifier.width(8.dp))

                // The text is empty only when both team names are null. If just one side is null,
                // string interpolation prints it literally, so a missing away team gives "Home -
                // null".
                var p1p2 =
                    if (betItem.teams?.home == null && betItem.teams?.away == null) ""
                    else "${betItem.teams?.home} - ${betItem.teams?.away}"

                // For eventType 2, a non-null marketTemplateName replaces the team text. If the
                // template name is null, the team text or empty string is kept.
                if (betItem.eventType == 2) {
                    betItem.marketTemplateName?.let { templateName ->
                        p1p2 = templateName
                    }
                }

                Text(
                    text = p1p2,
                    color = colorResource(R.color.neutral600),
                    fontSize = 14.sp, fontFamily = interMedium
                )
            }
        }
    }
}
