package com.zensazo.etopaz.presentation.splash

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.regular14
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.databinding.ActivitySplashBinding

/**
 * The update package's download on the force-update screen: a progress bar with its percentage
 * while it runs, the error when it fails. The update button stays off while a download runs.
 */
@Composable
internal fun SplashActivityDownloadProgress(activity: SplashActivity, binding: ActivitySplashBinding) {
    val viewModel = ViewModelProvider(activity)[SplashViewModel::class.java]
    val uiState by viewModel.uiState.collectAsState()

    LaunchedEffect(uiState.isDownloading) {
        binding.buttonUpdate.isEnabled = !uiState.isDownloading
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (uiState.isDownloading || uiState.isDownloadSuccess) {
            LinearProgressIndicator(
                progress = { uiState.downloadProgress / 100f },
                modifier = Modifier.fillMaxWidth()
            )
            Text(
                text = "${uiState.downloadProgress}%",
                modifier = Modifier.padding(top = 6.dp),
                style = regular14.copy(color = themedColor(R.attr.colorNeutral600AndNeutral400))
            )
        }
        uiState.errorMessage?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 6.dp),
                style = regular14.copy(color = themedColor(R.attr.colorNeutral600AndNeutral400), textAlign = TextAlign.Center)
            )
        }
    }
}
