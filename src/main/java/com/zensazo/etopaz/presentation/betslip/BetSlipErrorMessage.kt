/*
 * Draws a full-width error banner with rounded corners, a white icon and white text, and shows a
 * placeholder text when no error string is given. BetSlipPageError wraps it with 8dp of top
 * padding so that several page warnings stack with gaps between them.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interMedium

/*
    This composable would be shown for showing different types of error messages, except than io messages.
    Which should be implement by snackbar.
 */

@Composable
fun BetSlipErrorMessage(
    modifier: Modifier = Modifier,
    error: String? = null
) {
    // The caller's modifier comes first so it applies outside the banner. Clipping before the
    // background keeps the fill inside the rounded corners, and padding last keeps the icon and
    // text inset within the colored area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(Color(0xFFE50D2E))
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_error),
            contentDescription = "Error Icon",
            modifier = Modifier.size(24.dp),
            tint = Color.White,
        )

        // A null error shows the literal "Error message" instead of empty text.
        Text(
            text = error ?: "Error message",
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = interMedium,
        )
    }
}

/** One warning row of a slip page, 8dp below the row above it. */
@Composable
internal fun BetSlipPageError(message: String) {
    // The message parameter is non-null here, so the placeholder text never appears through this
    // wrapper.
    BetSlipErrorMessage(modifier = Modifier.padding(top = 8.dp), error = message)
}
