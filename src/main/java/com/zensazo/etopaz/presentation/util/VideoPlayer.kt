package com.zensazo.etopaz.presentation.util

import android.widget.VideoView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** Plays the stream at [url] inline, starting as soon as it is ready. */
@Composable
fun VideoPlayer(url: String, modifier: Modifier = Modifier) {
    key(url) {
        AndroidView(
            factory = { context ->
                VideoView(context).apply {
                    setOnPreparedListener { it.start() }
                    setVideoPath(url)
                }
            },
            modifier = modifier
        )
    }
}
