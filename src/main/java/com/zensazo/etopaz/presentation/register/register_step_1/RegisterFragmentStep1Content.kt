/*
 * Draws the first registration step in Compose: a password field, a confirm-password field, a
 * terms checkbox with a tappable link, a continue button and a link to login. Values and errors
 * come from the injected State objects and are read while composing, so a change in any of them
 * recomposes the screen. Every user edit goes back through step.viewModel.updateState with a
 * copied state. Both password edits then call the view model's password and confirm-password
 * checks. Those checks are expected to refresh the error states this class displays.
 */
package com.zensazo.etopaz.presentation.register.register_step_1

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.startActivity
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.Neutral600
import com.zensazo.etopaz.common.util.compose.Red500
import com.zensazo.etopaz.presentation.common.compose.button.ButtonWithProgressBar
import com.zensazo.etopaz.presentation.common.compose.check_box.CheckBox
import com.zensazo.etopaz.presentation.common.compose.text_field.PasswordTextField
import com.zensazo.etopaz.presentation.common.compose.utility.TextAndTextButton
import com.zensazo.etopaz.presentation.login.LoginActivity
import com.zensazo.etopaz.presentation.main.menu.terms.TermsAndConditionsActivity
import com.zensazo.etopaz.presentation.util.firebase.FirebaseEventManager
import com.zensazo.etopaz.presentation.util.firebase.FirebaseEvents

/**
 * Holds the host step, the focus and keyboard controllers and read-only State handles. invoke() is
 * the only composable entry point.
 */
