/*
 * Shows the splash screen and routes the user to one of three places: a forced-update screen, a
 * passcode keypad, or straight to the main screen. When the binding is ready, onBind reads the
 * view model's update flag and then the stored pin, and each read takes only the first value its
 * flow emits. The passcode UI is two Compose views driven by shared view-model state. Both fade in
 * together once showPasscodeUI flips, and a correct pin, a biometric success or an empty pin each
 * open MainActivity and finish this one. A network observer keeps the top banner's type current
 * for as long as the activity lives.
 */
package com.zensazo.etopaz.presentation.splash

import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zensazo.etopaz.presentation.login.LoginActivity
import com.zensazo.etopaz.presentation.splash.passcode.PasscodeBottomView
import com.zensazo.etopaz.presentation.splash.passcode.widgets.KeyType
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseActivity
import com.zensazo.etopaz.common.extension.fadeAnimation
import com.zensazo.etopaz.common.extension.getThemedColor
import com.zensazo.etopaz.common.extension.isInvisible
import com.zensazo.etopaz.common.extension.isVisible
import com.zensazo.etopaz.common.extension.showBiometricPrompt
import com.zensazo.etopaz.common.extension.startActivity
import com.zensazo.etopaz.common.util.utility.connection.NetworkConnectivityObserver
import com.zensazo.etopaz.databinding.ActivitySplashBinding
import com.zensazo.etopaz.presentation.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {

    private val viewModel by viewModels<SplashViewModel>()

    override val onBind: ActivitySplashBinding.() -> Unit
        get() = {
            val binding = this
            lifecycleScope.launch {
                // firstOrNull waits for the first emission only, so a flow that completes empty
                // gives null, which counts as no update required and falls through to the pin
                // check.
                if (viewModel.forceUpdateRequired.firstOrNull() == true) {
                    // The receiver is copied into a local before the launch, because inside the
                    // coroutine block this refers to the coroutine scope and not to the binding.
                    openForceUpdateScreen(binding)
                } else {
                    checkPinAndNavigate()
                }
            }
            handleInternetConnection()
        }

    private fun checkPinAndNavigate() {
        lifecycleScope.launch {
            // A null or empty pin means no passcode was set, so the user skips the keypad.
            // finishCurrent keeps Back from returning to the splash.
            val sequence = viewModel.correctPin.firstOrNull()
            if (sequence.isNullOrEmpty()) {
                startActivity(MainActivity::class, finishCurrent = true)
            } else {
                openPasscodeScreen(binding)
            }
        }
    }

    override fun ActivitySplashBinding.initViews() {

        // Shared by all four enter and exit transitions below, so the banner and keypad move in
        // step; tween reads it as milliseconds.
        val animationDuration = 500

        // Initialize TopViewContent
        composeViewTopView.setContent {
            val showPasscodeUI by viewModel.showPasscodeUI.collectAsState()
            val topViewType by viewModel.topViewType.collectAsState()

            // The offset lambda returns minus the full height, so the banner slides in from above
            // its own bounds and leaves the same way.
            AnimatedVisibility(
                visible = showPasscodeUI,
                enter = slideInVertically(
                    animationSpec = tween(
                        animationDuration
                    )
                ) { -it } + fadeIn(animationSpec = tween(animationDuration)),
                exit = slideOutVertically(
                    animationSpec = tween(
                        animationDuration
                    )
                ) { -it } + fadeOut(animationSpec = tween(animationDuration))
            ) {
                TopViewContent(
                    topViewType = topViewType,
                )
            }
        }

        // Initialize PasscodeActivityNumpad
        composeViewNumpad.setContent {
            val showPasscodeUI by viewModel.showPasscodeUI.collectAsState()
            val pin by viewModel.pin.collectAsState()
            val hasError by viewModel.hasError.collectAsState()
            val isBiometricEnabled by viewModel.isBiometricEnabled.collectAsState()

            // Both flags must be true at once. If either later turns false, the LaunchedEffect
            // leaves composition, and when both are true again the prompt is shown anew.
            if (showPasscodeUI && isBiometricEnabled) {
                // Asked once when the keypad shows, not again on each recomposition.
                LaunchedEffect(Unit) {
                    showBiometricPrompt(
                        onSuccess = {
                            startActivity(
                                MainActivity::class,
                                finishCurrent = true
                            )
                        }
                    )
                }
            }
            // The keypad's offset is plus the full height, the mirror of the banner, so it rises
            // from below while the banner drops from above.
            AnimatedVisibility(
                visible = showPasscodeUI,
                enter = slideInVertically(
                    animationSpec = tween(
                        animationDuration
                    )
                ) { it } + fadeIn(animationSpec = tween(animationDuration)),
                exit = slideOutVertically(
                    animationSpec = tween(
                        animationDuration
                    )
                ) { it } + fadeOut(animationSpec = tween(animationDuration))
            ) {
                PasscodeContent(
                    pin = pin,
                    hasError = hasError,
                    isBiometricEnabled = isBiometricEnabled
                )
            }
        }
    }

    override fun ActivitySplashBinding.observeValues() {
        // Only a true event navigates. A false value is ignored here, and the error shown on the
        // keypad comes from the hasError state instead.
        viewModel.pinIsCorrectEvent.observe(this@SplashActivity) {
            if (it) {
                startActivity(MainActivity::class, finishCurrent = true)
            }
        }
    }

    override fun ActivitySplashBinding.setListeners() {
        buttonUpdate.setOnClickListener {
            // The download is handed to the view model. Its progress is drawn by
            // SplashActivityDownloadProgress, which openForceUpdateScreen sets up.
            viewModel.startApkDownload("https://updates.example/app")
        }
    }

    private fun openForceUpdateScreen(binding: ActivitySplashBinding) {
        // The logo fades out over 800 ms. Its block hides the logo and then reveals the update
        // group, so the two never show together.
        binding.imageViewLogo.fadeAnimation(from = 1f, to = 0f, duration = 800) {
            binding.imageViewLogo.isInvisible()
            binding.groupForceUpdate.isVisible()
            binding.composeViewProblemLink.setContent {
                ProblemLink()
            }
            binding.composeViewDownloadProgress.setContent {
                SplashActivityDownloadProgress(this, binding)
            }
            listOf(
                binding.textViewPleaseUpdate,
                binding.textViewUpdateIsAvailable,
                binding.imageViewLogo2,
                binding.buttonUpdate
            ).forEach {
                // The four update views fade from transparent to opaque over 500 ms each, started
                // together. The block then fixes alpha at 1.
                it.fadeAnimation(from = 0f, to = 1f, duration = 500) {
                    it.alpha = 1f
                }
            }
        }
    }

    private fun openPasscodeScreen(binding: ActivitySplashBinding) {
        // This uses the same 800 ms logo fade as the update path. The background tint is changed
        // before showPasscodeUI is called, so the keypad appears over its final colour.
        binding.imageViewLogo.fadeAnimation(from = 1f, to = 0f, duration = 800) {
            binding.imageViewLogo.isInvisible()
            binding.root.backgroundTintList =
                ColorStateList.valueOf(getThemedColor(R.attr.colorNeutral50AndNeutral999))
            viewModel.showPasscodeUI()
        }
    }

    override val onInflate: (LayoutInflater) -> ActivitySplashBinding
        get() = ActivitySplashBinding::inflate

    private fun handleInternetConnection() {
        try {
            // The banner type is worked out once right away, so it is correct before the observer
            // emits for the first time.
            connectionObserver = NetworkConnectivityObserver(this)
            viewModel.changeTopViewTypeRegardingInternetConnection()
            lifecycleScope.launch {
                // flowWithLifecycle pauses collection while the activity is below STARTED.
                // collectLatest cancels an unfinished handler when a newer status arrives. The
                // emitted status itself is ignored, and the view model works out the banner again
                // each time.
                connectionObserver.observe()
                    .flowWithLifecycle(lifecycle)
                    .catch { e ->
                        Log.e("SplashActivity", "Network observer error", e)
                        // An error in the flow ends collection, and the banner is left showing no
                        // connection.
                        viewModel.onTopViewTypeChanged(TopViewType.NO_INTERNET_CONNECTION)
                    }
                    .collectLatest {
                        viewModel.changeTopViewTypeRegardingInternetConnection()
                    }
            }
        } catch (e: Exception) {
            // This catches failures while the observer is being built or subscribed, outside the
            // flow, and falls back to the same no-connection banner.
            Log.e("SplashActivity", "Failed to setup network observer", e)
            viewModel.onTopViewTypeChanged(TopViewType.NO_INTERNET_CONNECTION)
        }
    }

    @Composable
    private fun TopViewContent(topViewType: TopViewType) {
        // The banner has a fixed height of 56 dp and spans the full width of its Compose view.
        TopView(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            type = topViewType
        )
    }

    // The keypad feeds the view model; the fingerprint key opens the system prompt, and the link
    // under the keypad leads to a log-in with the password instead.
    @Composable
    private fun PasscodeContent(pin: String, hasError: Boolean, isBiometricEnabled: Boolean) {
        PasscodeBottomView(
            pin = pin,
            hasError = hasError,
            isBiometricEnabled = isBiometricEnabled,
            onLoginWithPasswordClicked = {
                startActivity(LoginActivity::class)
            },
            onKeyClicked = { keyType ->
                when (keyType) {
                    is KeyType.Digit -> viewModel.onDigitClicked(keyType.digit)
                    // Digits and backspace only change the pin held in the view model. Checking it
                    // happens there, and the result comes back through pinIsCorrectEvent.
                    KeyType.Backspace -> viewModel.onBackClicked()
                    // The fingerprint key opens the same prompt as the automatic one. Only success
                    // is handled, so a failed or cancelled prompt leaves the keypad as it was.
                    KeyType.Biometric -> showBiometricPrompt(
                        onSuccess = { startActivity(MainActivity::class, finishCurrent = true) }
                    )
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}
