/*
 * Shows a section header row with a title at the start and a "see all" text action at the end, or
 * shows nothing when titleBarVisibility is false. The caller supplies the title and the click
 * handler. Both colors come from theme attributes, so each theme picks its own shade.
 */
package com.zensazo.etopaz.presentation.main.sports.search.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.interSemiBold
import com.zensazo.etopaz.common.util.compose.themedColor

@Composable
internal fun TitleBar(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
    titleBarVisibility: Boolean
) {
    // When false the composable emits no layout, so the header takes no space at all rather than
    // sitting there invisible.
    if (titleBarVisibility) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                color = themedColor(id = R.attr.colorNeutral975AndNeutral1),
                fontSize = 18.sp,
                fontFamily = interSemiBold
            )
            // The interaction source is remembered so it survives recomposition, and null
            // indication means a tap shows no ripple.
            val source = remember { MutableInteractionSource() }
            Text(
                text = stringResource(id = R.string.text_see_all),
                modifier = Modifier.clickable(
                    interactionSource = source,
                    indication = null,
                    onClick = onClick
                ),
                color = themedColor(id = R.attr.colorBlue500AndBlue400),
                fontSize = 14.sp, fontFamily = interMedium
            )
        }
    }
}
