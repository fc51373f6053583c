/*
 * Draws a bar of market filters and an expand/collapse-all button. The market group names come
 * from the view model's state flow, and the selected option comes from its selectedMarketOption
 * flow. Both are passed to marketOptionsItems, which fills a horizontally scrolling list. Whether
 * all markets are collapsed is decided by the caller: it passes areAllMarketsCollapsed in and
 * receives taps through onClickCollapse.
 */
package com.zensazo.etopaz.presentation.main.more_market

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.themedColor

/**
 * Draws the horizontal row of market filters and the expand/collapse-all control.
 * Nothing is drawn when there are no named market groups.
 */
@Composable
fun MarketOptions(
    modifier: Modifier = Modifier,
    viewModel: MoreMarketViewModel,
    areAllMarketsCollapsed: Boolean,
    onClickCollapse: () -> Unit
) {
    val state by viewModel.state.collectAsState()
    val marketGroups = state.marketGroups
    // Null and empty names are dropped, so groups named "Goals", null and "" give a single option,
    // "Goals".
    val options = marketGroups.mapNotNull { it.name }.filter { it.isNotEmpty() }

    // Returning here skips collecting selectedMarketOption and hides the collapse button too,
    // because the button sits inside the same Row.
    if (options.isEmpty()) return

    val selectedOption by viewModel.selectedMarketOption.collectAsState()

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the scrolling list all the width left over, so the spacers and the
        // button keep their fixed size at the end of the row.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            flingBehavior = ScrollableDefaults.flingBehavior()
        ) {
            // The LazyRow scope is passed so the helper can add its items straight into this list.
            marketOptionsItems(
                options = options,
                selectedOption = selectedOption,
                viewModel = viewModel,
                scope = this
            )

        }

        Spacer(modifier = Modifier.width(12.dp))

        // Rotates the expand icon between the collapsed and expanded states
        val rotationAngle by animateFloatAsState(
            targetValue = if (areAllMarketsCollapsed) 0f else 180f,
            animationSpec = tween(300, easing = LinearEasing)
        )

        // Clipping comes before the background so the fill follows the rounded 4dp corners, and
        // the bounded ripple added later is clipped the same way.
        val clickableModifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(color = themedColor(R.attr.colorNeutral1AndNeutral975))

        // The padding comes after clickable, so the touch area is 20dp for the icon plus 6dp on
        // each side, which makes a 32dp square.
        Box(
            modifier = clickableModifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = onClickCollapse
                )
                .padding(6.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The content description names the action a tap will perform, so it changes as the
            // state toggles.
            Icon(
                painter = painterResource(id = R.drawable.ic_expand),
                contentDescription = if (areAllMarketsCollapsed) "Expand All" else "Collapse All",
                modifier = Modifier
                    .size(20.dp)
                    .rotate(rotationAngle),
                tint = themedColor(R.attr.colorNeutral400AndNeutral600)
            )
        }

        // This keeps a 12dp gap between the button and the row's end edge.
        Spacer(modifier = Modifier.width(12.dp))
    }
}
