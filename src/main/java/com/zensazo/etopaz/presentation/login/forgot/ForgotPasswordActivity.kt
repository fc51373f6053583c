/*
 * Hosts the forgot-password steps in a NavHostFragment and gives the base activity a binding
 * inflater, an empty bind block and the listeners. The back image's click action is replaced on
 * every destination change, so it matches the step on screen. Closing the screen plays a fade-in
 * and slide-to-right transition.
 */
package com.zensazo.etopaz.presentation.login.forgot

import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseActivity
import com.zensazo.etopaz.databinding.ActivityForgotPasswordBinding
import dagger.hilt.android.AndroidEntryPoint

@StabilityInferred(parameters = 0)
@AndroidEntryPoint(BaseActivity::class)
class ForgotPasswordActivity :
    Hilt_ForgotPasswordActivity<ActivityForgotPasswordBinding>() {

    override val onInflate: (LayoutInflater) -> ActivityForgotPasswordBinding
        get() = { ActivityForgotPasswordBinding.inflate(it) }

    override val onBind: ActivityForgotPasswordBinding.() -> Unit
        get() = {

        }

    override fun ActivityForgotPasswordBinding.setListeners() {
        // On the first step the back button closes the screen, otherwise it goes back one step
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.forgotPasswordFragmentStep1) {
                // setOnClickListener replaces the previous listener, so only the action for the
                // current destination stays active.
                imageViewBack.setOnClickListener { finish() }
            } else imageViewBack.setOnClickListener { navController.popBackStack() }
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so the transition applies to this activity's exit.
        overridePendingTransition(R.anim.fade_in, R.anim.to_right)
    }


    /**
     * Lazy, so the lookup runs only after the layout holding fragmentContainerView is set. The
     * cast throws if that container is missing or holds another fragment type.
     */
    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
    }
    /**
     * Resolved from the host fragment the first time it is used, after which it is reused.
     */
    private val navController: NavController by lazy { navHostFragment.navController }
}
