/*
 * Shows a rounded banner, an icon beside white text, while the given connection status is anything
 * but InternetIsAvaiable. No visibility state is kept here: the caller supplies the status, and
 * AnimatedVisibility turns each change into a slide-and-fade in or out.
 */
package com.zensazo.etopaz.presentation.common.compose.snackbar

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.utility.connection.ConnectionObserver

/**
 * The icon defaults to the info stroke drawable, and the text is shown exactly as passed.
 */
@Composable
fun ConnectionNotifier(
    status: ConnectionObserver.Status,
    @DrawableRes icon: Int = R.drawable.ic_info_stroke,
    text: String
) {
    // The offset lambdas return the banner's full height, so a 40 dp banner starts 40 dp below its
    // resting place and leaves the same way.
    AnimatedVisibility(
        visible = status != ConnectionObserver.Status.InternetIsAvaiable,
        enter = slideInVertically(initialOffsetY = { it }) + fadeIn(initialAlpha = 0f),
        exit = slideOutVertically(targetOffsetY = { it }) + fadeOut(targetAlpha = 0f)
    ) {
        // The Row's own Center alignment overrides the Box's TopStart, which centres the banner in
        // the space it is given.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Modifier order matters: the first 16 dp padding lies outside the clip and
            // background, insetting the coloured shape, while the 12 dp padding after the
            // background spaces the content inside it.
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .heightIn(min = 40.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(6.dp))
                    .background(themedColor(R.attr.colorNeutral400AndNeutral800))
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // CenterVertically overrides the row's Top alignment for the icon, as it does for
                // the text.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = "Icon",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = Color.White
                )
                Spacer(modifier = Modifier.width(12.dp))
                // fillMaxWidth takes only the width left after the icon and spacer, so long text
                // wraps within the banner.
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.inter_medium))
                )
            }
        }
    }
}
