/*
 * Draws a flat button that fills the available width, is 44 dp high and has a 6-corner shape, with
 * one start-aligned label and an optional trailing icon in its content row. The label shows the
 * hint only when the text is empty and a hint is given; otherwise it shows the text. Its color
 * follows the enabled flag. The background comes from a theme attribute, resolved by themedColor,
 * and is used for both the enabled and disabled states.
 */
package com.zensazo.etopaz.presentation.common.compose.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interFontFamily
import com.zensazo.etopaz.common.util.compose.roundedCorner6
import com.zensazo.etopaz.common.util.compose.themedColor

/**
 * backgroundColor is a theme attribute id, not a Color, and is resolved inside the button.
 * trailingIcon is a drawable resource id. The default colors are resolved from theme attributes
 * each time the function is composed.
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    disabledContentColor: Color = themedColor(R.attr.colorNeutral600AndNeutral400),
    text: String,
    hintText: String? = null,
    textSize: TextUnit = 16.sp,
    fontWeight: FontWeight = FontWeight.Medium,
    textColor: Color = themedColor(R.attr.colorNeutral975AndNeutral1),
    hintTextColor: Color = themedColor(R.attr.colorNeutral600AndNeutral400),
    backgroundColor: Int = R.attr.colorNeutral1AndNeutral975,
    trailingIcon: Int? = null,
    trailingIconTint: Color = themedColor(R.attr.colorNeutral600AndNeutral400)
) {
    // elevation null removes the shadow. Because disabledBackgroundColor equals the enabled
    // background, disabling the button changes only the label color.
    Button(
        onClick = { onClick() },
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp),
        enabled = enabled,
        elevation = null,
        shape = roundedCorner6,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = themedColor(backgroundColor),
            disabledBackgroundColor = themedColor(backgroundColor)
        ),
        content = {
            when {
                // For example, text "" with hintText "Select" shows "Select" in hintTextColor,
                // even when the button is disabled. Text "" with a null hint falls through to the
                // else branch and shows an empty label.
                text.isEmpty() && hintText != null -> {
                    Text(
                        text = hintText,
                        modifier = Modifier
                            .weight(1f)
                            .align(alignment = Alignment.CenterVertically),
                        color = hintTextColor,
                        fontSize = textSize,
                        fontWeight = fontWeight,
                        fontFamily = interFontFamily,
                        letterSpacing = 0.sp,
                        textAlign = TextAlign.Start,
                    )
                }
                else -> {
                    // weight(1f) gives the label all width left in the row, which pushes any
                    // trailing icon to the end.
                    Text(
                        text = text,
                        modifier = Modifier
                            .weight(1f)
                            .align(alignment = Alignment.CenterVertically),
                        color = if (enabled) textColor else disabledContentColor,
                        fontSize = textSize,
                        fontWeight = fontWeight,
                        fontFamily = interFontFamily,
                        letterSpacing = 0.sp,
                        textAlign = TextAlign.Start,
                    )
                }
            }
            if (trailingIcon != null) {
                // The icon keeps trailingIconTint whether or not the button is enabled.
                Icon(
                    painter = painterResource(id = trailingIcon),
                    contentDescription = "Trailing Icon",
                    modifier = Modifier.align(alignment = Alignment.CenterVertically),
                    tint = trailingIconTint
                )
            }
        },
    )
}