class RegisterFragmentStep1Content(
    private val step: RegisterFragmentStep1,
    private val passwordState: State<String?>,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val passwordErrorState: State<Int?>,
    private val confirmPasswordState: State<String?>,
    private val confirmPasswordErrorState: State<Int?>,
    private val acceptedTermsState: State<Boolean>,
    private val isLoadingState: State<Boolean>,
    private val isButtonEnabledState: State<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Remembered so the flag survives recomposition. Only the first field's onFocusChanged
        // writes it, and it decides whether the guidelines text is shown.
        val isPasswordFieldFocusedState: MutableState<Boolean> = remember { mutableStateOf(false) }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Null password state shows as an empty field. onNext clears focus and hides the
            // keyboard instead of moving to the confirm field. Clearing focus also sets the focus
            // flag to false, which hides the guidelines.
            PasswordTextField(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .onFocusChanged { focusState ->
                        isPasswordFieldFocusedState.value = focusState.isFocused
                    },
                value = passwordText(passwordState) ?: "",
                placeHolder = R.string.text_password,
                onValueChange = { text ->
                    step.viewModel.updateState {
                        // The password is stored before checkPassword and checkConfirmPassword
                        // run, and both checks run on every password edit.
                        it.copy(
                            password = text,
                        )
                    }
                    step.viewModel.checkPassword()
                    step.viewModel.checkConfirmPassword()
                },
                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    }),
                error = passwordErrorMessage(passwordErrorState)?.let { step.getString(it) }
            )
            // The guidelines text is composed only while the password field has focus, so
            // stringResource is read only in that branch.
            if (isPasswordFieldFocusedState.value) {
                val passwordGuidelinesText: String = stringResource(R.string.text_password_guidelines)
                // Uses 22dp horizontal padding, 6dp more than the field, so the hint sits inset
                // under the field's edge.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp)
                        .padding(horizontal = 22.dp),
                    text = passwordGuidelinesText,
                    fontFamily = interMedium,
                    fontSize = 12.sp,
                    color = Neutral600,
                    lineHeight = 16.sp
                )
            }
            // Same layout and keyboard handling as the password field. Its edits are filtered by
            // length before they reach the view model.
            PasswordTextField(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .pointerInput(Unit) {
                        // The tap detector's onTap is empty, so taps on this field run no handler
                        // of their own.
                        detectTapGestures(
                            onTap = {
                            })
                    },
                value = confirmPasswordText(confirmPasswordState) ?: "",
                placeHolder = R.string.text_confirm_password,
                onValueChange = { text ->
                    // Accepts at most one new character per change
                    if (text.length <= (confirmPasswordText(confirmPasswordState) ?: "").length + 1) {
                        // The length limit is checked against the state's value at the moment of
                        // the change, with null counted as empty. With "abc" stored, a 4-character
                        // text is accepted, but a paste yielding "abcdef" (6) is ignored and the
                        // state stays "abc". Deletions always pass.
                        step.viewModel.updateState {
                            it.copy(
                                confirmPassword = text,
                            )
                        }
                        // In this field the confirm check runs before the password check, the
                        // reverse of the first field's order.
                        step.viewModel.checkConfirmPassword()
                        step.viewModel.checkPassword()
                    }
                },
                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    }),
                error = confirmPasswordErrorMessage(confirmPasswordErrorState)?.let { step.getString(it) }
            )
            // The checkbox and the terms sentence sit side by side, vertically centred, separated
            // by an 8dp spacer.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Ticking only copies acceptedTerms into the state. No validation call runs here,
                // unlike the password fields.
                CheckBox(
                    onCheckedChange = { checked ->
                        step.viewModel.updateState { currentState ->
                            currentState.copy(
                                acceptedTerms = checked,
                            )
                        }
                    },
                    checked = acceptedTerms(acceptedTermsState)
                )
                // Builds the sentence so that only the embedded terms phrase is styled and carries
                // a click annotation. This relies on the full text containing that phrase. If it
                // does not, indexOf gives -1 and substring(0, -1) throws.
                val annotatedString: AnnotatedString =
                    stringResource(R.string.text_I_accept_terms_and_conditions).let { fullText ->
                        val clickableText = stringResource(R.string.text_terms_and_conditions)
                        buildAnnotatedString {
                            // Example: a 30-character sentence with a 12-character phrase at index
                            // 18 gives startIndex 18 and endIndex 30.
                            val startIndex = fullText.indexOf(clickableText)
                            val endIndex = startIndex + clickableText.length
                            append(fullText.substring(0, startIndex))
                            withStyle(
                                SpanStyle(
                                    color = Red500,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = interMedium
                                )
                            ) {
                                // Indices from fullText can be used directly in the builder
                                // because exactly startIndex characters were appended before this
                                // point. The annotation therefore covers the phrase appended next.
                                // An empty annotation value is enough, since clicks look up only
                                // the tag.
                                addStringAnnotation(
                                    tag = "TERMS_AND_CONDITIONS",
                                    annotation = "",
                                    start = startIndex,
                                    end = endIndex
                                )

                                append(clickableText)
                            }

                            // Skipped when the phrase ends the sentence, as in the 30-of-30
                            // example.
                            if (endIndex < fullText.length) {
                                append(fullText.substring(endIndex))
                            }
                        }
                    }
                Spacer(
                    modifier = Modifier
                        .width(8.dp)
                )
                // onClick receives the tapped character offset. Querying annotations over
                // offset..offset returns the tag only if the tap fell inside the phrase range, so
                // taps elsewhere in the sentence do nothing.
                ClickableText(
                    text = annotatedString,
                    onClick = { offset ->
                        annotatedString.getStringAnnotations(
                            tag = "TERMS_AND_CONDITIONS",
                            start = offset,
                            end = offset
                        )
                            .firstOrNull()?.let {
                                // Opens the terms screen with a slide-from-bottom enter animation
                                // and a fade-out exit, without finishing the current screen.
                                step.startActivity(
                                    TermsAndConditionsActivity::class,
                                    enterAnim = R.anim.from_down,
                                    exitAnim = R.anim.fade_out
                                )
                            }
                    }
                )
            }
        }
        // Placed after the Column, so it is emitted into the caller's layout rather than inside
        // the column. The click triggers the temporary-account registration first and logs the
        // analytics event after it. The loading and enabled flags come straight from the injected
        // states.
        ButtonWithProgressBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            onClick = {
                step.viewModel.registerTemporaryAccount()
                FirebaseEventManager.logEvent(FirebaseEvents.REGISTERPAGE_CONTINUE_BUTTON_CLICK)
            },
            text = step.getString(R.string.action_continue),
            isLoading = isLoading(isLoadingState),
            isEnabled = isButtonEnabled(isButtonEnabledState),
            contentPadding = PaddingValues(vertical = 12.dp)
        )
        // The event is logged before navigating. finishCurrent = true means the login screen
        // replaces this one instead of stacking on it.
        TextAndTextButton(
            modifier = Modifier
                .padding(top = 24.dp),
            firstText = R.string.text_do_you_have_account,
            secondText = R.string.action_login,
            onClick = {
                FirebaseEventManager.logEvent(FirebaseEvents.REGISTERPAGE_LOGIN_BUTTON_CLICK)
                step.startActivity(LoginActivity::class, finishCurrent = true)
            }
        )
        // Leaves 70dp of empty space below the login link at the end of the content.
        Spacer(
            modifier = Modifier
                .height(70.dp)
        )
    }

    /**
     * Each helper only returns .value. Calls made during invoke() therefore subscribe the
     * composition to that state. The call inside the confirm field's onValueChange runs at event
     * time and reads the latest value.
     */
    companion object {
        private fun passwordText(passwordState: State<String?>): String? = passwordState.value

        private fun passwordErrorMessage(passwordErrorState: State<Int?>): Int? = passwordErrorState.value

        private fun confirmPasswordText(confirmPasswordState: State<String?>): String? = confirmPasswordState.value

        private fun confirmPasswordErrorMessage(confirmPasswordErrorState: State<Int?>): Int? = confirmPasswordErrorState.value

        private fun acceptedTerms(acceptedTermsState: State<Boolean>): Boolean = acceptedTermsState.value

        private fun isLoading(isLoadingState: State<Boolean>): Boolean = isLoadingState.value

        private fun isButtonEnabled(isButtonEnabledState: State<Boolean>): Boolean = isButtonEnabledState.value
    }
}
