/*
 * Drives a change-password screen: three Compose password fields and a view-based submit button,
 * progress bar and result handling. Each field's text and error come from the view model's state,
 * and each edit goes back to the view model, whose new state redraws the fields. Pressing the
 * button asks the view model to change the password. Its loading and result streams then drive the
 * button, the progress bar, a success snackbar, going back, or hiding the button for a while after
 * a failure.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.change_password

import com.zensazo.etopaz.common.base.BaseFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.isGone
import com.zensazo.etopaz.common.extension.isVisible
import com.zensazo.etopaz.common.extension.isVisibleOrGone
import com.zensazo.etopaz.common.util.compose.neutral1
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarData
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarHandler
import com.zensazo.etopaz.databinding.FragmentChangePasswordBinding
import com.zensazo.etopaz.presentation.common.compose.snackbar.SnackbarDuration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class ChangePasswordFragment : Hilt_ChangePasswordFragment<FragmentChangePasswordBinding>() {

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangePasswordBinding =
        FragmentChangePasswordBinding::inflate

    override val onBind: (FragmentChangePasswordBinding.() -> Unit) = {
        // No need to specify anything in here
    }

    /**
     * Scoped to this fragment, so the typed passwords and errors stay in the view model while this
     * fragment instance lives.
     */
    private val viewModel by viewModels<ChangePasswordViewModel>()

    override fun FragmentChangePasswordBinding.initViews() {
        binding.composeViewPassword.setContent {
            // Each read subscribes the composition, so any change to these six values recomposes
            // the content below.
            val currentPassword = viewModel.currentPassword.collectAsState()
            val currentPasswordError = viewModel.currentPasswordError.collectAsState()
            val newPassword = viewModel.newPassword.collectAsState()
            val newPasswordError = viewModel.newPasswordError.collectAsState()
            val confirmPassword = viewModel.confirmPassword.collectAsState()
            val confirmPasswordError = viewModel.confirmPasswordError.collectAsState()

            // Any single error, for example only a confirm-password mismatch, makes isError true
            // and turns the primary colour red for the whole block.
            val isError = listOf(
                currentPasswordError.value,
                newPasswordError.value,
                confirmPasswordError.value
            ).any { error ->
                error != null
            }

            MaterialTheme(colors = MaterialTheme.colors.copy(primary = if (isError) red500 else neutral1)) {
                // The change callbacks only forward text to the view model, and the fields show
                // only what comes back through the collected state.
                ChangePasswordContent(
                    currentPassword = currentPassword.value,
                    errorCurrentPassword = currentPasswordError.value,
                    newPassword = newPassword.value,
                    errorNewPassword = newPasswordError.value,
                    confirmPassword = confirmPassword.value,
                    errorConfirmPassword = confirmPasswordError.value,
                    onCurrentPasswordChanged = viewModel::onCurrentPasswordChanged,
                    onNewPasswordChanged = viewModel::onNewPasswordChanged,
                    onConfirmPasswordChanged = viewModel::onConfirmPasswordChanged
                )
            }
        }
    }

    override fun FragmentChangePasswordBinding.setListeners() {
        binding.buttonChangePassword.setOnClickListener {
            viewModel.changePassword()
        }
    }

    override fun FragmentChangePasswordBinding.observeValues() {
        viewModel.run {
            viewLifecycleOwner.lifecycleScope.launch {
                // Uses the fragment's lifecycle, so collection stops below STARTED and restarts
                // when the screen is started again.
                isChangePasswordButtonEnabled.flowWithLifecycle(lifecycle).collectLatest {
                    binding.buttonChangePassword.isEnabled = it
                }
            }

            isLoading.observe(viewLifecycleOwner) { isLoading ->
                binding.progressBar.isVisibleOrGone(isLoading)
                // Both this observer and the flow collector above set isEnabled, so whichever ran
                // last decides the button state.
                binding.buttonChangePassword.isEnabled = !isLoading
                // The label is cleared while loading, leaving the progress bar as the only busy
                // cue.
                binding.buttonChangePassword.text =
                    if (isLoading) "" else getString(R.string.text_change_password)
            }

            isSuccessful.observe(viewLifecycleOwner) { isSuccessful ->
                if (isSuccessful) {
                    // The message is resolved with getString before navigating away, while the
                    // fragment still has its context.
                    SnackbarHandler.showSnackbar(
                        SnackbarData(
                            message = getString(R.string.text_password_change_success),
                            isSuccess = true
                        )
                    )
                    findNavController().popBackStack()
                } else {
                    // Hide the button while the error snackbar is shown, then bring it back
                    binding.buttonChangePassword.isGone()
                    // The delay is in milliseconds, 300 beyond the snackbar's LONG duration. No
                    // snackbar is raised in this branch itself.
                    binding.buttonChangePassword.postDelayed(
                        {
                            binding.buttonChangePassword.isVisible()
                        },
                        SnackbarDuration.LONG.duration + 300
                    )
                }
            }
        }
    }
}
