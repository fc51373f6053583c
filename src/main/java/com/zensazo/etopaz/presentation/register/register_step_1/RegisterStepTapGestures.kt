/*
 * Suspending pointer-input helpers, each waiting in detectTapGestures while its pointerInput block
 * is active.
 */
package com.zensazo.etopaz.presentation.register.register_step_1

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Only taps are handled: each one clears focus through the given FocusManager.
 */
internal suspend fun PointerInputScope.clearFocusOnTap(focusManager: FocusManager) {
    detectTapGestures(
        onTap = {
            focusManager.clearFocus()
        }
    )
}

// Long presses are handled with a no-op
internal suspend fun PointerInputScope.absorbLongPress() {
    detectTapGestures(
        onLongPress = { },
    )
}
