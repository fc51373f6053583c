package com.zensazo.etopaz.presentation.login.forgot.forgot_step_2

import com.zensazo.etopaz.common.base.BaseFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.databinding.FragmentComposeViewBinding
import com.zensazo.etopaz.presentation.common.compose.pin.PinBoxes
import dagger.hilt.android.AndroidEntryPoint

/**
 * Second step of password recovery: the user enters the code sent to args.numberOrEmail. A
 * correct code returns an identification, which is handed to step 3 to set the new password.
 */
@AndroidEntryPoint(BaseFragment::class)
class ForgotPasswordFragmentStep2 :
    Hilt_ForgotPasswordFragmentStep2<FragmentComposeViewBinding>() {

    /** Not private: OtpScreenContent and OnBindContent read it through the fragment. */
    val viewModel: ForgotPasswordStep2ViewModel by viewModels()

    /** handlerData identifies the code request; numberOrEmail is only shown in the title. */
    val args: ForgotPasswordFragmentStep2Args by navArgs()

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeViewBinding
        get() = FragmentComposeViewBinding::inflate

    override val onBind: FragmentComposeViewBinding.() -> Unit
        get() = {
            composeView.setContent {
                OtpScreenContent(this@ForgotPasswordFragmentStep2)()
            }
        }

    override fun FragmentComposeViewBinding.observeValues() {
        // A single-live event, so returning to this screen does not navigate again.
        viewModel.otpCheckSuccessEvent.observe(viewLifecycleOwner) {
            safeNavigate(
                ForgotPasswordFragmentStep2Directions.actionForgotPasswordFragmentStep2ToForgotPasswordStep3Fragment(
                    identification = it.identification.orEmpty()
                )
            )
        }
    }

    /**
     * The four-digit code field used by OnBindContent. An error shakes the cells; when the shake
     * ends the view model clears the error after its own delay. The code is checked by the Confirm
     * button, not on the fourth digit.
     */
    @Composable
    fun OnBindOtpField(pin: State<String>, otpError: State<String?>) {
        // PinBoxes fills the size it is given; 56dp is PinCell's default height, so the button
        // below keeps its place in the column.
        Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
            PinBoxes(
                pin = pin.value,
                hasError = otpError.value != null,
                onErrorAnimationStart = {},
                onErrorAnimationFinish = viewModel::onErrorAnimationEnd,
                // checkPin (onPasscodeConfirm at the passcode callers): nothing, Confirm checks the code
                {},
                onPinChange = viewModel::onPinChange
            )
        }
    }
}
