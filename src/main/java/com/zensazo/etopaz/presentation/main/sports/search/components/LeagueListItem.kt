/*
 * Draws one league entry in the search results. The league name and sport name are stacked in a
 * tappable text column, and a red live badge sits at the top right. Below them come a fixed gap
 * and a divider that is left out for the last entry. A null league still renders, with empty texts
 * and no badge.
 */
package com.zensazo.etopaz.presentation.main.sports.search.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import com.zensazo.etopaz.common.util.compose.neutral1
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.data.remote.dto.search.League

/**
 * Taps reach the caller through leagueClick with the same nullable League that was passed in, so
 * the handler must accept null.
 */
@Composable
fun LeaguesListItem(
    modifier: Modifier = Modifier,
    leaguesItem: League?,
    isLastItem: Boolean,
    leagueClick: (League?) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()){
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The interaction source is remembered so the same instance is kept across
            // recompositions of this item.
            val interactionSource = remember { MutableInteractionSource() }
            // With indication set to null, a tap shows no ripple. The weight(1f) lets the text
            // column take all width left over by the badge, and the end padding keeps long names
            // 8dp away from it. Only this column responds to taps.
            Column(
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            leagueClick(leaguesItem)
                        }
                    )
                    .weight(1f)
                    .padding(end = 8.dp)
            ) {

                // A missing league or league name falls back to an empty string, so the row keeps
                // its layout instead of failing.
                Text(
                    text = leaguesItem?.leagueName ?: "",
                    color = themedColor(R.attr.colorNeutral975AndNeutral1),
                    fontSize = 14.sp,
                    fontFamily = interMedium
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = leaguesItem?.sportName ?: "",
                    color = themedColor(R.attr.colorNeutral600AndNeutral400),
                    fontSize = 12.sp,
                    fontFamily = interMedium
                )
            }

            // When the league is not live, this Box has no child and measures to zero size, so no
            // red background is drawn.
            Box(
                modifier = Modifier
                    .background(color = red500, shape = RoundedCornerShape(2.dp)),
                contentAlignment = Alignment.Center
            ) {
                // Comparing with true treats both false and a null live flag as not live.
                if(leaguesItem?.live == true){
                    Text(
                        text = stringResource(R.string.text_live),
                        modifier = Modifier
                            .padding(horizontal = 6.dp),
                        color = neutral1,
                        fontSize = 12.sp,
                        fontFamily = interMedium
                    )
                }
            }
        }
        // This bottom gap is added to every item, the last one included.
        Spacer(modifier = Modifier.height(12.dp))
        if (!isLastItem) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = themedColor(R.attr.colorNeutral75AndNeutral925),
                thickness = 0.8.dp
            )
        }

    }

}
