/*
 * Draws an 80 dp white dashed ring that spins forever, for use as a loading indicator. An infinite
 * transition produces an angle that the Canvas applies through Modifier.rotate, so only the
 * rotation changes and the drawing itself stays fixed.
 */
package com.zensazo.etopaz.presentation.betslip.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

@Composable
fun RotatingDashedCircle() {
    val infiniteTransition = rememberInfiniteTransition()

    // The angle climbs linearly from 0 to 360 over 2000 ms, which is 180 degrees per second, and
    // then restarts. Because 360 and 0 degrees look the same, the jump back is not visible.
    val angle by infiniteTransition.animateFloat(

        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // The rotation runs as a modifier around the canvas. The arc always starts at 0 degrees, and
    // the whole dash pattern turns with the rotation.
    Canvas(
        modifier = Modifier
            .size(80.dp)
            .rotate(angle),
        onDraw = {
            drawArc(
                color = Color.White,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                style = Stroke(
                    width = 4.dp.toPx(),
                    cap = StrokeCap.Round,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(20f, 16f))
                ),
            )
        }
    )
}
