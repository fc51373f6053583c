/*
 * Renders the OTP screen for this step. It collects five StateFlows from the step's view model as
 * Compose State and hands those State objects to the step's OnBindContent. That call runs inside a
 * theme whose primary colour is neutral1.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_2

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.zensazo.etopaz.common.util.compose.neutral1

class OtpScreenContent(private val step: ForgotPasswordFragmentStep2) {

    @Composable
    operator fun invoke() {

        // The State objects themselves are passed on, not their values, so OnBindContent reads
        // each value when it needs it.
        val checkOtpLoadingDelegate = step.viewModel.checkOtpLoading.collectAsState()
        val checkOtpLoading by checkOtpLoadingDelegate

        val resendOtpLoadingDelegate = step.viewModel.resendOtpLoading.collectAsState()
        val resendOtpLoading by resendOtpLoadingDelegate

        val otpErrorDelegate = step.viewModel.otpError.collectAsState()
        val otpError by otpErrorDelegate

        val timeDelegate = step.viewModel.time.collectAsState()
        val time by timeDelegate

        val pinDelegate = step.viewModel.pin.collectAsState()
        val pin by pinDelegate

        // Copying the current colors keeps every other colour from the surrounding theme and
        // replaces only primary.
        MaterialTheme(
            colors = MaterialTheme.colors.copy(primary = neutral1)
        ) {
            step.OnBindContent(
                otpError = otpErrorDelegate,
                pin = pinDelegate,
                checkOtpLoading = checkOtpLoadingDelegate,
                resendOtpLoading = resendOtpLoadingDelegate,
                time = timeDelegate
            )
        }

    }
}
