/*
 * Draws a rounded, themed tab row in which each label is centered, clickable text. The selected
 * tab is shown by a different themed text color and a filled rounded background rather than a
 * sliding indicator. The caller owns the selection: the row reads selectedTabIndex and reports
 * taps through setSelectedTabIndex.
 */
package com.zensazo.etopaz.presentation.betslip.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.themedColor

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps no selection state of its own. An empty tabs list gives a row with no tabs, and an index
 * matching no tab leaves every label unhighlighted.
 */
@Composable
fun BetSlipTabRow(
    tabs: List<String>,
    pagerState: PagerState,
    scope: CoroutineScope,
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    setSelectedTabIndex: (Int) -> Unit
) {
    // Indicator and divider are emptied, so the per-tab background is the only selection cue. With
    // three tabs, index 0 gets 8dp start padding, index 2 gets 8dp end padding and index 1 gets
    // none; a single tab gets both.
    TabRow(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .fillMaxWidth(),
        backgroundColor = themedColor(R.attr.colorNeutral950AndNeutral1),
        selectedTabIndex = selectedTabIndex,
        indicator = {},
        divider = {},
        tabs = {
            tabs.forEachIndexed { index, s ->
                Box(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        // outer tabs get extra spacing on the row edges
                        .padding(
                            start = if (index == 0) 8.dp else 0.dp,
                            end = if (index == tabs.size - 1) 8.dp else 0.dp
                        )
                        .fillMaxWidth(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // Clip comes before clickable and background, so the ripple and the highlight
                    // both stay inside the 6dp rounded shape. The padding comes last, so the
                    // filled area is taller than the text.
                    Text(
                        text = s,
                        color = if (selectedTabIndex == index)
                            themedColor(R.attr.colorNeutral975AndNeutral1)
                        else
                            themedColor(R.attr.colorNeutral400AndNeutral600),
                        modifier = Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .clickable {
                                // Only reports the tapped index, and tapping the current tab
                                // reports it again. The highlight moves only after the caller
                                // passes the new value back as selectedTabIndex.
                                setSelectedTabIndex(index)
                            }
                            .background(
                                if (selectedTabIndex == index)
                                    themedColor(R.attr.colorNeutral50AndNeutral900)
                                else
                                    Color.Transparent
                            )

                            .fillMaxWidth()
                            .padding(vertical = 5.dp),
                        fontSize = 14.sp,
                        fontFamily = interMedium,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    )
}
