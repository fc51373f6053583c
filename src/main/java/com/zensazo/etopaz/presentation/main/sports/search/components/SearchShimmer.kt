/*
 * Builds a column of five identical placeholder pairs spaced 16dp apart. Each pair is a 16dp bar
 * at 60% width over a 12dp bar at 30% width, 6dp apart, and both bars are drawn with
 * addShimmerEffect.
 */
package com.zensazo.etopaz.presentation.main.sports.search.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zensazo.etopaz.presentation.betslip.components.addShimmerEffect

/**
 * Placeholder rows, a name line over a shorter detail line, shown while a list loads.
 */
@Composable
fun SearchShimmer(modifier: Modifier = Modifier) {
    // The caller's modifier is extended rather than replaced, so it can add padding or constraints
    // while the full width still applies.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        repeat(5) {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.6f)
                        .height(16.dp)
                        .addShimmerEffect()
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.3f)
                        .height(12.dp)
                        .addShimmerEffect()
                )
            }
        }
    }
}
