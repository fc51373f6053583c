/*
 * Draws a preview card for the latest message: a round avatar, the author's name and the message
 * text on a rounded neutral background. The class holds one nullable message and exposes a
 * composable extension on AnimatedVisibilityScope, so callers must invoke it from inside an
 * animated-visibility content block, though the body never uses that scope. A null message still
 * draws the card, with no avatar and two empty text lines.
 */
package com.zensazo.etopaz.presentation.main.more_market

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.zensazo.etopaz.common.util.compose.blue300
import com.zensazo.etopaz.common.util.compose.semibold12
import com.zensazo.etopaz.common.util.compose.medium12
import com.zensazo.etopaz.common.util.compose.neutral1
import com.zensazo.etopaz.common.util.compose.neutral999
import com.zensazo.etopaz.common.util.network.WatchersLastMessageData

/**
 * The message is a constructor value, so showing a different message needs a new instance.
 */
class LastMessageCard(private val lastMessage: WatchersLastMessageData?) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The clip after the rounded background keeps child content inside the same 8dp corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = neutral1, shape = RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The avatar is drawn only when both the message and its avatar are non-null; the
                // avatar value becomes the request data, and the SVG decoder factory allows vector
                // images to load as well as bitmaps.
                lastMessage?.avatar?.let {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(it)
                            .decoderFactory(SvgDecoder.Factory())
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .size(37.dp)
                            .clip(CircleShape)
                    )
                }
                // This spacer sits outside the avatar block, so the 8dp gap stays at the row start
                // even when no avatar is shown.
                Spacer(modifier = Modifier.width(8.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null message or author gives an empty string here rather than skipping the
                    // line.
                    Text(
                        text = lastMessage?.author.orEmpty(),
                        color = blue300,
                        style = semibold12
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    // The message text is limited to one line and cut off beyond it, while the
                    // author line above has no limit.
                    Text(
                        text = lastMessage?.newMessage.orEmpty(),
                        color = neutral999,
                        style = medium12,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
