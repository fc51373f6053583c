/*
 * Renders one sports-event row in search results: home and away team names with the league on the
 * left, and on the right either live scores with a badge or the scheduled time. The whole row is a
 * single click target that passes the event's id and sport id back to the caller, which decides
 * what happens next. The caller also says whether this is the last row, which controls the
 * trailing divider. Every field is read null-safely, so a null event still lays out a row, with
 * empty team and league texts.
 */
package com.zensazo.etopaz.presentation.main.sports.search.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.interRegular
import com.zensazo.etopaz.common.util.compose.neutral1
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.utility.convertLongToDateAndTimeString
import com.zensazo.etopaz.data.remote.dto.search.Event

/**
 * eventItem may be null; a click then reports null for both ids, which is why onEventClick takes
 * nullable parameters.
 */
@Composable
internal fun EventsListItem(
    modifier: Modifier = Modifier,
    isLastItem: Boolean,
    eventItem: Event?,
    onEventClick: (eventId: String?, sportId: String?) -> Unit
) {
    // Remembered so the same interaction source survives recomposition; together with indication =
    // null, a tap runs the callback without any ripple or pressed highlight.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    onEventClick(eventItem?.id, eventItem?.sportId)
                }
            ),
    ) {
        // SpaceBetween keeps the team and league column at the start and pushes the score block or
        // scheduled time to the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    text = eventItem?.teams?.home?.name.orEmpty(),
                    color = themedColor(id = R.attr.colorNeutral975AndNeutral1),
                    fontSize = 14.sp,
                    fontFamily = interMedium
                )

                Text(
                    text = eventItem?.teams?.away?.name.orEmpty(),
                    color = themedColor(id = R.attr.colorNeutral975AndNeutral1),
                    fontSize = 14.sp,
                    fontFamily = interMedium
                )

                Text(
                    text = eventItem?.leagueName.orEmpty(),
                    color = themedColor(id = R.attr.colorNeutral600AndNeutral400),
                    fontSize = 12.sp,
                    fontFamily = interMedium
                )
            }


            // Only an explicit true counts as live; false, a null flag or a null event all fall
            // through to the scheduled-time branch. Inside this branch eventItem is smart-cast to
            // non-null, so its fields are read without the safe-call on eventItem itself.
            if (eventItem?.live == true) {

                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Scores stack home above away, in the same order as the team names. The
                        // 4dp spacer matches the 4dp spacing in the names column, so each score
                        // lines up with its team at the same 14sp size.
                        Text(
                            text = eventItem.score?.homeTeamScore?.toString().orEmpty(),
                            color = themedColor(id = R.attr.colorNeutral975AndNeutral1),
                            fontSize = 14.sp,
                            fontFamily = interMedium
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = eventItem.score?.awayTeamScore?.toString().orEmpty(),
                            color = themedColor(id = R.attr.colorNeutral975AndNeutral1),
                            fontSize = 14.sp,
                            fontFamily = interMedium
                        )
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                    Box(
                        modifier = Modifier.background(
                            color = red500,
                            shape = RoundedCornerShape(2.dp)
                        ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(id = R.string.text_live),
                            modifier = Modifier.padding(horizontal = 6.dp),
                            color = neutral1,
                            fontSize = 12.sp,
                            fontFamily = interMedium
                        )
                    }
                }
            } else {
                // A missing scheduleDate is replaced by 0 before conversion, and only the second
                // value of the returned pair is displayed.
                Text(
                    text = convertLongToDateAndTimeString(eventItem?.scheduleDate ?: 0).second,
                    color = themedColor(id = R.attr.colorNeutral600AndNeutral400),
                    fontSize = 14.sp,
                    fontFamily = interRegular
                )
            }

        }

        // This 12dp gap is added below every row, including the last one; only the divider is left
        // out for the final row.
        Spacer(modifier = Modifier.height(12.dp))
        if (isLastItem.not()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 0.8.dp,
                color = themedColor(id = R.attr.colorNeutral75AndNeutral925)
            )
        }
    }
}
