/*
 * Renders one tappable featured-search entry as a 24 dp image beside a league name, followed by a
 * 16 dp gap and a thin divider. The whole column is one click target that hands the possibly null
 * item back to the caller. The caller decides through isLastItem whether the divider is drawn.
 */
package com.zensazo.etopaz.presentation.main.sports.search.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interRegular
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.data.remote.dto.search.FeaturedItem

@Composable
fun FeaturedItem(
    modifier: Modifier = Modifier,
    featuredItem: FeaturedItem?,
    isLastItem: Boolean,
    onFeatureditemClick: (FeaturedItem?) -> Unit
) {
    // Remembered so the same interaction source survives recomposition; passing it with a null
    // indication makes clicks register without any ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onFeatureditemClick(featuredItem) }
                )
    )
    {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null item gives a null model, so nothing is loaded; the null content description
            // leaves the image out of accessibility announcements.
            AsyncImage(
                model = featuredItem?.image,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )

            Spacer(
                modifier =
                    Modifier
                        .width(8.dp)
            )

            // When the item or its league name is null, orEmpty shows blank text instead of
            // failing.
            Text(
                text = featuredItem?.leagueName.orEmpty(),
                color = themedColor(id = R.attr.colorNeutral975AndNeutral1),
                fontSize = 16.sp,
                fontFamily = interRegular
            )
        }

        Spacer(
            modifier =
                Modifier
                    .height(16.dp)
        )
        // Only the divider depends on isLastItem; the 16 dp spacer above is always added, so the
        // last entry keeps its bottom gap.
        if (isLastItem.not())
            HorizontalDivider(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                thickness = 0.8.dp,
                color =
                themedColor(
                    id = R.attr.colorNeutral75AndNeutral925
                )
            )
    }
}
