package com.zensazo.etopaz.common.extension

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView

fun Animation.addListener(
    onStart: () -> Unit,
    onEnd: () -> Unit,
    onRepeat: () -> Unit
) {
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            onStart()
        }

        override fun onAnimationEnd(animation: Animation?) {
            onEnd()
        }

        override fun onAnimationRepeat(animation: Animation?) {
            onRepeat()
        }

    })
}
/**
 * onStart and onRepeat receive this view, while onEnd takes no argument and comes last, so a
 * trailing lambda runs when the fade ends. Duration defaults to one second.
 */
fun View.fadeAnimation(
    from: Float,
    to: Float,
    duration : Long = 1000L,
    onStart:(View)-> Unit = {},
    onRepeat:(View)-> Unit = {},
    onEnd:() -> Unit = {}
){
    AlphaAnimation(from,to).apply {
        this.duration = duration
        addListener({onStart(this@fadeAnimation)},{onEnd()},{onRepeat(this@fadeAnimation)})
    }.also {
        startAnimation(it)
    }
}

/**
 * Toggles between 0 and 180 degrees over 350 ms. Any rotation other than exactly 0 animates back
 * to 0.
 */
fun ImageView.flipImageView() {
    val currentRotation: Float = this.rotation
    ObjectAnimator.ofFloat(
        this, "rotation", currentRotation,
        if (currentRotation == 0f) 180f else 0f
    ).apply { duration = 350 }.start()
}
