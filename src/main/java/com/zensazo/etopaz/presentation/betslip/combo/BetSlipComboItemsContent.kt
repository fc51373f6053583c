/*
 * Returns a lambda for a lazy-list item, not a composable itself, so callers hand the result to an
 * item block; the web view gets the combo events' ids and sends clicks back through the two
 * callbacks.
 */
package com.zensazo.etopaz.presentation.betslip.combo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.presentation.SimilarBetsWebView
import com.zensazo.etopaz.presentation.main.sports.ClickData

// Lazy list item content showing similar bets for the events in the combo slip
fun BetSlipComboItemsContent(
    comboItems: List<BetSlipItem>,
    onAddBets : (List<ClickData>) -> Unit,
    onNavigateEvent : (String, String) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Column {
        Spacer(Modifier.height(8.dp))
        // Each bet click's single ClickData is wrapped in a one-element list to fit onAddBets.
        SimilarBetsWebView(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp)
                .clip(RoundedCornerShape(8.dp)),
            betItemIds = comboItems.map { it.eventId },
            onBetClick = { onAddBets(listOf(it)) },
            onEventClick = onNavigateEvent
        )
        // Matching the top spacer, the item totals 8 + 300 + 8 = 316 dp high.
        Spacer(Modifier.height(8.dp))
    }
}
