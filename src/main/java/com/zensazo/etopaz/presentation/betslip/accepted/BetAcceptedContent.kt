/*
 * Builds the confirmation screen shown after a bet is accepted, as one full-screen column on a
 * themed background. A header and the bet details sit near the top, and a clickable chat banner
 * plus the action buttons sit at the bottom. The screen holds no state of its own. Every user
 * action goes straight to one of the four callbacks passed in by the caller.
 */
package com.zensazo.etopaz.presentation.betslip.accepted

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.presentation.betslip.accepted.components.BetAcceptedActions
import com.zensazo.etopaz.presentation.betslip.accepted.components.BetAcceptedHeader
import com.zensazo.etopaz.presentation.betslip.accepted.components.BetDetailsText

/**
 * Renders the details from betDetailData. Each lambda runs only when its control is tapped.
 * openSoobet fires from the banner, and the other three are handed on to BetAcceptedActions.
 */
@Composable
fun BetAcceptedContent(
    modifier: Modifier = Modifier,
    betDetailData: BetDetailData,
    onViewTicketsClicked: ()->Unit,
    onCopyTicketClicked : ()->Unit,
    onClearClicked : ()->Unit,
    openSoobet : ()-> Unit
){
    // The weighted spacer below takes all leftover height, so Arrangement.Center has no free space
    // left to distribute. The layout therefore comes from the fixed spacers and that weight.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(themedColor(R.attr.colorNeutral25AndNeutral975)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // This fixed 60dp gap keeps the header clear of the top edge, because the weighted spacer
        // would otherwise push the header to the very top.
        Spacer(modifier = Modifier.height(60.dp))
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            BetAcceptedHeader()
            BetDetailsText(data = betDetailData)
        }
        // Absorbs the free vertical space, which pins the banner and actions to the bottom, 20dp
        // above the edge, however tall the details text is.
        Spacer(modifier = Modifier.weight(1f))
        Column(horizontalAlignment = Alignment.Start) {
            // The modifier order matters here. Padding comes before clip and clickable, so the
            // 12dp bottom gap is outside both the rounded clip and the touch target. Clip comes
            // before clickable, so the ripple stays inside the 8dp corners.
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { openSoobet() },
                contentAlignment = Alignment.Center
            ) {
                // The cropped 44dp image is drawn first as the banner's backdrop. The Box is as
                // tall as its taller child, either this image or the overlaid column.
                Image(painter = painterResource(id = R.drawable.chat_background), contentDescription = null, modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp), contentScale = ContentScale.Crop)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 9dp vertical padding on each side adds 18dp to the row's height, on top
                    // of the tallest item in the row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 9.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Color.Unspecified turns off the default tint, so the drawable is drawn
                        // in its own colours.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_soobet_chat),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringResource(R.string.join_soobet),
                            modifier = Modifier,
                            color = Color.White,
                            fontSize = 16.sp,
                            fontStyle = FontStyle.Italic,
                            fontWeight = FontWeight.W700
                        )
                        // Pushes the pill after it to the row's end edge, whatever the width of
                        // the join text.
                        Spacer(modifier = Modifier.weight(1f))
                        // A black fill at 30% alpha, clipped to a circle, shows the banner image
                        // through it as a dimmed pill.
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(Color.Black.copy(alpha = 0.3f)),
                            contentAlignment = Alignment.Center
                        ) {
                            Row(
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // An 8dp dot with a fixed colour. It is clipped to a circle before
                                // its background is painted, so it draws as a round dot.
                                Box(
                                    modifier = Modifier
                                        .clip(CircleShape)
                                        .background(Color(0xFF53A837))
                                        .size(8.dp),
                                )
                                Spacer(modifier = Modifier.width(6.dp))
                                // The count comes from a string resource, so the text is fixed per
                                // locale and not computed at runtime.
                                Text(text = stringResource(id = R.string.soobet_live_count), modifier = Modifier, fontSize = 10.sp, color = Color.White, fontWeight = FontWeight.W500)

                            }
                        }
                    }
                }
            }
            // The callbacks are passed by position, so swapping their order here would wire
            // buttons to the wrong actions.
            BetAcceptedActions(onViewTicketsClicked,onCopyTicketClicked,onClearClicked)
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}
