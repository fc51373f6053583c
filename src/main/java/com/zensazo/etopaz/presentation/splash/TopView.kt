/*
 * Draws a status banner under the status bar, with its message, text color and top gradient color
 * all picked from one TopViewType. Three parallel when blocks map the type to a string, a text
 * color and a gradient color. The gradient color is animated, so switching types fades rather than
 * jumps. NOTHING gives empty text and transparent colors, leaving only the neutral gradient and
 * the divider.
 */
package com.zensazo.etopaz.presentation.splash

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interSemiBold
import com.zensazo.etopaz.common.util.compose.themedColor

@Composable
internal fun TopView(
    modifier: Modifier = Modifier,
    type: TopViewType
) {
    // Each when is used as an expression over the enum, so a new TopViewType constant will not
    // compile until all three blocks handle it.
    val text = when (type) {
        TopViewType.PIN_SET_SUCCESSFULLY -> stringResource(id = R.string.text_pin_set_successfully)
        TopViewType.WRONG_PASSWORD -> stringResource(id = R.string.error_wrong_password)
        TopViewType.NO_INTERNET_CONNECTION -> stringResource(id = R.string.error_no_internet_connection)
        TopViewType.NOTHING -> ""
    }

    val textColor = when (type) {
        TopViewType.PIN_SET_SUCCESSFULLY -> colorResource(id = R.color.green500)
        TopViewType.WRONG_PASSWORD -> colorResource(id = R.color.red500)
        TopViewType.NO_INTERNET_CONNECTION -> colorResource(id = R.color.orange500)
        TopViewType.NOTHING -> Color.Transparent
    }

    val topColor = when (type) {
        TopViewType.PIN_SET_SUCCESSFULLY -> themedColor(R.attr.colorGreen500Alpha40AndGreen500Alpha30)
        TopViewType.WRONG_PASSWORD -> themedColor(R.attr.colorRed500Alpha40AndRed500Alpha30)
        TopViewType.NO_INTERNET_CONNECTION -> themedColor(R.attr.colorOrange500Alpha40AndOrange500Alpha30)
        TopViewType.NOTHING -> Color.Transparent
    }

    // Fades toward the new color whenever type changes; the gradient's bottom stop is fixed, so
    // only the upper part changes.
    val animatedTopColor by animateColorAsState(targetValue = topColor)

    // statusBarsPadding comes after background, so the gradient also fills behind the status bar
    // while the children are pushed below it.
    Box(
        modifier = modifier
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        animatedTopColor,
                        themedColor(R.attr.colorNeutral25AndNeutral975Alpha50)
                    )
                )
            )
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Centered in the padded area despite TopStart, because align overrides contentAlignment
        // for this child.
        Text(
            modifier = Modifier
                .align(Alignment.Center),
            text = text,
            color = textColor,
            fontSize = 14.sp,
            fontFamily = interSemiBold
        )
        // A 1dp divider pinned to the bottom edge, drawn after the text and so on top of it if
        // they overlap.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(themedColor(R.attr.colorNeutral75AndNeutral925))
                .align(Alignment.BottomCenter)
        )
    }
}
