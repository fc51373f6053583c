/*
 * Draws a full-screen offline notice: a tinted wifi-off icon, a title, a description and a retry
 * button, stacked and centred vertically. The background and title colours switch with the system
 * dark theme, while the description, icon and button keep fixed colours. The button is the only
 * behaviour: it calls the caller-supplied retry callback and then writes a debug log line.
 */
package com.zensazo.etopaz.presentation.offline

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.interRegular
import com.zensazo.etopaz.common.util.compose.interSemiBold

/**
 * Holds no state of its own, so any reconnect logic lives in onRetryButtonClick, which defaults to
 * doing nothing. The caller's modifier is applied before the fill, background and padding added
 * here.
 */
@Composable
fun OfflineScreen(
    modifier: Modifier = Modifier,
    onRetryButtonClick: () -> Unit = {}
) {
    // Follows the system dark setting, not an app-level theme choice.
    val isDarkTheme = isSystemInDarkTheme()

    val backgroundColor =
        if (isDarkTheme) Color(0xFF212121)
        else Color(0xFFF1F1F1)
    val titleColor = if (isDarkTheme) Color.White else Color(0xFF212121)
    // Uses the same grey in both themes.
    val descriptionColor = Color(0xFF6B6B6B)

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
            .padding(horizontal = 58.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_wifi_off),
            contentDescription = "Offline",
            modifier = Modifier
                .size(64.dp),
            tint = Color(0xFFE50D2E)
        )

        Spacer(modifier = Modifier.height(36.dp))

        Text(
            text = stringResource(id = R.string.text_connect_to_the_internet),
            fontFamily = interSemiBold,
            fontSize = 20.sp,
            color = titleColor,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(id = R.string.text_check_your_connection),
            fontFamily = interRegular,
            fontSize = 14.sp,
            color = descriptionColor,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(24.dp))

        Button(
            onClick = remember(onRetryButtonClick) {
                {
                    onRetryButtonClick()
                    Log.d("OfflineScreen", "Retry button clicked")
                }
            },
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFE50D2E),
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(horizontal = 34.dp, vertical = 12.dp)
        ) {
            // No colour is set here, so the text takes the button's white content colour.
            Text(
                text = stringResource(id = R.string.action_tap_to_retry),
                fontFamily = interMedium,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
