/*
 * Draws a loading placeholder of three cards made of grey bars, each painted with a moving
 * diagonal highlight. addShimmerEffect measures its element through onGloballyPositioned and
 * stores the size in state. That width sets the range of an endless linear animation of the
 * gradient's x position. On the first frame the size is zero, so the sweep stays at 0 until
 * measurement causes a recomposition with real bounds.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.themedColor

@Composable
fun OpenBetsShimmer() {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Three identical cards stacked 20dp apart stand in for the list before real content
        // arrives.
        repeat(3) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(themedColor(R.attr.colorNeutral1AndNeutral950), RoundedCornerShape(6.dp))
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Bar widths are fractions of the card's width inside its 8dp padding, and they
                // differ so the bars look like text lines of uneven length.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.3f)
                        .height(18.dp)
                        .addShimmerEffect()
                )
                Box(
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth(0.4f)
                        .addShimmerEffect()
                )

                Box(
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth(0.38f)
                        .addShimmerEffect()
                )

                Box(
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth(0.45f)
                        .addShimmerEffect()
                )

                Box(
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth(0.33f)
                        .addShimmerEffect()
                )
                Box(
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth(0.55f)
                        .addShimmerEffect()
                )

                // A fixed 70dp, taller bar closes each card, unlike the fractional bars above it.
                Box(
                    modifier = Modifier
                        .width(70.dp)
                        .height(24.dp)
                        .addShimmerEffect()
                )
            }
        }
    }
}

/**
 * composed gives each modified element its own remembered size and transition, so every bar
 * animates from its own measured width.
 */
@Composable
fun Modifier.addShimmerEffect(): Modifier =
    composed {
        // Measured size of the element; the gradient sweeps across twice its width on each side.
        var size by remember { mutableStateOf(IntSize.Zero) }
        // The transition is remembered, so it keeps running across recompositions instead of
        // restarting.
        val transition = rememberInfiniteTransition()
        // For a bar 200px wide, the x value runs linearly from -400 to 400 over 800 ms, then jumps
        // back and repeats; a new width changes the range.
        val transitionX by transition.animateFloat(
            initialValue = -2 * size.width.toFloat(),
            targetValue = 2 * size.width.toFloat(),
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 800, easing = LinearEasing)
            )
        )
        // The gradient goes from (x, 0) to (x + width, height), so its lighter middle stop moves
        // diagonally across the bar. Brush.linearGradient clamps by default, so outside that span
        // the edge color fills the bar. onGloballyPositioned comes after background, which lets it
        // report the size used for the next frame's gradient.
        background(
            brush = Brush.linearGradient(
                colors = listOf(
                    themedColor(R.attr.colorNeutral25AndNeutral925),
                    themedColor(R.attr.colorNeutral1Alpha60AndNeutral550),
                    themedColor(R.attr.colorNeutral25AndNeutral925)
                ),
                start = Offset(x = transitionX, y = 0f),
                end = Offset(x = transitionX + size.width, y = size.height.toFloat())
            ), shape = RoundedCornerShape(6.dp)
        )
            .onGloballyPositioned {
                // mutableStateOf compares by equality, so an unchanged size on later layouts does
                // not cause a new recomposition.
                size = it.size
            }
    }
