/*
 * Renders a splash-screen hint sentence with a blue, underlined URL in its middle, and opens that
 * URL through the platform URI handler when the text is tapped. The stored lambda builds the
 * annotated string and lays it out as a padded, rounded, ripple-clickable Text. ProblemLink is the
 * composable entry point that simply invokes it.
 */
package com.zensazo.etopaz.presentation.splash

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.regular14
import com.zensazo.etopaz.common.util.compose.themedColor

/**
 * Centered hint text with a clickable link to the website where the app can be downloaded.
 */
internal val lambda1: @Composable () -> Unit = {
    val uriHandler = LocalUriHandler.current
    val url = "https://www.download-portal.example/mobile-app"
    val text = buildAnnotatedString {
        append("Əgər hər hansısa problem yaranarsa, tətbiqi ")
        // The annotation tagged URL covers only the link text, from here up to the matching pop()
        // below.
        pushStringAnnotation(tag = "URL", annotation = url)
        // The span style applies only to the appended URL, so the surrounding sentence keeps the
        // themed neutral color set on the Text.
        withStyle(style = SpanStyle(
            color = Color(0xFF1E88E5),
            textDecoration = TextDecoration.Underline
        )) {
            append(url)
        }
        // pop() closes the URL annotation so the trailing sentence falls outside it; withStyle
        // already closed its own style span.
        pop()
        append(" saytından yükləyə bilərsiniz.")
    }

    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .clip(RoundedCornerShape(8.dp)).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { uriHandler.openUri(url) }
            )
            .padding(vertical = 6.dp),
        style = regular14.copy(
            color = themedColor(
                R.attr.colorNeutral600AndNeutral400
            ), textAlign = TextAlign.Center
        )
    )
}

/**
 * Named wrapper that adds no state or modifiers of its own.
 */
@Composable
internal fun ProblemLink() {
    lambda1()
}
