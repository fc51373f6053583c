package com.zensazo.etopaz.presentation.login.login

import com.zensazo.etopaz.common.base.BaseFragment

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BindingInflate
import com.zensazo.etopaz.common.constant.listOfPrefixes
import com.zensazo.etopaz.common.enums.LoginSuccessAction
import com.zensazo.etopaz.common.util.compose.interFontFamily
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.databinding.FragmentLoginBinding
import com.zensazo.etopaz.presentation.common.bottom_sheet.ChooseOptionBottomSheetFragment
import com.zensazo.etopaz.presentation.common.compose.TextInputField
import com.zensazo.etopaz.presentation.common.compose.button.ButtonWithProgressBar
import com.zensazo.etopaz.presentation.common.compose.button.TextButton
import com.zensazo.etopaz.presentation.common.compose.button.TextButtonWithTransparentBackground
import com.zensazo.etopaz.presentation.common.compose.check_box.CheckBox
import com.zensazo.etopaz.presentation.common.compose.text_field.MobileNumberTextField
import com.zensazo.etopaz.presentation.common.compose.text_field.PasswordTextField
import com.zensazo.etopaz.presentation.common.compose.utility.TextAndTextButton
import com.zensazo.etopaz.presentation.common.utility.BottomSheetButtonState
import com.zensazo.etopaz.presentation.login.LoginOption
import com.zensazo.etopaz.presentation.login.LoginViewModel
import com.zensazo.etopaz.presentation.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The first screen of login_nav_graph (LoginActivity). The user picks how to log in (user ID,
 * e-mail or mobile number), types the password, may tick remember-me and logs in; from here they
 * can also go to "forgot password" or to RegisterActivity. After a successful log-in,
 * [LoginSuccessStrategy] decides whether the app restarts on MainActivity or LoginActivity just
 * closes.
 */
@AndroidEntryPoint(BaseFragment::class)
class LoginFragment : Hilt_LoginFragment<FragmentLoginBinding>() {

    /** Injected as LoginFragment_MembersInjector shows; no remaining piece tells its use here. */
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /** Not private: LoginFragmentOnBindLambda reads its state. */
    val loginViewModel: LoginViewModel by viewModels()

    override val onInflate: BindingInflate<FragmentLoginBinding>
        get() = LoginFragmentOnInflate

    override val onBind: FragmentLoginBinding.() -> Unit
        get() = {
            val content = LoginFragmentOnBindLambda(this@LoginFragment)
            composeViewLogin.setContent {
                content()
            }
        }

