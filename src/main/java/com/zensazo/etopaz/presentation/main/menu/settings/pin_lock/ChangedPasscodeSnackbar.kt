/*
 * Draws a fixed, stateless banner: a white check icon and the passcode-changed text side by side
 * on a green rounded background, centred vertically. It takes no parameters, so its text and
 * colours come only from app resources.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interMedium

/**
 * The success note the edit-passcode screen fades in after a new passcode was saved; the caller
 * shows and hides it.
 */
@Composable
fun ChangedPasscodeSnackbar() {
    // The modifier order matters. The first 16dp horizontal padding is applied before clip and
    // background, so it leaves a margin outside the green box. The later padding insets the icon
    // and text inside the box. heightIn keeps the row at least 40dp but lets it grow if the text
    // wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 40.dp)
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(colorResource(R.color.green500))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null contentDescription makes accessibility services skip the icon and read only the
        // text beside it.
        Icon(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = null,
            tint = Color.White
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Only the text carries the message, in white 14sp Inter Medium.
        Text(
            text = stringResource(R.string.text_passcode_changed),
            color = Color.White,
            fontSize = 14.sp,
            fontFamily = interMedium
        )
    }
}
