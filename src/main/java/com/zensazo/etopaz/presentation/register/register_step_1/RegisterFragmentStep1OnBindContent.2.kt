/*
 * Renders the first registration form in Compose. It collects each field, error and status flow of
 * the fragment's view model as state and hands the State objects themselves to the form, which
 * rereads them on change. Local validation errors and server errors are merged into one validity
 * flag. That flag recolours the theme's primary colour and is passed to the form too. A tap on the
 * background clears focus.
 */
package com.zensazo.etopaz.presentation.register.register_step_1

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

import com.zensazo.etopaz.common.constant.listOfPrefixes
import com.zensazo.etopaz.common.util.compose.Blue500
import com.zensazo.etopaz.common.util.compose.Red500

public class RegisterFragmentStep1OnBindContent(private val fragment: RegisterFragmentStep1) {
  @Composable
  public operator fun invoke() {
    // Initial values show until each flow first emits: text fields start as null, the mobile
    // number starts empty, and the prefix index starts at zero.
    val name = fragment.viewModel.name.collectAsState(initial = null)
    val errorName = fragment.viewModel.nameError.collectAsState(initial = null)
    val surname = fragment.viewModel.surname.collectAsState(initial = null)
    val errorSurname = fragment.viewModel.surnameError.collectAsState(initial = null)
    // The prefix list is a fixed constant, not view-model state, so it does not change while
    // composed.
    val prefixes = listOfPrefixes
    val selectedPrefixIndex = fragment.viewModel.prefixIndex.collectAsState(initial = 0)
    val mobileNumber = fragment.viewModel.mobileNumber.collectAsState(initial = "")
    val mobileNumberError = fragment.viewModel.mobileNumberError.collectAsState(initial = null)
    // This state is collected with no initial value, so the flow must be a StateFlow that carries
    // its own current value.
    val mobileNumberErrorFromServer = fragment.viewModel.mobileNumberErrorFromServer.collectAsState()
    val password = fragment.viewModel.password.collectAsState(initial = null)
    // The same holds here: it must be a StateFlow.
    val passwordError = fragment.viewModel.passwordError.collectAsState()
    val confirmPassword = fragment.viewModel.confirmPassword.collectAsState(initial = null)
    // And here.
    val confirmPasswordError = fragment.viewModel.confirmPasswordError.collectAsState()
    val acceptedTerms = fragment.viewModel.acceptedTerms.collectAsState(initial = false)
    val isLoading = fragment.viewModel.isLoading.collectAsState(initial = false)
    val isButtonEnabled = fragment.viewModel.isButtonEnabled.collectAsState(initial = false)

    // The theme's primary colour turns red while any field has an error
    val areFieldsValid = listOf(
        mobileNumberError.value,
        mobileNumberErrorFromServer.value,
        errorName.value,
        errorSurname.value,
        passwordError.value,
        confirmPasswordError.value,
    ).none { it != null }

    // The locals are read in composable scope because the tap handler below runs outside
    // composition and cannot read them.
    val focusManager = LocalFocusManager.current
    // The controller may be null and is passed to the form as is.
    val keyboardController = LocalSoftwareKeyboardController.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
              // Keying on Unit keeps one detector for the Box's lifetime, so it uses the
              // focusManager captured on first composition.
              detectTapGestures(onTap = { focusManager.clearFocus() })
            }
    ) {
      // For example, if only the server reports a mobile number error, areFieldsValid is false and
      // the whole form takes Red500 as its primary colour.
      MaterialTheme(
          colors = MaterialTheme.colors.copy(primary = if (areFieldsValid) Blue500 else Red500)
      ) {
        // The form takes twenty positional arguments in a fixed order and is invoked at once by
        // the trailing call, so any change must follow its parameter order.
        RegisterFragmentStep1OnBindForm(
            areFieldsValid,
            name,
            errorName,
            focusManager,
            keyboardController,
            fragment,
            surname,
            errorSurname,
            mobileNumber,
            mobileNumberError,
            mobileNumberErrorFromServer,
            selectedPrefixIndex,
            prefixes,
            password,
            passwordError,
            confirmPassword,
            confirmPasswordError,
            acceptedTerms,
            isLoading,
            isButtonEnabled,
        )()
      }
    }
  }
}
