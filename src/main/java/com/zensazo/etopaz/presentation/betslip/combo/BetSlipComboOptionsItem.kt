/*
 * Renders the free-bet and sports-wagering option toggles of a combo bet slip as one lazy-list
 * row, followed by a gap. The free-bet checked state is a MutableState supplied by the caller and
 * written directly here. Any other item holding the same state object therefore sees the change
 * when it recomposes. The sports-wagering toggle is not stored here and is passed on to the
 * caller's callback instead.
 */
package com.zensazo.etopaz.presentation.betslip.combo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.presentation.betslip.single.BetOptions

data class BetSlipComboOptionsItem(

    private val isFreeBetEnabled: Boolean,
    private val isSportsWageringEnabled: Boolean,
    private val onSportsWageringEnabled: (Boolean) -> Unit,
    private val isFreeBetChecked: MutableState<Boolean>
) {


    @Composable
    fun LazyItemScope.Content() {

        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(themedColor(R.attr.colorNeutral1AndNeutral950))
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The free-bet lambda is remembered without keys, so BetOptions receives the same
            // instance on each recomposition and writes into the state object captured on first
            // composition.
            BetOptions(
                freeBetEnabled = isFreeBetEnabled,
                isFreeBetChecked = isFreeBetChecked.value,
                sportsWageringEnabled = isSportsWageringEnabled,
                onFreeBetEnabled = remember {
                    { chckd: Boolean ->
                        isFreeBetChecked.value = chckd
                    }
                },
                onSportsWageringEnabled = onSportsWageringEnabled
            )
        }
        // The Spacer sits outside the Column, so the 8dp gap falls below the rounded background
        // and separates this row from the next list item.
        Spacer(modifier = Modifier.height(8.dp))
    }

}
