package com.zensazo.etopaz.presentation.main.more_market

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.medium12
import com.zensazo.etopaz.common.util.compose.themedColor

/** The name of one line of a market group (a result type or a specifier's market) above its outcomes. */
@Composable
fun MarketTitle(title: String?) {
    Text(
        text = title.orEmpty(),
        modifier = Modifier
            .fillMaxWidth()
            .background(themedColor(R.attr.colorNeutral25AndNeutral975))
            .padding(horizontal = 12.dp, vertical = 4.dp),
        color = themedColor(R.attr.colorNeutral400AndNeutral600),
        style = medium12
    )
}
