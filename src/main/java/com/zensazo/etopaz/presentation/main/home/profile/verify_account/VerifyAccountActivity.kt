/*
 * Shows a screen that binds no data and reacts only to its back arrow, which closes it with a
 * fade-in and slide-to-right animation.
 */
package com.zensazo.etopaz.presentation.main.home.profile.verify_account

import com.zensazo.etopaz.common.base.BaseActivity

import android.view.LayoutInflater
import com.zensazo.etopaz.R
import com.zensazo.etopaz.databinding.ActivityVerifyAccountBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class VerifyAccountActivity : Hilt_VerifyAccountActivity<ActivityVerifyAccountBinding>() {

    override val onInflate: (LayoutInflater) -> ActivityVerifyAccountBinding
        get() = ActivityVerifyAccountBinding::inflate

    override fun ActivityVerifyAccountBinding.setListeners() {
        imageViewBack.setOnClickListener { finish() }
    }

    override val onBind: ActivityVerifyAccountBinding.() -> Unit
        get() {
            // Empty lambda: the binding step leaves every view as the layout inflated it.
            return {}
        }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so this pair replaces the default exit transition on every
        // path that closes the screen.
        overridePendingTransition(R.anim.fade_in, R.anim.to_right)
    }
}
