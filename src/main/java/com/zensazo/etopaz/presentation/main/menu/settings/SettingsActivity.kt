/*
 * Hosts the settings navigation graph and keeps the shared toolbar title and back button in step
 * with the current destination. The nav host and its controller are looked up lazily, so the first
 * use must come after the layout holding fragmentContainerView is attached. setListeners registers
 * a destination listener that retitles the toolbar and rebinds the back button on every change. On
 * the settings screen, back closes the activity; on the listed child screens, it pops the back
 * stack. Destinations not listed keep whatever title and back action they had before.
 */
package com.zensazo.etopaz.presentation.main.menu.settings

import com.zensazo.etopaz.common.base.BaseActivity

import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import com.zensazo.etopaz.R
import com.zensazo.etopaz.databinding.ActivitySettingsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class SettingsActivity : Hilt_SettingsActivity<ActivitySettingsBinding>() {

    /**
     * The cast throws if the container holds anything other than a NavHostFragment.
     */
    private val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
    }
    private val navController by lazy {
        navHostFragment.navController
    }

    override fun ActivitySettingsBinding.setListeners() {
        // The controller also invokes a newly added listener straight away if it already has a
        // current destination, so the toolbar is set on first show.
        navController.addOnDestinationChangedListener(fun(_, navDestination, _) {
            when (navDestination.id) {
                R.id.settingsFragment -> {
                    textViewToolbarTitle.text = getString(R.string.text_settings)
                    // Here back calls finish() instead of popping, so the custom exit animation
                    // below runs.
                    imageViewBack.setOnClickListener { finish() }
                }

                R.id.notificationFragment -> {
                    configureToolbar(R.string.text_notification)
                }
                R.id.timezoneFragment -> {
                    configureToolbar(R.string.text_time_zone)
                }
                // The create, enter and edit passcode screens all share one title.
                R.id.createPasscodeFragment -> {
                    configureToolbar(R.string.text_passcode_lock)
                }
                R.id.enterPasscodeFragment -> {
                    configureToolbar(R.string.text_passcode_lock)
                }
                R.id.editPasscodeFragment -> {
                    configureToolbar(R.string.text_passcode_lock)
                }
            }
        })
    }

    override fun finish() {
        super.finish()
        // Called right after super.finish() so the fade-in and slide-to-right animations apply to
        // this exit.
        overridePendingTransition(R.anim.fade_in, R.anim.to_right)
    }
    private fun ActivitySettingsBinding.configureToolbar(title: Int) {
        textViewToolbarTitle.text = getString(title)
        imageViewBack.setOnClickListener { navController.popBackStack() }
    }

    override val onInflate: (LayoutInflater) -> ActivitySettingsBinding
        get() = ActivitySettingsBinding::inflate

    /**
     * No extra binding work is done.
     */
    override val onBind: ActivitySettingsBinding.() -> Unit
        get() = {}
}
