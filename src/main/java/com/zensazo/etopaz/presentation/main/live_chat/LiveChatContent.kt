/*
 * Shows a full-screen introduction to the support chat: a themed background image, a close icon at
 * the top right, a logo, a chat icon, a title and description, and a start button pinned to the
 * bottom. The screen holds no state of its own. Both actions go to the caller through the onStart
 * and onDismiss lambdas, so navigation and chat startup live outside this composable.
 */
package com.zensazo.etopaz.presentation.main.live_chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interBold
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.compose.themedPainterResource

@Composable
fun LiveChatScreen(
    modifier: Modifier = Modifier,
    onStart: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The caller's modifier gets system bar insets added for the Scaffold. The Scaffold's own
    // padding values are then applied to the inner Box, so the content avoids both the system bars
    // and any Scaffold slots.
    Scaffold(modifier = modifier.systemBarsPadding()) { paddingValues ->
        Box(modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()) {
            // A Box draws its children in order, so this background box comes first and sits
            // underneath the Column declared after it.
            Box(modifier = modifier.fillMaxSize()) {
                // The painter is resolved from a theme attribute, so light and dark themes can
                // supply different backgrounds. Crop scales the image to cover its bounds without
                // distortion and trims whatever overflows.
                Image(
                    painter = themedPainterResource(attr = R.attr.backgroundSplash),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
            }
            // Because this Column fills the whole Box, the weighted spacer further down has a
            // known height to divide.
            Column(modifier = Modifier.fillMaxSize()) {
                // With End arrangement, the single close icon sits at the right edge, 20dp in and
                // 16dp from the top.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, end = 20.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.End
                ) {
                    // The close icon is a plain Icon made clickable, not an IconButton. Its touch
                    // target is therefore only its 24dp size.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable(
                                interactionSource = remember {
                                    // The interaction source is remembered so the same instance
                                    // survives recomposition. Together with a null indication,
                                    // tapping shows no ripple.
                                    MutableInteractionSource()
                                },
                                indication = null
                            ) {
                                onDismiss()
                            },
                        tint = themedColor(id = R.attr.colorNeutral975AndNeutral1)
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 26.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The logo is forced to 114 by 24 dp with Crop, so a drawable of another
                    // aspect ratio is trimmed rather than letterboxed.
                    Image(
                        painter = painterResource(id = R.drawable.img_e_topaz),
                        contentDescription = null,
                        modifier = Modifier
                            .height(24.dp)
                            .width(114.dp),
                        contentScale = ContentScale.Crop
                    )

                    // Color.Unspecified disables tinting, so the drawable keeps its own colors.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_live_chat),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 96.dp),
                        tint = Color.Unspecified
                    )

                    Text(
                        text = stringResource(id = R.string.support_chat),
                        modifier = Modifier.padding(top = 32.dp),
                        color = themedColor(id = R.attr.colorNeutral975AndNeutral1),
                        fontSize = 24.sp,
                        fontFamily = interBold
                    )

                    // Centered alignment matters here because the description can wrap across
                    // several lines inside the 26dp horizontal padding.
                    Text(
                        text = stringResource(id = R.string.support_chat_description),
                        modifier = Modifier.padding(top = 12.dp),
                        color = themedColor(id = R.attr.colorNeutral600AndNeutral400),
                        fontSize = 16.sp,
                        fontFamily = interMedium,
                        textAlign = TextAlign.Center
                    )
                }
                // The weight(1f) spacer takes all height left over by the rows above. This pushes
                // the button to the bottom whatever the screen size is.
                Spacer(modifier = Modifier.weight(1f))

                // The button's container color is the fixed red500 rather than a themed attribute,
                // so it is the same in every theme. Only the 16dp outer padding separates it from
                // the screen edges.
                Button(
                    onClick = { onStart() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    shape = RoundedCornerShape(6.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = red500),
                    contentPadding = PaddingValues(horizontal = 0.dp, vertical = 12.dp)
                ) {
                    Text(text = stringResource(id = R.string.start))
                }
            }
        }
    }
}
