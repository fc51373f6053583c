/*
 * Hosts the login navigation graph and keeps a shared toolbar in step with the current screen. A
 * destination listener shows the close button only on the login screen and the back button
 * everywhere else, and sets the title for each screen. Close finishes the activity, while back
 * pops the navigation stack.
 */
package com.zensazo.etopaz.presentation.login

import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import com.zensazo.etopaz.common.extension.isVisibleOrGone
import com.zensazo.etopaz.databinding.ActivityLoginBinding

@AndroidEntryPoint(BaseActivity::class)
class LoginActivity: Hilt_LoginActivity<ActivityLoginBinding>() {

    /**
     * Lazy, so the lookup waits until first use, after the container is inflated; the cast throws
     * if that fragment is not a NavHostFragment.
     */
    private val navHostFragment by lazy { supportFragmentManager.findFragmentById(R.id.fragmentLoginContainerView) as NavHostFragment }
    private val navController by lazy { navHostFragment.navController }

    override fun ActivityLoginBinding.setListeners() {
        navController.addOnDestinationChangedListener { _, destinationId, _ ->

            imageViewBack.isVisibleOrGone(destinationId.id != R.id.loginFragment)
            imageViewClose.isVisibleOrGone(destinationId.id == R.id.loginFragment)

            // Any destination not listed here keeps the previous title.
            when (destinationId.id) {
                R.id.loginFragment ->  textViewTitle.text = getString(R.string.text_login)
                R.id.forgotPasswordFragmentStep1 -> textViewTitle.text = getString(R.string.title_forgot_password)
                R.id.forgotPasswordFragmentStep2 -> textViewTitle.text = getString(R.string.title_forgot_password)
            }
        }

        imageViewClose.setOnClickListener {
            finish()
        }

        imageViewBack.setOnClickListener {
            navController.popBackStack()
        }
    }

    override val onInflate: (LayoutInflater) -> ActivityLoginBinding
        get() = ActivityLoginBinding::inflate

    override val onBind: ActivityLoginBinding.() -> Unit
        get() = {

        }

}
