package com.zensazo.etopaz.common.util.animations

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/**
 * Blinks the view while a goal is fresh: it fades out and back in until cancelled.
 */
fun View.goalAnimation() {
    if (animation?.hasStarted() == true && animation?.hasEnded() == false) return
    startAnimation(AlphaAnimation(1f, 0.2f).apply {
        duration = 500
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    })
}

/** Stops the goal blink and leaves the view fully shown. */
fun View.cancelGoalAnimation() {
    clearAnimation()
    alpha = 1f
}
