/*
 * Paints a looping diagonal highlight sweep as the background of the modified element. The
 * element's laid-out size is kept in remembered state, and an infinite transition slides the
 * gradient across that width once per second.
 */
package com.zensazo.etopaz.presentation.betslip.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.themedColor

@Composable
fun Modifier.addShimmerEffect() = composed {
    // Starts at zero, so the animation runs from 0 to 0 until the first layout stores the real
    // size and the values are recomposed.
    var size by remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition()
    // For a 100 px wide element, the start x runs linearly from -200 to 200 over 1000 ms, then
    // restarts.
    val transitionX by transition.animateFloat(
        initialValue = -2 * size.width.toFloat(),
        targetValue = 2 * size.width.toFloat(),
        animationSpec = infiniteRepeatable(animation = tween(1000, easing = LinearEasing))
    )
    // The gradient spans one width and the full height, and its matching edge colours let the band
    // fade in and out.
    background(
        brush = Brush.linearGradient(
            colors = listOf(
                themedColor(R.attr.colorNeutral25AndNeutral925),
                themedColor(R.attr.colorNeutral1Alpha60AndNeutral550),
                themedColor(R.attr.colorNeutral25AndNeutral925)
            ),
            start = Offset(transitionX, 0f),
            end = Offset(transitionX + size.width, size.height.toFloat())
        )
    ).onGloballyPositioned { size = it.size }
}
