/*
 * Draws the first registration step as a Compose form with name, surname and mobile-number inputs,
 * then hands the password, terms and button area to RegisterFragmentStep1Content. Each field reads
 * its value and error from a State passed in. Each edit is written back through
 * step.viewModel.updateState and then checked with the matching check call, so the view model
 * holds both the data and the validation results. The prefix picker opens a
 * ChooseOptionBottomSheetFragment on the step's parent fragment manager and stores the chosen
 * index. A caller builds an instance with all its states and then calls it like a composable.
 */
package com.zensazo.etopaz.presentation.register.register_step_1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.neutral1
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.presentation.common.bottom_sheet.ChooseOptionBottomSheetFragment
import com.zensazo.etopaz.presentation.common.compose.TextInputField
import com.zensazo.etopaz.presentation.common.compose.text_field.MobileNumberTextField
import com.zensazo.etopaz.presentation.common.utility.BottomSheetButtonState

/**
 * Every input except areFieldsValid is a State that is read again on each recomposition.
 * areFieldsValid is a plain Boolean fixed when the instance is built, so changing the theme colour
 * below needs a new instance.
 */
class RegisterFragmentStep1OnBindForm(
    private val areFieldsValid: Boolean,
    private val nameState: State<String?>,
    private val errorNameState: State<Int?>,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val step: RegisterFragmentStep1,
    private val surnameState: State<String?>,
    private val errorSurnameState: State<Int?>,
    private val mobileNumberState: State<String?>,
    private val mobileNumberErrorState: State<Int?>,
    private val mobileNumberErrorFromServerState: State<String?>,
    private val selectedPrefixIndexState: State<Int>,
    private val listOfPrefixes: List<String>,
    private val passwordState: State<String?>,
    private val passwordErrorState: State<Int?>,
    private val confirmPasswordState: State<String?>,
    private val confirmPasswordErrorState: State<Int?>,
    private val acceptedTermsState: State<Boolean>,
    private val isLoadingState: State<Boolean>,
    private val isButtonEnabledState: State<Boolean>
) {
    /**
     * Declared as operator invoke so an instance can be called directly, as in
     * RegisterFragmentStep1OnBindForm(...)(), the same pattern used for
     * RegisterFragmentStep1Content below.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null name shows as empty text, and a non-null error id is turned into text with
            // stringResource. Next clears focus and hides the keyboard instead of moving to the
            // surname field. checkName is called after updateState, in that order, on every
            // keystroke.
            TextInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp)
                    .padding(top = 12.dp),
                value = nameState.value ?: "",
                onValueChange = { text ->
                    step.viewModel.updateState { it.copy(name = text) }
                    step.viewModel.checkName()
                },
                singleLine = true,
                error = errorNameState.value?.let { stringResource(id = it) },
                placeholder = { Text(text = stringResource(id = R.string.register_name_form_hint)) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                })
            )

            // Works the same way as the name field, with checkSurname called after each surname
            // update.
            TextInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp)
                    .padding(top = 12.dp),
                value = surnameState.value ?: "",
                onValueChange = {
                    step.viewModel.updateState { state -> state.copy(surname = it) }
                    step.viewModel.checkSurname()
                },
                enabled = true,
                singleLine = true,
                error = errorSurnameState.value?.let { stringResource(id = it) },
                placeholder = { Text(text = stringResource(id = R.string.register_surname_form_hint)) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                })
            )

            // The prefix picker builds one button per entry of listOfPrefixes. Each button keeps
            // its own index, so tapping the third entry stores mobileNumberPrefixIndex = 2 and
            // dismisses the sheet. A cancel button is added last, and it only dismisses. The
            // current index is passed in so the sheet can mark the selected option.
            MobileNumberTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp)
                    .padding(top = 12.dp),
                number = mobileNumberState.value ?: "",
                onNumberChanged = {
                    // Only accept input of at most 7 digits
                    if (it.length <= 7) {
                        // Input is kept only if it is at most 7 characters and all digits. For
                        // example, "12a" or "12345678" leaves the stored number unchanged. An
                        // empty string passes both tests, so clearing the field works.
                        // checkPhonenumber still runs when the input is rejected.
                        if (it.all { it1 -> it1.isDigit() }) {
                            step.viewModel.updateState { state -> state.copy(mobileNumber = it) }
                        }
                    }
                    step.viewModel.checkPhonenumber()
                },
                error = mobileNumberErrorState.value?.let {
                    // The local validation error, a resource id resolved through the fragment's
                    // getString, takes priority. The server message appears only when there is no
                    // local error.
                    step.getString(
                        it
                    )
                } ?: mobileNumberErrorFromServerState.value,
                numberPrefixIndex = selectedPrefixIndexState.value,
                onPrefixClicked = {
                    val bottomSheetButtonList = listOfPrefixes.mapIndexed { index, s ->
                        BottomSheetButtonState(
                            text = s,
                            onClick = { bottomSheet ->
                                step.viewModel.updateState { state ->
                                    state.copy(mobileNumberPrefixIndex = index)
                                }
                                bottomSheet.dismiss()
                            })
                    }.toMutableList()
                    bottomSheetButtonList.add(
                        BottomSheetButtonState(
                            text = step.getString(R.string.action_cancel),
                            onClick = { bottomSheet ->
                                bottomSheet.dismiss()
                            })
                    )
                    val chooseOptionBottomSheetFragment =
                        ChooseOptionBottomSheetFragment.newInstance(
                            options = bottomSheetButtonList,
                            selectedOptionIndex = selectedPrefixIndexState.value
                        )
                    chooseOptionBottomSheetFragment.show(
                        step.parentFragmentManager,
                        "chooseOptionTag"
                    )
                },
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                })
            )

            // Only the nested content uses this theme. It changes the primary colour to neutral1
            // when areFieldsValid is true and to red500 otherwise. Everything else keeps the
            // surrounding theme.
            MaterialTheme(
                colors = MaterialTheme.colors.copy(
                    primary = if (areFieldsValid) neutral1 else red500
                )
            ) {
                // Builds the rest of the form with the password, confirmation, terms, loading and
                // button-enabled states and calls it right away.
                RegisterFragmentStep1Content(
                    step,
                    passwordState,
                    focusManager,
                    keyboardController,
                    passwordErrorState,
                    confirmPasswordState,
                    confirmPasswordErrorState,
                    acceptedTermsState,
                    isLoadingState,
                    isButtonEnabledState
                )()
            }

        }
    }
}
