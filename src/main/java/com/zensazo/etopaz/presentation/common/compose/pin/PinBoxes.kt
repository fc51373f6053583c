/*
 * Draws a four-cell PIN entry row that takes digits from a hidden text field. The caller owns the
 * PIN: typed text goes out through onPinChange and returns as pin, which the cells redraw. A
 * four-digit pin is passed to checkPin. While hasError is true, the row shakes once and then
 * reports the end of the animation through onErrorAnimationFinish.
 */
package com.zensazo.etopaz.presentation.common.compose.pin

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun PinBoxes(
    pin: String,
    hasError: Boolean,
    onErrorAnimationStart: () -> Unit,
    onErrorAnimationFinish: () -> Unit,
    checkPin: (String) -> Unit,
    onPinChange: (String) -> Unit,
) {
    // Can be null, so each use below goes through a safe call and does nothing when no controller
    // is present.
    val keyboardController = LocalSoftwareKeyboardController.current


    // Remembered so that the row's click handler and the hidden field share the same requester
    // across recompositions.
    val keyboardFocusRequester = remember { FocusRequester() }

    LaunchedEffect(Unit) {
    }
    LaunchedEffect(pin) {
        // Keyed on pin, so checkPin is called once when the fourth digit arrives, not on each
        // recomposition while pin holds four digits.
        if (pin.length == 4) {
            checkPin(pin)
        }
    }

    var offsetX by remember { mutableStateOf(0.dp) }
    // Follows offsetX with a bouncy spring, so the stepped offsets set below become a smooth
    // wobble rather than jumps.
    val animatedOffsetX by animateDpAsState(
        targetValue = offsetX,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioHighBouncy,
            stiffness = Spring.StiffnessMedium
        ),
        label = "spring animation"
    )

    if (hasError) {
        onErrorAnimationStart()
        // Shake the cells left and right, then report the end of the animation
        LaunchedEffect(Unit) {
            offsetX = 10.dp
            delay(50)
            offsetX = -10.dp
            delay(50)
            offsetX = 0.dp
            delay(200)
            onErrorAnimationFinish()
        }
    }

    // The 1dp transparent field and the visible row overlap in this box. Text typed into the field
    // is cut to four characters before it reaches onPinChange, so pasting "123456" gives "1234".
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {

        // Invisible field that receives the keyboard input
        TextField(
            value = pin,
            onValueChange = {
                onPinChange(it.take(4))
            },
            modifier = Modifier
                .size(1.dp)
                .pointerInput(Unit) {
                    detectTapGestures(
                        onLongPress = { }
                    )
                }
                .alpha(0f)
                .focusRequester(keyboardFocusRequester),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
            }),
        )
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Weighted equally with the spacer at the end, which keeps the cells centred
            // horizontally.
            Spacer(Modifier.weight(1F))

            val source = remember { MutableInteractionSource() }

            // A tap anywhere on the cells focuses the hidden field and opens the keyboard. The
            // null indication means no ripple is shown.
            Row(
                modifier = Modifier
                    .offset(x = animatedOffsetX)
                    .clickable(
                        interactionSource = source,
                        indication = null,
                        enabled = true,
                        onClick = {
                            keyboardFocusRequester.requestFocus()
                            keyboardController?.show()
                        }
                    ),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                repeat(4) {
                    // Positions past the end of pin give null, so empty cells show an empty
                    // string.
                    val digit = pin.getOrNull(it)?.toString() ?: ""
                    // Marks every filled cell plus the next one. For pin "12" (length 2), cells 0,
                    // 1 and 2 are marked and cell 3 is not. With four digits, all cells are
                    // marked.
                    val isFocused = it <= pin.length

                    // Every cell receives the same error flag, so all four show the error state
                    // together.
                    PinCell(value = digit, focused = isFocused, hasError =  hasError)
                }

            }

            Spacer(Modifier.weight(1F))
        }
    }
}