    override fun FragmentLoginBinding.observeValues() {
        // A SingleLiveEvent: each successful log-in is delivered once, to the current view.
        loginViewModel.successEvent.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess == true) onLoginSuccess()
        }
    }

    /**
     * FINISH_ACTIVITY (set by EnterPasscodeFragment) returns to the passcode screen and asks it to
     * open the edit-passcode step; otherwise the app restarts on MainActivity in a fresh task, which
     * also closes LoginActivity and whatever opened it (splash, an old MainActivity).
     */
    private fun onLoginSuccess() {
        when (LoginSuccessStrategy.consumeOnSuccessAction()) {
            LoginSuccessAction.FINISH_ACTIVITY -> {
                LoginSuccessStrategy.openEditPasscodeScreen = true
                requireActivity().finish()
            }

            // A plain intent, as in ForgotPasswordStep3Fragment: the startActivity extension skips
            // the start unless the fragment is RESUMED, and a SingleLiveEvent may be delivered
            // in onStart after the app comes back to the foreground.
            LoginSuccessAction.OPEN_MAIN_ACTIVITY -> startActivity(
                Intent(requireContext(), MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            )
        }
    }

    /**
     * The login form. Only the fields of the selected option are shown; every change goes
     * straight into the view model's state.
     */
    @Composable
    fun LoginScreen(
        state: LoginViewModel.LoginState,
        navigateToForgetPasswordFragment: () -> Unit,
        navigateToRegisterActivity: () -> Unit,
    ) {
        // Until the remembered values are read, the fields would show empty and then jump.
        if (!state.isInitialized) return

        val focusManager = LocalFocusManager.current
        val option = LoginOption.fromOrdinal(state.selectedLoginOption) ?: LoginOption.USER_ID
        val (login, password) = state.credentials()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            TextButton(
                onClick = { chooseLoginOption(option) },
                text = stringResource(option.titleRes()),
                trailingIcon = R.drawable.ic_arrow_bottom
            )

            when (option) {
                LoginOption.USER_ID -> TextInputField(
                    modifier = Modifier.fillMaxWidth(),
                    hint = stringResource(R.string.text_user_id),
                    value = state.userIdLogin,
                    onValueChange = { text -> loginViewModel.updateState { copy(userIdLogin = text) } }
                )

                LoginOption.EMAIL -> TextInputField(
                    modifier = Modifier.fillMaxWidth(),
                    hint = stringResource(R.string.text_e_mail),
                    emailError = state.emailLoginError,
                    value = state.emailLogin,
                    onValueChange = { text ->
                        loginViewModel.updateState {
                            copy(emailLogin = text, emailLoginError = loginViewModel.validateEmail(text))
                        }
                    }
                )

                LoginOption.MOBILE_NUMBER -> MobileNumberTextField(
                    number = state.mobileNumberLogin,
                    onNumberChanged = { text ->
                        // At most 7 digits follow the prefix, as on the register screen.
                        if (text.length <= 7 && text.all { it.isDigit() }) {
                            loginViewModel.updateState { copy(mobileNumberLogin = text) }
                        }
                    },
                    error = null,
                    numberPrefixIndex = state.mobileNumberPrefixIndex,
                    onPrefixClicked = { chooseMobileNumberPrefix(state.mobileNumberPrefixIndex) },
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
                )
            }

            PasswordTextField(
                modifier = Modifier.fillMaxWidth(),
                value = password,
                onValueChange = { text ->
                    loginViewModel.updateState {
                        when (option) {
                            LoginOption.USER_ID -> copy(userIdLoginPassword = text)
                            LoginOption.EMAIL -> copy(emailLoginPassword = text)
                            LoginOption.MOBILE_NUMBER -> copy(mobileNumberLoginPassword = text)
                        }
                    }
                },
                placeHolder = R.string.text_password,
                keyboardActions = KeyboardActions(onNext = { focusManager.clearFocus() })
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                CheckBox(
                    checked = state.rememberMe,
                    onCheckedChange = { checked -> loginViewModel.updateState { copy(rememberMe = checked) } }
                )
                Text(
                    text = stringResource(R.string.text_remember_me),
                    color = themedColor(R.attr.colorNeutral975AndNeutral1),
                    fontSize = 14.sp,
                    fontFamily = interFontFamily
                )
                Spacer(modifier = Modifier.weight(1f))
                TextButtonWithTransparentBackground(
                    onClick = navigateToForgetPasswordFragment,
                    text = stringResource(R.string.title_forgot_password)
                )
            }

            ButtonWithProgressBar(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    focusManager.clearFocus()
                    loginViewModel.loginUser(login, password)
                },
                text = stringResource(R.string.action_login),
                isLoading = state.isLoading,
                isEnabled = login.isNotBlank() && password.isNotBlank() &&
                        (option != LoginOption.EMAIL || state.emailLoginError == null) &&
                        (option != LoginOption.MOBILE_NUMBER || state.mobileNumberLogin.isNotBlank())
            )

            TextAndTextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                firstText = R.string.text_do_you_have_account,
                secondText = R.string.action_register,
                onClick = navigateToRegisterActivity
            )
        }
    }

    /**
     * Opens the option sheet; the picked option's ordinal becomes selectedLoginOption (the value
     * LoginViewModel stores and reads back).
     */
    private fun chooseLoginOption(selected: LoginOption) = showOptions(
        texts = LoginOption.entries.map { getString(it.titleRes()) },
        selectedIndex = selected.ordinal
    ) { index -> loginViewModel.updateState { copy(selectedLoginOption = index) } }

    private fun chooseMobileNumberPrefix(selectedIndex: Int) = showOptions(
        texts = listOfPrefixes,
        selectedIndex = selectedIndex
    ) { index -> loginViewModel.updateState { copy(mobileNumberPrefixIndex = index) } }

    /**
     * Shows ChooseOptionBottomSheetFragment with one button per text and a last Cancel button; a
     * pick reports its index and closes the sheet.
     */
    private fun showOptions(texts: List<String>, selectedIndex: Int, onPicked: (Int) -> Unit) {
        val options = texts.mapIndexed { index, text ->
            BottomSheetButtonState(text = text, onClick = { sheet ->
                onPicked(index)
                sheet.dismiss()
            })
        } + BottomSheetButtonState(text = getString(R.string.action_cancel), onClick = { sheet ->
            sheet.dismiss()
        })
        ChooseOptionBottomSheetFragment.newInstance(options, selectedIndex)
            .show(parentFragmentManager, "chooseOptionTag")
    }
}

private fun LoginOption.titleRes(): Int = when (this) {
    LoginOption.USER_ID -> R.string.text_user_id
    LoginOption.EMAIL -> R.string.text_e_mail
    LoginOption.MOBILE_NUMBER -> R.string.text_mobile_number
}

/**
 * The login string and password of the selected option. A mobile number is sent as "994", the
 * prefix and the number: the form LoginViewModel.initializeLoginState parses back.
 */
private fun LoginViewModel.LoginState.credentials(): Pair<String, String> =
    when (LoginOption.fromOrdinal(selectedLoginOption)) {
        LoginOption.EMAIL -> emailLogin to emailLoginPassword
        LoginOption.MOBILE_NUMBER ->
            "994${listOfPrefixes[mobileNumberPrefixIndex]}$mobileNumberLogin" to mobileNumberLoginPassword

        else -> userIdLogin to userIdLoginPassword
    }
