/*
 * Renders the registration OTP screen: a heading with the full phone number, the pin entry with an
 * error slot, a confirm button and a resend link with a countdown. Each input is a Compose State,
 * so reading .value here makes the screen recompose when the owner changes it. Clicks go back
 * through the fragment's view model, checkOtp to confirm and resendOtp to resend, and each click
 * is also logged through FirebaseEventManager. While a resend is running, the link is replaced by
 * a spinner and confirm is disabled.
 */
package com.zensazo.etopaz.presentation.register.otp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.constant.listOfPrefixes
import com.zensazo.etopaz.common.util.compose.interFontFamily
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.utility.formatOtpTime
import com.zensazo.etopaz.presentation.common.compose.ColumnWithUnattachedError
import com.zensazo.etopaz.presentation.common.compose.button.ButtonWithProgressBar
import com.zensazo.etopaz.presentation.util.firebase.FirebaseEventManager
import com.zensazo.etopaz.presentation.util.firebase.FirebaseEvents

/**
 * The caller owns all the State values and updates them, and this function only reads them. The
 * one exception is time, which is also passed to resendClick to gate a resend.
 */
@Composable
fun OtpContent(
    fragment: CredentialOtpFragment,
    otpError: State<String?>,
    pin: State<String>,
    isLoading: State<Boolean>,
    resendOtpLoading: State<Boolean>,
    time: State<Int>
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.text_otp_title))
                append("\n")
                withStyle(
                    SpanStyle(
                        color = themedColor(R.attr.colorNeutral975AndNeutral1),
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    // Full phone number: country code, selected operator prefix and the entered number
                    with(fragment.viewModel.state.value) {
                        // mobileNumberPrefixIndex must be a valid index into listOfPrefixes, or
                        // this lookup throws while composing. The number is read from the view
                        // model's current state rather than from a State parameter.
                        append("+994" + listOfPrefixes[mobileNumberPrefixIndex] + mobileNumber)
                    }
                }
            },
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
            color = themedColor(R.attr.colorNeutral600AndNeutral400),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = interFontFamily,
            style = TextStyle(textAlign = TextAlign.Center)
        )
        // The current error text is passed both to this wrapper and to OtpErrorContent, so both
        // see the same value on each recomposition.
        ColumnWithUnattachedError(
            Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp)
                .fillMaxWidth(),
            otpError.value
        ) {
            OtpErrorContent(pin, otpError, fragment)
        }
        // Confirm is enabled only when the pin has exactly four characters, there is no error and
        // no resend is running. For example, pin "123" keeps it disabled, while "1234" with a null
        // error enables it.
        ButtonWithProgressBar(
            Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            { confirmClick(fragment) },
            stringResource(R.string.action_confirm),
            isLoading.value,
            pin.value.length == 4 && otpError.value == null && !resendOtpLoading.value
        )
        // The resend link and the spinner take turns in the same spot, so a second resend cannot
        // be started while one is in flight.
        if (!resendOtpLoading.value) {
            // ClickableText has no enabled flag and onClick ignores the tapped offset, so a tap
            // anywhere on the text reaches resendClick. That function decides whether the tap does
            // anything.
            ClickableText(
                text = buildAnnotatedString {
                    // A time of zero means the countdown is over, so the bold resend prompt is
                    // shown. Any other value shows the resend text with the remaining time
                    // formatted by formatOtpTime.
                    if (time.value == 0) {
                        append(stringResource(R.string.text_didnt_receive_code))
                        append("\n")
                        withStyle(
                            SpanStyle(
                                color = themedColor(R.attr.colorNeutral975AndNeutral1),
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(stringResource(R.string.text_resend_code))
                        }
                    } else {
                        append(stringResource(R.string.text_resend_code))
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(" (" + formatOtpTime(time.value) + ")")
                        }
                    }
                },
                modifier = Modifier.padding(horizontal = 32.dp, vertical = 24.dp),
                style = TextStyle(
                    color = themedColor(R.attr.colorNeutral600AndNeutral400),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = interFontFamily,
                    textAlign = TextAlign.Center
                ),
                onClick = { resendClick(fragment, time) }
            )
        } else {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .align(Alignment.CenterHorizontally),
                color = themedColor(R.attr.colorNeutral975AndNeutral1),
                strokeWidth = 2.dp
            )
        }
    }
}

/**
 * No guard is applied here. The button's enabled condition is the only thing that stops an
 * incomplete or erroneous pin from being submitted.
 */
private fun confirmClick(fragment: CredentialOtpFragment) {
    fragment.viewModel.checkOtp()
    FirebaseEventManager.logEvent(FirebaseEvents.OTPPAGE_CONFIRM_CLICK)
}

// Resending is only possible once the countdown has finished
private fun resendClick(fragment: CredentialOtpFragment, time: State<Int>) {
    // During the countdown a tap does nothing at all: no request is sent and no event is logged.
    if (time.value == 0) {
        fragment.viewModel.resendOtp()
        FirebaseEventManager.logEvent(FirebaseEvents.OTPPAGE_RESEND_BUTTON_CLICK)
    }
}
