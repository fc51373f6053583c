/*
 * Hosts the registration flow by inflating its layout through view binding, locating the
 * navigation host inside that layout, and wiring a close button that logs an analytics event
 * before finishing.
 */
package com.zensazo.etopaz.presentation.register

import com.zensazo.etopaz.common.base.BaseActivity

import android.view.LayoutInflater
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zensazo.etopaz.R
import com.zensazo.etopaz.databinding.ActivityRegisterBinding
import com.zensazo.etopaz.presentation.util.firebase.FirebaseEventManager
import com.zensazo.etopaz.presentation.util.firebase.FirebaseEvents
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class RegisterActivity : Hilt_RegisterActivity<ActivityRegisterBinding>() {

    /**
     * Resolved lazily, so it must not be read before the layout holding fragmentContainerView is
     * attached; the cast throws if that fragment isn't a NavHostFragment.
     */
    private val navHostFragment by lazy { (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment) }
    private val navController: NavController by lazy { navHostFragment.navController }

    override val onInflate: (LayoutInflater) -> ActivityRegisterBinding
        get() = ActivityRegisterBinding::inflate

    override val onBind: ActivityRegisterBinding.() -> Unit
        get() = {
        }

    override fun ActivityRegisterBinding.setListeners() {
        imageViewClose.setOnClickListener {
            FirebaseEventManager.logEvent(FirebaseEvents.QEYDIYAT_X_BUTTON_CLICK)
            // Closes the whole activity, whichever registration screen the navigation host is
            // currently showing.
            finish()
        }
    }

}
