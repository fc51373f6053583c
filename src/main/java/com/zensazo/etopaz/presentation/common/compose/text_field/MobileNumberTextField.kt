/*
 * Renders a phone number input row inside ColumnWithAttachedError: a fixed leading label, a
 * tappable prefix picked by index from listOfPrefixes, and a single-line numeric TextField. The
 * caller owns all of the state. The number text comes in as a parameter, and edits go back out
 * through onNumberChanged. A prefix tap only calls onPrefixClicked, so the caller must choose the
 * new prefix and pass in a new numberPrefixIndex. A non-null error shows its message through the
 * wrapper and animates a red border in; null animates the border back out.
 */
package com.zensazo.etopaz.presentation.common.compose.text_field

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.constant.listOfPrefixes
import com.zensazo.etopaz.common.util.compose.blue500
import com.zensazo.etopaz.common.util.compose.interFontFamily
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.common.util.compose.red700
import com.zensazo.etopaz.common.util.compose.roundedCorner6
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.presentation.common.compose.ColumnWithAttachedError

/**
 * Holds no state of its own, so what it shows comes only from the number, numberPrefixIndex and
 * error passed on the latest recomposition.
 */
@Composable
fun MobileNumberTextField(
    modifier: Modifier = Modifier,
    inputFieldHeight: Dp = 54.dp,
    number: String,
    onNumberChanged: (String) -> Unit,
    error: String?,
    numberPrefixIndex: Int,
    onPrefixClicked: () -> Unit,
    textFieldBackgroundColor: Color = themedColor(R.attr.colorNeutral1AndNeutral975),
    backgroundColor: Color = themedColor(R.attr.colorNeutral1AndNeutral975),
    keyboardActions: KeyboardActions? = null
) {
    // The context is used only to resolve the leading label string.
    val context = LocalContext.current

    // Only null counts as no error, so an empty error string still sets isError and draws the red
    // border.
    val isError = error != null

    // The width animates between 0.dp and 1.dp whenever isError flips, so the border eases in and
    // out instead of jumping. The result goes to the wrapper together with borderColor.
    val borderWidth by animateDpAsState(targetValue = if (isError) 1.dp else 0.dp, label = "")
    // The color animates on the same isError flag as the width, so the border fades to red700
    // while it grows and fades to transparent while it shrinks.
    val borderColor by animateColorAsState(
        targetValue = if (isError) red700 else Color.Transparent,
        label = ""
    )

    // A null keyboardActions becomes a default KeyboardActions, so the TextField always gets a
    // non-null value.
    val localKeyboardActions = keyboardActions ?: KeyboardActions()

    ColumnWithAttachedError(modifier = modifier.fillMaxWidth(),
        error = error,
        borderWidth = borderWidth,
        borderColor = borderColor) {

        // The clip and the background use the same roundedCorner6 shape, so the background corners
        // match the clip. The fixed height gives the fillMaxHeight dividers and the prefix row a
        // bounded height to fill.
        Row(modifier = Modifier
            .fillMaxWidth()
            .clip(roundedCorner6)
            .background(backgroundColor, roundedCorner6)
            .height(inputFieldHeight), verticalAlignment = Alignment.CenterVertically) {

            Text(
                text = context.getString(R.string.text_994),
                modifier = Modifier.padding(12.dp),
                color = themedColor(R.attr.colorNeutral600AndNeutral400),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = interFontFamily,
                textAlign = TextAlign.Center
            )

            // Separates the leading label from the prefix selector. fillMaxHeight stretches it to
            // the row's fixed inputFieldHeight.
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(0.5.dp),
                color = themedColor(R.attr.colorNeutral75AndNeutral900)
            )

            // getOrNull turns any out-of-range index into an empty prefix instead of throwing. For
            // example, -1 or an index equal to the list size shows no prefix text.
            val prefix = listOfPrefixes.getOrNull(numberPrefixIndex) ?: ""

            // clickable comes before padding, so the tap area includes the 12.dp padding around
            // the prefix text and the arrow, not just the glyphs.
            Row(modifier = Modifier
                .fillMaxHeight()
                .clickable {
                    // Only notifies the caller. The shown prefix changes only when a new
                    // numberPrefixIndex is passed back in.
                    onPrefixClicked()
                }
                .padding(12.dp)) {
                Text(
                    text = prefix,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 4.dp),
                    color = themedColor(R.attr.colorNeutral975AndNeutral1),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = interFontFamily,
                )

                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_bottom),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.CenterVertically),
                    tint = themedColor(R.attr.colorNeutral600AndNeutral400)
                )
            }

            // Separates the prefix selector from the number input, with the same full-height,
            // 0.5.dp style as the first divider.
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(0.5.dp),
                color = themedColor(R.attr.colorNeutral75AndNeutral950)
            )

            // As the last child of the Row, fillMaxWidth takes whatever width is left after the
            // label and prefix are measured. KeyboardType.Number only picks the keyboard layout.
            // Raw input reaches onNumberChanged unfiltered, and the "XX XXX XX XX" placeholder is
            // only a hint, so any formatting or validation is up to the caller. All indicator
            // colors are transparent, so the wrapper's animated border is the only outline.
            TextField(
                value = number,
                onValueChange = onNumberChanged,
                modifier = Modifier
                    .fillMaxWidth(),
                textStyle = TextStyle(
                    color = themedColor(R.attr.colorNeutral975AndNeutral1),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = interFontFamily,
                    textAlign = TextAlign.Start
                ),
                placeholder = {
                    Text(
                        text = "XX XXX XX XX",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = interFontFamily
                    )
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = localKeyboardActions,
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = themedColor(R.attr.colorNeutral975AndNeutral1),
                    backgroundColor = textFieldBackgroundColor,
                    cursorColor = blue500,
                    errorCursorColor = red500,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                    placeholderColor = themedColor(R.attr.colorNeutral600AndNeutral400)
                ),
            )
        }


    }
}
