package com.zensazo.etopaz.presentation.register.otp

import com.zensazo.etopaz.common.base.BaseFragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.zensazo.etopaz.R
import com.zensazo.etopaz.databinding.FragmentComposeViewBinding
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.register.RegisterViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * OTP step of registration, reached from RegisterFragmentStep1 once the code is sent. Confirming
 * a valid code makes the view model log the new user in; when the user data is stored it emits
 * navigateToNextStep and this screen opens MainActivity as the root of a new task.
 */
@AndroidEntryPoint(BaseFragment::class)
class CredentialOtpFragment : Hilt_CredentialOtpFragment<FragmentComposeViewBinding>() {

    /**
     * The register graph's instance, shared with RegisterFragmentStep1 so the OTP step reads the
     * temporary account, number and password entered there. Not private: CredentialOtpContent and
     * OtpContent read it through the fragment.
     */
    val viewModel: RegisterViewModel by hiltNavGraphViewModels(R.id.register_nav_graph)

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeViewBinding
        get() = FragmentComposeViewBinding::inflate

    override val onBind: FragmentComposeViewBinding.() -> Unit
        get() = {
            composeView.setContent { CredentialOtpContent(this@CredentialOtpFragment)() }
        }

    override fun FragmentComposeViewBinding.observeValues() {
        // Collected per view, so a rebuilt view does not add a second collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigateToNextStep.collect {
                // CLEAR_TASK drops the register (and any earlier) screens, so back does not
                // return to the OTP step of an account that is already logged in.
                val mainIntent = Intent(requireContext(), MainActivity::class.java)
                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(mainIntent)
            }
        }
    }
}
