/*
 * Renders a red button with rounded corners that shows either its label or a spinner. It folds the
 * loading and enabled flags into one ButtonState. It passes that state, fixed colors and three
 * composable slots to ButtonWithLoading, along with the caller's click handler unchanged. The
 * enabled and disabled slots differ only in text alpha.
 */
package com.zensazo.etopaz.presentation.common.compose.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.common.util.compose.interFontFamily
import com.zensazo.etopaz.common.util.compose.neutral1
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.common.util.compose.roundedCorner6
import com.zensazo.etopaz.presentation.common.compose.ButtonState
import com.zensazo.etopaz.presentation.common.compose.ButtonStateData
import com.zensazo.etopaz.presentation.common.compose.ButtonWithLoading

/**
 * The caller owns both flags and this composable keeps no state of its own, so every recomposition
 * rebuilds the state from the values passed in.
 */
@Composable
fun ButtonWithProgressBar(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    isLoading: Boolean,
    isEnabled: Boolean,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) {
    // Branch order sets precedence: loading beats the enabled flag, so isLoading = true with
    // isEnabled = false still yields LOADING, not DISABLED.
    val buttonState = when {
        isLoading -> ButtonState.LOADING
        // Reached only when not loading; isEnabled = true gives ENABLED, and false falls through
        // to DISABLED.
        isEnabled -> ButtonState.ENABLED
        else -> ButtonState.DISABLED
    }
    // The disabled background is red500 at alpha 0.5, matching the half-alpha neutral1 text in the
    // disabled slot.
    ButtonWithLoading(
        modifier = modifier,
        shape = roundedCorner6,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = red500,
            disabledBackgroundColor = red500.copy(alpha = 0.5f)
        ),
        currentButtonState = buttonState,
        buttonStates = ButtonStateData(
            enabledState = {
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(vertical = 2.dp),
                    color = neutral1,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = interFontFamily,
                    letterSpacing = 0.sp,
                )
            },
            loadingState = {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = neutral1,
                    strokeWidth = 2.dp
                )
            },
            disabledState = {
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(vertical = 2.dp),
                    color = neutral1.copy(alpha = 0.5f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = interFontFamily,
                    letterSpacing = 0.sp,
                )
            }
        ),
        onClick = onClick
    )
}
