/*
 * Supplies the login screen's composable body, which observes the view model's state and hands it
 * to LoginScreen with two navigation callbacks.
 */
package com.zensazo.etopaz.presentation.login.login

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.presentation.register.RegisterActivity

class LoginFragmentOnBindLambda(
    private val fragment: LoginFragment,
) {
    @Composable
    public operator fun invoke() {
        // Collection pauses while the fragment's lifecycle is below started, and each new state
        // re-runs this body.
        val state by fragment.loginViewModel.state.collectAsStateWithLifecycle()
        fragment.LoginScreen(
            state = state,
            navigateToForgetPasswordFragment = {
                fragment.findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToForgotPasswordFragmentStep1())
            },
            navigateToRegisterActivity = {
                fragment.activity?.finish()
                fragment.startActivity(Intent(fragment.context, RegisterActivity::class.java))
            },
        )
    }
}
