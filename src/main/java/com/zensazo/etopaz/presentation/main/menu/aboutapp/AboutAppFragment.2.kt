/*
 * Builds an about-the-app screen from three composables: a scaffold with a back-arrow top bar, a
 * list with one row per AboutAppItems entry, and a bottom sheet holding a QR image and a close
 * button. The only shared state is isBottomSheetVisible, held in AboutAppScreen. AboutAppItem sets
 * it true through its onShowBottomSheet callback, and ShareAppBottomSheet clears it through
 * onDismiss. The row whose entry name is SHARE_APP skips the sheet and shares a link through the
 * system instead.
 */
package com.zensazo.etopaz.presentation.main.menu.aboutapp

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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.shareLink
import com.zensazo.etopaz.common.util.compose.medium16
import com.zensazo.etopaz.common.util.compose.medium18
import com.zensazo.etopaz.common.util.compose.semibold20
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.presentation.common.bottom_sheet.specifiers_bottom_sheet.MaterialButton

/**
 * The caller's modifier is applied to both the top-bar Box and the content Box. Back navigation is
 * delegated entirely to popBackStack.
 */
@Composable
fun AboutAppScreen(modifier: Modifier = Modifier, popBackStack : () -> Unit) {
    Scaffold(
        topBar = {
            Box(
                modifier.statusBarsPadding()
                    .background(themedColor(id = R.attr.colorNeutral25AndNeutral975))
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 10.dp)
            ) {
                // The arrow has no content description, and its click area is only the padded
                // icon, not the whole bar.
                Icon(
                    painter = painterResource(id = R.drawable.ic_big_arrow_left),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .clickable {
                            popBackStack()
                        },
                    tint = themedColor(id = R.attr.colorNeutral975AndNeutral1)
                )

                // Aligning to Center inside the full-width Box centres the title on the screen,
                // independent of the arrow's width.
                Text(
                    text = stringResource(id = R.string.text_about_the_app),
                    modifier = Modifier.align(Alignment.Center),
                    color = themedColor(id = R.attr.colorNeutral975AndNeutral1),
                    style = medium18
                )
            }
        }
    ) { paddingValues ->
        var isBottomSheetVisible by remember { mutableStateOf(false) }
        // isBottomSheetVisible, declared just above, is remembered inside the scaffold content, so
        // it resets to false when this content leaves composition. The paddingValues padding keeps
        // the list below the top bar.
        Box(
            modifier = modifier
                .background(color = themedColor(id = R.attr.colorNeutral50AndNeutral999))
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // This card rounds only its top corners and fills the remaining space. The 8dp top
            // padding shows the outer background above it as a gap.
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .background(
                        color = themedColor(R.attr.colorNeutral25AndNeutral975),
                        shape = RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp)
                    )
                    .fillMaxSize()
            ) {
                // Opening the sheet is just flipping the flag. The list never holds the sheet
                // itself.
                AboutAppItem(
                    onShowBottomSheet = {
                        isBottomSheetVisible = true
                    }
                )
            }
            // The sheet is composed only while the flag is true. Its onDismiss clears the flag,
            // which removes the sheet from composition; if the flag were left set, the sheet would
            // stay composed after a dismiss request.
            if (isBottomSheetVisible) {
                ShareAppBottomSheet {
                    isBottomSheetVisible = false
                }
            }
        }
    }
}


@Composable
fun AboutAppItem(
    modifier: Modifier = Modifier,
    onShowBottomSheet: () -> Unit
) {
    // The context is read during composition because LocalContext cannot be read inside the
    // non-composable click lambda that calls shareLink.
    val context = LocalContext.current

    Column(
        modifier = modifier.padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // One row is drawn per enum entry, in declaration order. Each entry supplies its own icon
        // and title resources.
        AboutAppItems.values().forEach {
            // Modifier order matters here: background and clip come before clickable so the ripple
            // stays inside the rounded shape. The padding after clickable makes the padded area
            // part of the touch target.
            Row(modifier = Modifier
                .padding(horizontal = 12.dp)
                .background(
                    themedColor(R.attr.colorNeutral1AndNeutral950),
                    RoundedCornerShape(6.dp)
                )
                .clip(RoundedCornerShape(6.dp))
                .clickable {
                    // The match is on the entry's name string, so renaming that entry silently
                    // routes it to the bottom sheet instead.
                    if (it.name == "SHARE_APP") {
                        context.shareLink(
                            "https://applink.example/app",
                        )
                    } else {
                        onShowBottomSheet()
                    }
                }
                .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Color.Unspecified leaves the drawable's own colours untinted.
                Icon(
                    painter = painterResource(id = it.icon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )

                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    text = stringResource(id = it.title),
                    color = themedColor(id = R.attr.colorNeutral975AndNeutral1),
                    style = medium16
                )
                // The weighted spacer takes all leftover width, pushing the trailing arrow to the
                // row's end.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    tint = themedColor(id = R.attr.colorNeutral600AndNeutral400)
                )
            }
        }
    }
}

@Composable
fun ShareAppBottomSheet(onDismiss: () -> Unit) {
    // Passing true skips the partially expanded state, so the sheet opens fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(true)
    // Swiping the sheet down or tapping the scrim calls onDismiss, the same callback the close
    // button uses.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = bottomSheetState,
        containerColor = themedColor(R.attr.colorNeutral25AndNeutral975)
    ) {
        Column(modifier = Modifier.padding(horizontal = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The full-width Box lets the title centre itself across the whole sheet width.
            Box(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = stringResource(id = R.string.text_share_the_app),
                    color = themedColor(id = R.attr.colorNeutral975AndNeutral1),
                    style = semibold20,
                    modifier = Modifier.align(Alignment.Center)
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = stringResource(id = R.string.text_scan_the_qr),
                color = themedColor(id = R.attr.colorNeutral600AndNeutral400),
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                style = medium16
            )

            Spacer(modifier = Modifier.height(32.dp))

            // The QR drawable is shown at a fixed 150dp square, whatever its source size.
            Image(
                painter = painterResource(id = R.drawable.app_qr),
                contentDescription = null,
                modifier = Modifier.size(150.dp)
            )

            Spacer(modifier = Modifier.height(24.dp))

            // FillWidth scales the logo to the 124dp width. Any height beyond 26dp is cropped by
            // the bounds.
            Image(
                painter = painterResource(id = R.drawable.img_e_topaz),
                contentDescription = null,
                modifier = Modifier
                    .height(26.dp)
                    .width(124.dp),
                contentScale = ContentScale.FillWidth
            )

            Spacer(modifier = Modifier.height(32.dp))

            // The close button calls onDismiss directly, so the parent drops the sheet from
            // composition without the sheet's own hide animation.
            MaterialButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.text_close), onClick = onDismiss)

            Spacer(modifier = Modifier.height(32.dp))
        }

    }
}
