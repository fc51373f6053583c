/*
 * Draws the second step of password recovery: a centered column with a prompt naming where the
 * code was sent, the OTP input with its error, a confirm button, and a resend control. Every input
 * arrives as a Compose State, so reading its value here recomposes the screen whenever the view
 * model changes it. Confirming and resending both pass args.handlerData to the view model. While a
 * resend is loading, the resend text is swapped for a spinner and the confirm button is disabled.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_2

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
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
import com.zensazo.etopaz.common.util.compose.interFontFamily
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.utility.formatOtpTime
import com.zensazo.etopaz.presentation.common.compose.ColumnWithUnattachedError
import com.zensazo.etopaz.presentation.common.compose.button.ButtonWithProgressBar

/**
 * Being an extension on the fragment is what lets this function read args and viewModel without
 * taking them as parameters.
 */
@Composable
fun ForgotPasswordFragmentStep2.OnBindContent(
    otpError: State<String?>,
    pin: State<String>,
    checkOtpLoading: State<Boolean>,
    resendOtpLoading: State<Boolean>,
    time: State<Int>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = buildAnnotatedString {
                // The newline after the title puts the destination on its own bold line beneath
                // it.
                append(stringResource(id = R.string.text_otp_title))
                append("\n")
                // The return labels only pass each block's value outward; the displayed text is
                // whatever was appended to the builder.
                return@buildAnnotatedString withStyle(
                    style = SpanStyle(
                        color = themedColor(id = R.attr.colorNeutral975AndNeutral1),
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    // A digits-only value is a local phone number, shown with the country code
                    return@withStyle if (TextUtils.isDigitsOnly(args.numberOrEmail)) {
                        // For example, the value 501234567 is displayed as +994501234567, while an
                        // address containing non-digit characters goes to the branch below
                        // unchanged.
                        append("+994" + args.numberOrEmail)
                    } else {
                        append(args.numberOrEmail)
                    }
                }
            },
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
            color = themedColor(id = R.attr.colorNeutral600AndNeutral400),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = interFontFamily,
            style = TextStyle(textAlign = TextAlign.Center)
        )
        // The error text is laid out by this wrapper rather than by the field itself, and the
        // field reads the same pin and error states that gate the button below.
        ColumnWithUnattachedError(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp)
                .fillMaxWidth(),
            error = otpError.value,
            content = {
                OnBindOtpField(pin, otpError)
            }
        )
        // The button is enabled only with exactly four characters entered, no error showing and no
        // resend in flight; for example, a three-character pin or any visible error keeps it
        // disabled.
        ButtonWithProgressBar(
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            onClick = {
                viewModel.checkOtp(args.handlerData)
            },
            text = stringResource(id = R.string.action_confirm),
            isLoading = checkOtpLoading.value,
            isEnabled = pin.value.length == 4 && otpError.value == null && !resendOtpLoading.value
        )
        // The resend text and the spinner are alternatives, so the resend control cannot be tapped
        // again while a resend is loading.
        if (!resendOtpLoading.value) {
            ClickableText(
                text = buildAnnotatedString {
                    // At zero the text offers a bold resend prompt; otherwise it shows the resend
                    // label with the formatted remaining time in parentheses.
                    if (time.value == 0) {
                        append(stringResource(id = R.string.text_didnt_receive_code))
                        append("\n")
                        withStyle(
                            style = SpanStyle(
                                color = themedColor(id = R.attr.colorNeutral975AndNeutral1),
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(stringResource(id = R.string.text_resend_code))
                        }
                    } else {
                        append(stringResource(id = R.string.text_resend_code))
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            // time is the countdown's seconds left.
                            append(" (${formatOtpTime(seconds = time.value)})")
                        }
                    }
                },
                modifier = Modifier.padding(horizontal = 32.dp, vertical = 24.dp),
                style = TextStyle(
                    color = themedColor(id = R.attr.colorNeutral600AndNeutral400),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = interFontFamily,
                    textAlign = TextAlign.Center
                ),
                onClick = {
                    // Resending is only possible once the countdown has finished
                    if (time.value == 0) viewModel.resendOtp(
                        args.handlerData
                    )
                }
            )
        } else {
            // It takes the resend text's place with the same 24dp vertical padding, so the space
            // below the button keeps a similar height while loading.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .align(alignment = Alignment.CenterHorizontally),
                color = themedColor(id = R.attr.colorNeutral975AndNeutral1),
                strokeWidth = 2.dp,
            )
        }
    }
}
