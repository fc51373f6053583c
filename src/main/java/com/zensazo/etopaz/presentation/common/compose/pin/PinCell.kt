/*
 * Draws one square PIN cell as a borderless-elevation Card whose border animates its width and
 * colours with focus and error state. Inside it, the entered symbol slides and fades in and out,
 * and a centred blinking bar appears when the cell is focused and empty. Focus drives both the
 * border-width animation and a Transition for the two gradient colour stops. An infinite
 * transition drives the bar's alpha. The last non-blank value is kept in remembered state so the
 * exit animation still has a symbol to draw after the value is cleared.
 */
package com.zensazo.etopaz.presentation.common.compose.pin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.themedColor

/**
 * A single cell of a PIN input, showing the entered symbol or a blinking cursor when focused and empty.
 */
@Composable
fun PinCell(
    value: String,
    focused: Boolean,
    modifier: Modifier = Modifier,
    size: Dp = 56.dp,
    textSize: TextUnit = 16.sp,
    cursorDimensions: CursorDimensions = CursorDimensions(2.dp, 20.dp),
    cursorAnimationSpec: CursorAnimationSpec = CursorAnimationSpec(600, 1200),
    hasError: Boolean = false,
) {

    val errorBorderColor = colorResource(id = R.color.red500)
    // Keyed on focused, so the state is recreated with 1dp or 0.5dp each time focus flips, and
    // animateDpAsState below eases between the two widths.
    val borderWidth = remember(focused) {
        mutableStateOf(
            if (focused) 1.dp else 0.5.dp
        )
    }
    val animatedBorderWidth by animateDpAsState(
        targetValue = borderWidth.value,
        label = "border width"
    )

    val disabledBorderColor = themedColor(id = R.attr.colorNeutral1AndNeutral950)
    val enabledBorderFirstColor = themedColor(id = R.attr.colorNeutral975AndNeutral1)
    val enabledBorderSecondColor = themedColor(id = R.attr.colorNeutral975AndNeutral1)

    // One transition keyed on focus animates both gradient stops together. In either focus state,
    // hasError selects the red colour for both stops.
    val transition = updateTransition(targetState = focused, label = "")

    val animatedBorderColorStart by transition.animateColor(
        transitionSpec = { tween() },
        label = "border gradient start color",
    ) { hasFocus -> if (hasError) errorBorderColor else if (hasFocus) enabledBorderFirstColor else disabledBorderColor }

    val animatedBorderColorEnd by transition.animateColor(
        transitionSpec = { tween() },
        label = "border gradient end color",
    ) { hasFocus -> if (hasError) errorBorderColor else if (hasFocus) enabledBorderSecondColor else disabledBorderColor }

    val infiniteTransition = rememberInfiniteTransition(label = "blinking animation")

    // The keyframes are rebuilt only when cursorAnimationSpec changes. The cycle length is the sum
    // of its two time points, so values of 600 and 1200 give an 1800 ms cycle.
    val cursorKeyframes = remember(cursorAnimationSpec) {
        keyframes {
            durationMillis =
                cursorAnimationSpec.cursorFullyInvisibleTimePoint + cursorAnimationSpec.cursorFullyVisibleTimePoint
            // Alpha rises linearly from 0 to 1 until the fully-visible point, then falls back to 0
            // at the end of the cycle. These explicit keyframes set the values at both ends, so
            // each repeat starts from invisible.
            0f at 0 with LinearEasing
            1f at cursorAnimationSpec.cursorFullyVisibleTimePoint with LinearEasing
            0f at durationMillis with LinearEasing
        }
    }

    // Infinite animation for Cursor
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(animation = cursorKeyframes),
        label = "cursor alpha",
    )

    // Holds the last non-blank value. When value becomes blank, AnimatedVisibility plays its exit
    // animation while PinCellText still shows the previous symbol.
    val internalValue = remember {
        mutableStateOf(value)
    }

    // This is written during composition and only for non-blank input, so clearing the cell never
    // blanks the text that is animating out.
    if (value.isNotBlank()) {
        internalValue.value = value
    }

    val shape = RoundedCornerShape(6.dp)
    // The brush is built from the current animated width and colours on every recomposition.
    val stroke =
        BorderStroke(
            animatedBorderWidth,
            Brush.horizontalGradient(listOf(animatedBorderColorStart, animatedBorderColorEnd))
        )
    Card(
        modifier = modifier.size(size),
        shape = shape,
        backgroundColor = themedColor(id = R.attr.colorNeutral1AndNeutral950),
        border = stroke,
        elevation = 0.dp
    ) {
        // Visibility uses isNotBlank while the cursor check below uses isEmpty, so a
        // whitespace-only value shows neither the text nor the cursor.
        AnimatedVisibility(
            visible = value.isNotBlank(),
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn() + slideInVertically(animationSpec = spring()),
            exit = fadeOut() + slideOutVertically(animationSpec = spring())
        ) {
            PinCellText(textSize, internalValue)
        }

        // Show the Cursor in case if there is no value
        if (focused && value.isEmpty()) {
            // Equal padding on each side shrinks the box to the cursor size and centres it. With
            // the defaults, (56 − 2) / 2 = 27dp horizontally and (56 − 20) / 2 = 18dp vertically,
            // which leaves a 2 × 20dp bar. Padding cannot be negative, so the cursor must not
            // exceed the cell size.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = (size - cursorDimensions.width) / 2,
                        vertical = (size - cursorDimensions.height) / 2
                    )
                    .background(colorResource(id = R.color.blue500).copy(alpha = alpha))
            )
        }
    }
}

/**
 * The digit a cell shows, centred in it.
 */
@Composable
private fun PinCellText(textSize: TextUnit, value: androidx.compose.runtime.MutableState<String>) {
    // Receives the state holder rather than a String, so value.value is read inside this
    // composable when the text is drawn.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = androidx.compose.ui.Alignment.Center) {
        androidx.compose.material.Text(
            text = value.value,
            fontSize = textSize,
            color = themedColor(id = R.attr.colorNeutral975AndNeutral1),
            fontFamily = com.zensazo.etopaz.common.util.compose.interMedium
        )
    }
}
