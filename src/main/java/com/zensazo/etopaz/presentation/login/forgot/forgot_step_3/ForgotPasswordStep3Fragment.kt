/*
 * Shows the third step of password reset, where the user enters a new password twice and submits
 * it. The compose content reads its field values, errors, loading flag and button state from the
 * view model and sends edits and the submit click back to it. The view model's success signal is
 * watched separately in observeValues, which moves the user into the main screen. Error values are
 * string resource ids, resolved to text only at display time.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_3

import com.zensazo.etopaz.common.base.BaseFragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interFontFamily
import com.zensazo.etopaz.common.util.compose.neutral1
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.databinding.FragmentComposeViewBinding
import com.zensazo.etopaz.presentation.common.compose.button.ButtonWithProgressBar
import com.zensazo.etopaz.presentation.common.compose.text_field.PasswordTextField
import com.zensazo.etopaz.presentation.login.LoginActivity
import com.zensazo.etopaz.presentation.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@AndroidEntryPoint(BaseFragment::class)
class ForgotPasswordStep3Fragment : Hilt_ForgotPasswordStep3Fragment<FragmentComposeViewBinding>() {

    /**
     * Scoped to this fragment through viewModels(), so the entered passwords stay in it across
     * recompositions and configuration changes.
     */
    private val viewModel: ForgotPasswordStep3ViewModel by viewModels()

    /**
     * Read lazily, so the navigation arguments are first needed only when the reset button is
     * clicked.
     */
    private val args by navArgs<ForgotPasswordStep3FragmentArgs>()

    /**
     * Each state read below makes the whole content recompose when that value changes.
     */
    override val onBind: FragmentComposeViewBinding.() -> Unit
        get() = {
            composeView.setContent {
                // isButtonEnabled gets an explicit initial value of false, so the button stays
                // disabled until the view model's first emission.
                val isButtonEnabled by viewModel.isButtonEnabled.collectAsState(false)
                val confirmPasswordError by viewModel.confirmPasswordError.collectAsState()
                val confirmPassword by viewModel.confirmPassword.collectAsState()
                val passwordError by viewModel.passwordError.collectAsState()
                val isLoading by viewModel.isLoading.collectAsState()
                val password by viewModel.password.collectAsState()

                val scrollState = rememberScrollState()
                val coroutineScope = rememberCoroutineScope()

                // This is the IME inset in pixels. It is 0 while the keyboard is hidden, so a hide
                // triggers a scroll by 0 and the content does not move.
                val keyboardHeight = WindowInsets.ime
                    .getBottom(LocalDensity.current)

                // Scroll the content by the keyboard height whenever the keyboard changes
                LaunchedEffect(keyboardHeight) {
                    // The scroll runs in the composition's scope rather than in the effect's own
                    // scope. For example, an 800 px keyboard asks to scroll the column down 800
                    // px, limited by its scroll range.
                    coroutineScope.launch {
                        scrollState.scrollBy(keyboardHeight.toFloat())
                    }
                }

                // Providing null turns off the overscroll effect for everything inside; this API
                // is why the class opts in to ExperimentalFoundationApi.
                CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                    // The primary colour switches to red500 as soon as either error is non-null,
                    // so any descendant that reads the theme's primary colour shows red. With no
                    // errors it is neutral1.
                    MaterialTheme(
                        colors = MaterialTheme.colors.copy(
                            primary = if (listOf(
                                    passwordError,
                                    confirmPasswordError
                                ).any { it != null }
                            ) red500 else neutral1
                        )
                    ) {
                        Column(
                            modifier = Modifier.verticalScroll(scrollState),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                modifier = Modifier
                                    .padding(top = 24.dp)
                                    .padding(horizontal = 16.dp),
                                text = stringResource(R.string.text_reset_password_tip),
                                color = themedColor(R.attr.colorNeutral600AndNeutral400),
                                fontSize = 14.sp,
                                fontFamily = interFontFamily,
                                fontWeight = FontWeight.Medium
                            )

                            // Every edit goes to onPasswordChanged. The error text appears only
                            // while passwordError holds a resource id, and getString turns that id
                            // into text.
                            PasswordTextField(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 16.dp)
                                    .fillMaxWidth(),
                                value = password,
                                onValueChange = viewModel::onPasswordChanged,
                                error = passwordError?.let { getString(it) },
                                placeHolder = R.string.text_password,
                            )

                            // This field works the same way as the password field but feeds the
                            // confirmation value and its own error.
                            PasswordTextField(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 16.dp)
                                    .fillMaxWidth(),
                                value = confirmPassword,
                                onValueChange = viewModel::onConfirmPasswordChanged,
                                error = confirmPasswordError?.let { getString(it) },
                                placeHolder = R.string.text_confirm_password,
                            )

                            // The button shows progress while isLoading is true. A click sends the
                            // identification from the navigation arguments with the reset request.
                            ButtonWithProgressBar(
                                modifier = Modifier
                                    .padding(top = 12.dp)
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth(),
                                onClick = { viewModel.resetPassword(args.identification) },
                                text = stringResource(R.string.action_reset_password),
                                isLoading = isLoading,
                                isEnabled = isButtonEnabled
                            )
                        }
                    }
                }
            }
        }

    /**
     * The observer is tied to the view lifecycle, so it stops when the fragment's view is
     * destroyed. A false value does nothing.
     */
    override fun FragmentComposeViewBinding.observeValues() {
        viewModel.isSuccessful.observe(viewLifecycleOwner) {
            if (it) {
                val mainIntent = Intent(requireContext(), MainActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so
                // MainActivity becomes the new root.
                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(mainIntent)

                // This launch comes after the task-clearing launch and carries no flags, so
                // LoginActivity opens over MainActivity rather than being cleared by it.
                val loginIntent = Intent(requireContext(), LoginActivity::class.java)
                startActivity(loginIntent)
            }
        }
    }

    /**
     * Hands the base class the generated inflate function that creates the binding holding
     * composeView.
     */
    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeViewBinding
        get() = FragmentComposeViewBinding::inflate
}
