/*
 * Renders the first forgot-password step by passing the stored form values and callbacks into
 * ChooseOptionBox. The chosen reset option lives in the shared optionState. Each option callback
 * writes its OptionType there before calling the caller's matching handler, and the composable
 * reads it back as the box's type.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ForgotPasswordStepFirstOptionsContent(
    private val maskedEmail: String,
    private val maskedNumber: String,
    private val email: String,
    private val emailError: Int?,
    private val mobileNumber: String,
    private val mobileNumberError: Int?,
    private val onNumberChanged: (String) -> Unit,
    private val onEmailChanged: (String) -> Unit,
    private val selectedPrefixIndex: Int,
    private val onPrefixClick: () -> Unit,
    private val defaultClick: () -> Unit,
    private val emailClick: () -> Unit,
    private val phoneClick: () -> Unit,
    private val optionState: MutableState<OptionType>
){
    /**
     * Declared as an extension operator, so it is invoked as this() only from within an
     * AnimatedVisibilityScope, such as animated visibility content.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Reading the state during composition makes each write from the option callbacks
        // recompose this with the new type.
        val selectedType = optionState.value

        ChooseOptionBox(
            maskedEmail = maskedEmail,
            maskedNumber = maskedNumber,
            email = email,
            emailError = emailError,
            mobileNumber = mobileNumber,
            mobileNumberError = mobileNumberError,
            onNumberChanged = onNumberChanged,
            onEmailChanged = onEmailChanged,
            selectedPrefixIndex = selectedPrefixIndex,
            onPrefixClick = onPrefixClick,
            type = selectedType,
            onDefaultClick = {
                optionState.value = OptionType.DEFAULT
                defaultClick()
            },
            onEmailClick = {
                optionState.value = OptionType.EMAIL
                emailClick()
            },
            onPhoneClick = {
                optionState.value = OptionType.PHONE
                phoneClick()
            }
        )
    }
}
