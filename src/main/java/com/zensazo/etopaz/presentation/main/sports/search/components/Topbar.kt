/*
 * Draws a search row made of a single-line text field and a cancel label; the field shows a search
 * icon, a hint and a clear icon. The field holds no state of its own: the caller passes in the
 * current text and receives every edit through onTextChange, so the hint and the clear icon both
 * follow whatever text value comes back. The keyboard's Done action only drops focus, while
 * clearing and cancelling are left to the caller's callbacks.
 */
package com.zensazo.etopaz.presentation.main.sports.search.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.blue500
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.themedColor

/**
 * Callers must feed the value from onTextChange back in as text, or typed characters are not kept,
 * because BasicTextField shows only the value it is given.
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    text: String,
    onTextChange: (String) -> Unit,
    onTextClear: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // Read during composition so the Done handler below can hide the keyboard by clearing focus.
    val focusManager = LocalFocusManager.current

    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(themedColor(R.attr.colorNeutral1AndNeutral975))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the field take all the width left after the cancel label and its 12dp
        // spacer; the background and the border use the same 6dp rounded shape so their edges line
        // up.
        BasicTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier
                .weight(1f)
                .background(themedColor(R.attr.colorNeutral1AndNeutral950), RoundedCornerShape(6.dp))
                .border(
                    0.5.dp,
                    themedColor(R.attr.colorNeutral975AndNeutral1),
                    RoundedCornerShape(6.dp)
                ),
            textStyle = TextStyle(
                color = themedColor(R.attr.colorNeutral975AndNeutral1),
                fontSize = 16.sp,
                fontFamily = interMedium
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            singleLine = true,
            maxLines = 1,
            cursorBrush = SolidColor(blue500),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier.padding(start = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.search_icon),
                        contentDescription = null,
                        tint = themedColor(R.attr.colorNeutral400AndNeutral600)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The placeholder and the inner field share this Box, so the hint sits where
                    // the cursor starts instead of pushing the text aside; weight(1f) keeps the
                    // clear icon pinned to the right end.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 6.dp, bottom = 6.dp, end = 6.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // Placeholder shown while the query is empty
                        if (text.isEmpty()) {
                            Text(
                                text = stringResource(R.string.text_search),
                                color = themedColor(R.attr.colorNeutral400AndNeutral600),
                                fontSize = 16.sp,
                                fontFamily = interMedium,
                            )

                        }
                        // Must be called exactly once inside decorationBox, since it draws the
                        // editable text itself.
                        innerTextField()
                    }
                    // With text "ab" the clear icon appears; after onTextClear the caller can
                    // supply "", and on the next composition the icon disappears and the hint
                    // returns.
                    if (text.isNotEmpty()) {
                        // indication = null removes the visual feedback on tap, and the remembered
                        // interaction source keeps one instance across recompositions.
                        Icon(
                            painter = painterResource(id = R.drawable.cancel_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onTextClear
                                ),
                            tint = themedColor(R.attr.colorNeutral400AndNeutral600)
                        )
                    }
                }
            }
        )

        Spacer(modifier = Modifier.width(12.dp))

        // Tapping cancel does nothing here beyond calling onCancelClick, so its effect is decided
        // by the caller.
        Text(
            text = stringResource(id = R.string.action_cancel),
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onCancelClick
            ),
            color = themedColor(R.attr.colorNeutral600AndNeutral400),
            fontSize = 16.sp,
            fontFamily = interMedium,
        )
    }
}
