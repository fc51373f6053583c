/*
 * Collects five view model StateFlows into Compose state and renders OtpContent with them inside a
 * MaterialTheme.
 */
package com.zensazo.etopaz.presentation.register.otp

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.zensazo.etopaz.common.util.compose.neutral1

class CredentialOtpContent(private val fragment: CredentialOtpFragment) :
    @Composable () -> Unit {
    // The collected states are handed on as State objects so the body reads them itself.
    @Composable
    override fun invoke() {
        // collectAsState without an initial value works only on a StateFlow, so each state starts
        // at the flow's current value and recomposes when it changes.
        val resendOtpLoading = fragment.viewModel.resendOtpLoading.collectAsState()
        val isLoading = fragment.viewModel.isLoading.collectAsState()
        val otpError = fragment.viewModel.otpError.collectAsState()
        val time = fragment.viewModel.time.collectAsState()
        val pin = fragment.viewModel.pin.collectAsState()
        // The first positional parameter of copy is primary, so only the primary color becomes
        // neutral1.
        MaterialTheme(colors = MaterialTheme.colors.copy(neutral1), content = {
            OtpContent(fragment, otpError, pin, isLoading, resendOtpLoading, time)
        })
    }
}
