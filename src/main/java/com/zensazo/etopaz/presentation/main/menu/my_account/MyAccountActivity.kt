/*
 * Hosts the account screens in a navigation graph and keeps a custom toolbar in step with
 * whichever screen is shown. A static launcher starts the activity with a boolean extra, and
 * onBind reads it to decide whether to jump straight to personal information. A destination
 * listener calls configureToolbar on each screen change, which sets the title and picks between
 * the back and close buttons. Both paths share the lazily built navController.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account

import com.zensazo.etopaz.common.base.BaseActivity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.isGone
import com.zensazo.etopaz.common.extension.isVisible
import com.zensazo.etopaz.databinding.ActivityMyAccountBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class MyAccountActivity : Hilt_MyAccountActivity<ActivityMyAccountBinding>() {
    companion object {
        /**
         * The "ARGS_NAVIGATE_DATA" key must match the one read in onBind, or the flag silently
         * falls back to false.
         */
        fun onNewInstance(activity: Activity, navigateToPersonalInfo: Boolean) {
            ContextCompat.startActivity(
                activity,
                Intent(
                    activity,
                    MyAccountActivity::class.java
                ).putExtra("ARGS_NAVIGATE_DATA", navigateToPersonalInfo),
                null
            )
            // This enter transition pairs with the reverse animation set in finish.
            activity.overridePendingTransition(R.anim.from_right, R.anim.fade_out)
        }
    }

    /**
     * Lazy, so the fragment lookup waits until the layout holding fragmentContainerView exists;
     * the cast throws if that container is not a NavHostFragment.
     */
    private val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
    }

    private val navController by lazy {
        navHostFragment.navController
    }

    override fun ActivityMyAccountBinding.setListeners() {
        // Destinations missing from this when keep whatever toolbar state the previous screen
        // left.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.myAccountFragment -> configureToolbar(R.string.text_my_account)
                R.id.personalInformationFragment -> configureToolbar(
                    R.string.text_personal_information
                )
                R.id.verifyAccountFragment -> configureToolbar(
                    R.string.text_verify_account
                )
                R.id.completeInfoFragment -> configureToolbar(null)
                R.id.deleteAccountStep2Fragment -> configureToolbar(
                    R.string.text_delete_account
                )
                R.id.deleteAccountStep3Fragment -> configureToolbar(
                    R.string.text_delete_account
                ).also {
                    // Runs after configureToolbar has made the back button visible, so this screen
                    // ends up with a title but no way back.
                    imageViewBack.visibility = View.GONE
                }
                R.id.changePasswordFragment -> configureToolbar(
                    R.string.text_change_password
                )

            }
        }
    }

    override val onInflate: (LayoutInflater) -> ActivityMyAccountBinding
        get() = { inflater ->
            ActivityMyAccountBinding.inflate(inflater)
        }

    override val onBind: ActivityMyAccountBinding.() -> Unit
        get() = {
            intent.getBooleanExtra("ARGS_NAVIGATE_DATA", false).apply {
                if (this) {
                    // Pushes personal information on top of the graph's start destination, so back
                    // returns there instead of closing the activity.
                    navController.navigate(R.id.personalInformationFragment)
                }
            }
        }

    override fun finish() {
        super.finish()
        // Applied after super.finish so the exit slides right, mirroring the launch animation.
        overridePendingTransition(R.anim.fade_in, R.anim.to_right)
    }

    // Without a title the toolbar shows only the close button.
    fun ActivityMyAccountBinding.configureToolbar(title: Int?) {
        // For example, null shows close, which pops the stack; text_my_account makes back finish
        // the activity; any other title makes back pop the stack.
        when (title) {
            null -> {
                imageViewClose.isVisible()
                imageViewBack.isGone()
                textViewToolbarTitle.text = ""
                imageViewClose.setOnClickListener {
                    navController.popBackStack()
                }
            }
            else -> {
                imageViewBack.isVisible()
                imageViewClose.isGone()
                textViewToolbarTitle.text = getString(title)

                when (title) {
                    R.string.text_my_account -> {
                        imageViewBack.setOnClickListener {
                            finish()
                        }
                    }
                    else -> imageViewBack.setOnClickListener {
                        navController.popBackStack()
                    }
                }
            }
        }

    }

}
