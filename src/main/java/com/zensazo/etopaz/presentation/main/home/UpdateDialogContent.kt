/*
 * Shows a blocking "new version available" prompt as a Compose dialog. The dialog cannot be closed
 * by back press or by tapping outside, so the user leaves it only through its two buttons, which
 * call onUpdateClick and onMaybeLaterClick. Inside, a rounded card starts 50dp below the top of
 * its container and holds a title, a message and both buttons. A rocket image is placed over the
 * card's upper edge.
 */
package com.zensazo.etopaz.presentation.main.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interFontFamily
import com.zensazo.etopaz.common.util.compose.neutral1
import com.zensazo.etopaz.common.util.compose.red600
import com.zensazo.etopaz.common.util.compose.regular14
import com.zensazo.etopaz.common.util.compose.semibold16
import com.zensazo.etopaz.common.util.compose.themedColor

/**
 * The composable keeps no visibility state of its own. The dialog stays on screen for as long as
 * the caller keeps this function in composition, so hiding it after either button is the caller's
 * job.
 */
@Composable
fun UpdateDialogContent(
    onUpdateClick: () -> Unit,
    onMaybeLaterClick: () -> Unit,
    onDismiss: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
    ) {
        // This box has no background or content. It only fills the outer box that centres the
        // dialog.
        Box(
            modifier = Modifier
                .fillMaxSize()
        )

        // The empty onDismissRequest and both dismiss flags set to false make back presses and
        // outside taps do nothing. Only the button callbacks can lead the caller to remove the
        // dialog.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            // This box stacks the card and the rocket image. The image is aligned to TopCenter at
            // offset 0, while the card begins 50dp lower, so the image straddles the card's top
            // edge.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {

                // Modifier order matters here. The first 50dp top padding sits outside the
                // background, so the coloured card begins 50dp down. The trailing 16dp padding
                // sits inside the background and insets the column from the card's edges.
                Box(
                    modifier = Modifier
                        .padding(top = 50.dp)
                        .fillMaxWidth()
                        .background(
                            themedColor(R.attr.colorNeutral1AndNeutral975),
                            shape = RoundedCornerShape(10.dp)
                        )
                        .padding(16.dp),
                    contentAlignment = Alignment.TopStart

                ) {
                    // The 80dp top padding reserves space in the card for the part of the image
                    // that overlaps it. Together with the card offsets, the title starts 50 + 16 +
                    // 80 = 146dp below the top of the stacking box.
                    Column(
                        modifier = Modifier
                            .padding(top = 80.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(id = R.string.text_new_version_available_update),
                            textAlign = TextAlign.Center,
                            style = semibold16.copy(
                                color = themedColor(R.attr.colorNeutral975AndNeutral1)
                            )
                        )

                        Text(
                            text = stringResource(id = R.string.text_update_now),
                            textAlign = TextAlign.Center,
                            style = regular14.copy(
                                color = themedColor(R.attr.colorNeutral925AndNeutral100)
                            )
                        )

                        // A zero-height spacer still counts as an item under spacedBy(8.dp). It
                        // therefore adds one more 8dp gap, giving 16dp between the message and the
                        // first button.
                        Spacer(modifier = Modifier.height(0.dp))

                        // The primary button is a clickable box rather than a Material Button. The
                        // clip uses the same 4dp shape as the background, which keeps the click
                        // ripple inside the rounded corners.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(36.dp)
                                .background(red600, RoundedCornerShape(4.dp))
                                .clip(RoundedCornerShape(4.dp))
                                .clickable {
                                    onUpdateClick()
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(id = R.string.action_update_now),
                                style = TextStyle(
                                    color = neutral1,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = interFontFamily
                                )
                            )
                        }

                        // The secondary button has the same size and shape as the primary one. It
                        // uses a red fill at 20% alpha with red text, so it reads as the lighter
                        // choice.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(36.dp)
                                .background(
                                    red600.copy(alpha = 0.2f),
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .clip(RoundedCornerShape(4.dp))
                                .clickable {
                                    onMaybeLaterClick()
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(id = R.string.maybe_later),
                                style = TextStyle(
                                    color = red600,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = interFontFamily
                                )
                            )
                        }

                    }

                }

                // The image is declared after the card, so it is drawn on top of the card where
                // the two overlap.
                Image(
                    painter = painterResource(id = R.drawable.ic_rocket),
                    contentDescription = "Update",
                    modifier = Modifier.align(Alignment.TopCenter)
                )

            }
        }
    }
}
