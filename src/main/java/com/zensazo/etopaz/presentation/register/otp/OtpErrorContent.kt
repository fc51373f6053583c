package com.zensazo.etopaz.presentation.register.otp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zensazo.etopaz.presentation.common.compose.pin.PinBoxes

/**
 * The four-digit code field of the register OTP step (called by OtpContent). An error shakes the
 * cells; when the shake ends the view model clears the error after its own delay. The code is
 * checked by the Confirm button, not on the fourth digit.
 */
@Composable
fun OtpErrorContent(pin: State<String>, otpError: State<String?>, fragment: CredentialOtpFragment) {
    // PinBoxes fills the size it is given; 56dp is PinCell's default height, so the button below
    // keeps its place in the column.
    Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
        PinBoxes(
            pin = pin.value,
            hasError = otpError.value != null,
            onErrorAnimationStart = {},
            onErrorAnimationFinish = fragment.viewModel::onErrorAnimationEnd,
            // checkPin (onPasscodeConfirm at the passcode callers): nothing, Confirm checks the code
            {},
            onPinChange = fragment.viewModel::onPinChange
        )
    }
}
