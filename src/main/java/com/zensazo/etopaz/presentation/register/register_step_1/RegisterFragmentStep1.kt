/*
 * Shows the first registration step as Compose content inside a view-binding fragment. It shares a
 * RegisterViewModel with the other screens of the registration graph, and it moves to the OTP
 * screen each time that view model's sendOtp flow emits.
 */
package com.zensazo.etopaz.presentation.register.register_step_1

import com.zensazo.etopaz.common.base.BaseFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.R
import com.zensazo.etopaz.databinding.FragmentComposeViewBinding
import com.zensazo.etopaz.presentation.register.RegisterViewModel
import com.zensazo.etopaz.presentation.util.firebase.FirebaseEventManager
import com.zensazo.etopaz.presentation.util.firebase.FirebaseEvents
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class RegisterFragmentStep1 :
    Hilt_RegisterFragmentStep1<FragmentComposeViewBinding>() {
    /**
     * The view model is scoped to register_nav_graph, so every fragment in that graph gets the
     * same instance while the graph stays on the back stack.
     */
    internal val viewModel: RegisterViewModel by hiltNavGraphViewModels(R.id.register_nav_graph)

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeViewBinding
        get() = FragmentComposeViewBinding::inflate

    override val onBind: FragmentComposeViewBinding.() -> Unit
        get() = {
            composeView.setContent {
                // The fragment is passed into RegisterFragmentStep1OnBindContent, and the trailing
                // call runs the result as the compose view's content.
                RegisterFragmentStep1OnBindContent(this@RegisterFragmentStep1)()
            }
        }

    override fun FragmentComposeViewBinding.observeValues() {
        // The viewLifecycleOwner scope stops collection when the view is destroyed. Each emission
        // triggers one navigation, and its value is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sendOtp.collect {
                val action =
                    RegisterFragmentStep1Directions.actionRegisterFragmentStep1ToCredentialOtpFragment()
                findNavController().navigate(action)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page view is logged in onCreate, so it is logged once per fragment instance, not
        // again each time the view is rebuilt.
        FirebaseEventManager.logEvent(FirebaseEvents.REGISTERPAGE_VIEW)
    }
}
