/*
 * Draws the placeholder for a search that returns nothing. A Box centres a column holding a search
 * icon, a bold title and a smaller centred hint. Colours come from themedColor lookups of theme
 * attributes rather than fixed values.
 */
package com.zensazo.etopaz.presentation.main.sports.search.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interRegular
import com.zensazo.etopaz.common.util.compose.interSemiBold
import com.zensazo.etopaz.common.util.compose.themedColor

@Composable
fun NoResultView(modifier: Modifier = Modifier) {
    // The caller's modifier is extended with fillMaxSize, so the Box takes all the space the
    // parent allows and does the vertical centring itself.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The 24dp side padding keeps wrapped hint text away from the edges.
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // A null contentDescription makes accessibility services skip the icon, and
            // Color.Unspecified keeps the drawable's own colours.
            Icon(
                painter = painterResource(id = R.drawable.search_icon),
                contentDescription = null,
                modifier = Modifier.size(56.dp),
                tint = Color.Unspecified
            )
            // The gap after the icon is 24dp, while the gap after the title is 8dp.
            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = stringResource(R.string.text_there_is_not_any_result),
                color = themedColor(R.attr.colorNeutral975AndNeutral1),
                fontSize = 20.sp,
                fontFamily = interSemiBold
            )
            Spacer(modifier = Modifier.height(8.dp))

            // Only this text sets TextAlign.Center, so a hint that wraps stays centred line by
            // line. Its 18sp lineHeight against the 14sp size spaces the wrapped lines apart.
            Text(
                text = stringResource(R.string.text_please_write_words_correctly),
                color = themedColor(R.attr.colorNeutral600AndNeutral400),
                fontSize = 14.sp,
                fontFamily = interRegular,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp
            )
        }
    }
}
