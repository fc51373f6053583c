/*
 * Shows two string resources in one Box: the first as a centered medium-weight label, the second
 * as a bold red transparent-background button. Taps on the button go to the caller's onClick. The
 * caller's modifier sets the Box size, and the Box alignments place the two children.
 */
package com.zensazo.etopaz.presentation.common.compose.utility

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interFontFamily
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.presentation.common.compose.button.TextButtonWithTransparentBackground

// Centered caption at the top with a red text button below it
@Composable
fun TextAndTextButton(
    modifier: Modifier = Modifier,
    @StringRes firstText: Int,
    @StringRes secondText: Int,
    onClick: () -> Unit
) {
    // Box children overlap, so the gap between them comes only from the TopCenter/BottomCenter
    // alignments and the button's 12 dp top padding, unless the caller makes the Box taller.
    Box(modifier = modifier) {
        // The color is read from a theme attribute, so it changes with the active theme, and
        // Center alignment applies to each wrapped line.
        Text(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .wrapContentHeight(),
            text = stringResource(id = firstText),
            color = themedColor(id = R.attr.colorNeutral600AndNeutral400),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = interFontFamily,
            style = TextStyle(
                textAlign = TextAlign.Center
            )
        )
        // The button color is the fixed red500 value passed in textStyle rather than a theme
        // attribute, so it looks the same in every theme.
        TextButtonWithTransparentBackground(
            text = stringResource(id = secondText),
            modifier = Modifier
                .padding(top = 12.dp)
                .align(Alignment.BottomCenter),
            onClick = { onClick() },
            textStyle = TextStyle(
                color = red500,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = interFontFamily
            )
        )
    }
}
