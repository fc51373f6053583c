/*
 * Renders a rounded card that previews a last message: an optional circular avatar, then the
 * author's name above a single line of message text. The class is itself a composable function
 * that takes an AnimatedVisibilityScope, so it can be passed wherever such content lambdas are
 * expected, and it never reads that scope. When the message is null, the card still draws, with no
 * avatar and empty texts.
 */
package com.zensazo.etopaz.presentation.main.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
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
import com.zensazo.etopaz.common.util.compose.medium12
import com.zensazo.etopaz.common.util.compose.neutral1
import com.zensazo.etopaz.common.util.compose.neutral999
import com.zensazo.etopaz.common.util.compose.semibold12
import com.zensazo.etopaz.common.util.network.WatchersLastMessageData

class LastMessageContent(private val lastMessage: WatchersLastMessageData?) :
    @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The background is painted with the same 8 dp rounded shape that the clip uses, so the
        // fill and any clipped content share the same corners.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = neutral1,
                    shape = RoundedCornerShape(8.dp)
                )
                .clip(
                    shape = RoundedCornerShape(8.dp)
                )
        )
        {
            Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The avatar is requested only when both the message and its avatar are non-null;
                // otherwise the row starts directly with the spacer.
                lastMessage?.avatar?.let {
                    val context = LocalContext.current
                    // The SVG decoder factory lets vector avatars decode as well, and the result
                    // is cropped to a 37 dp circle.
                    AsyncImage(
                        model = ImageRequest.Builder(context).data(it)
                            .decoderFactory(SvgDecoder.Factory())
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .size(37.dp)
                            .clip(CircleShape),
                    )
                }
                // The spacer stays even without an avatar, so the texts then sit 8 dp further in
                // than the row padding.
                Spacer(Modifier.width(8.dp))
                Column {
                    Text(
                        text = lastMessage?.author ?: "",
                        style = semibold12,
                        color = blue300,
                    )
                    Spacer(Modifier.height(2.dp))
                    // With maxLines set to 1, a long message cannot make the card taller.
                    Text(
                        text = lastMessage?.newMessage ?: "",
                        style = medium12,
                        color = neutral999,
                        maxLines = 1,
                    )
                }
            }

        }
    }
}
