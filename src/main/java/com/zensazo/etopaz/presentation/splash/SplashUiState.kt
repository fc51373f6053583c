/*
 * Holds the splash screen's immutable UI state, where every field has a default, so calling the
 * constructor with no arguments gives the idle, error-free starting state.
 */
package com.zensazo.etopaz.presentation.splash

import com.zensazo.etopaz.data.remote.api.main.AppVersionData

/**
 * pin starts empty and appVersionApi starts null.
 */
data class SplashUiState(
    val isDownloading: Boolean = false,
    val isDownloadSuccess: Boolean = false,
    val downloadProgress: Int = 0,
    val errorMessage: String? = null,
    val isBiometricEnabled: Boolean = false,
    val showPasscodeUI: Boolean = false,
    val topViewType: TopViewType = TopViewType.NOTHING,
    val pin: String = "",
    val hasError: Boolean = false,
    val appVersionApi: AppVersionData? = null
)
