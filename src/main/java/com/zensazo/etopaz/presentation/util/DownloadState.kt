package com.zensazo.etopaz.presentation.util

/**
 * Where an update download stands, as APKDownloadManager reports it.
 */
sealed class DownloadState {
    object Idle : DownloadState()
    data class Progress(val percentage: Int) : DownloadState()
    data class Success(val file: java.io.File) : DownloadState()
    data class Error(val message: String) : DownloadState()
}
