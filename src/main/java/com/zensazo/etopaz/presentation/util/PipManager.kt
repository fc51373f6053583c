/*
 * Holds app-wide player state as read-only StateFlows, and only the methods of this object can
 * change it. Opening PiP or fullscreen stores the stream URL before raising the flag. Closing only
 * lowers the flag and keeps the URL. A forced close raises a signal that stays true until
 * consumeForceClose resets it, so a collector should consume it after reacting.
 */
package com.zensazo.etopaz.presentation.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object PipManager {

    private val _isPipActive = MutableStateFlow(false)
    val isPipActive: StateFlow<Boolean> = _isPipActive.asStateFlow()

    private val _isFullscreenActive = MutableStateFlow(false)
    val isFullscreenActive: StateFlow<Boolean> = _isFullscreenActive.asStateFlow()

    private val _pipStreamUrl = MutableStateFlow<String?>(null)
    val pipStreamUrl: StateFlow<String?> = _pipStreamUrl.asStateFlow()

    // Флаг для принудительного закрытия PiP
    private val _shouldForceClose = MutableStateFlow(false)
    val shouldForceClose: StateFlow<Boolean> = _shouldForceClose.asStateFlow()

    fun setStreamUrl(url: String) {
        _pipStreamUrl.value = url
    }

    fun openFullscreen(streamUrl: String) {
        // The URL is written before the flag, so a collector that reacts to the flag and reads
        // pipStreamUrl.value gets the new stream.
        _pipStreamUrl.value = streamUrl
        _isFullscreenActive.value = true
    }

    fun closeFullScreen() {
        _isFullscreenActive.value = false
    }

    fun openPip(streamUrl: String) {
        _pipStreamUrl.value = streamUrl
        _isPipActive.value = true
    }

    fun onPipClosed() {
        _isPipActive.value = false
    }

    // Методы для принудительного закрытия
    fun forceClosePip() {
        // Unlike onPipClosed, this also clears the URL. While the signal is still true, a repeated
        // call emits nothing new, because StateFlow skips equal values.
        _shouldForceClose.value = true
        _isPipActive.value = false
        _pipStreamUrl.value = null
    }

    fun consumeForceClose() {
        _shouldForceClose.value = false
    }
}
