/*
 * Profile screen whose binding is inflated through the base activity's onInflate hook, with an
 * empty onBind; closing it plays the fade_in and to_down animations.
 */
package com.zensazo.etopaz.presentation.main.home.profile

import com.zensazo.etopaz.common.base.BaseActivity

import android.view.LayoutInflater
import com.zensazo.etopaz.R
import com.zensazo.etopaz.databinding.ActivityProfileBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class ProfileActivity : Hilt_ProfileActivity<ActivityProfileBinding>() {

    override val onInflate: (LayoutInflater) -> ActivityProfileBinding
        get() = ActivityProfileBinding::inflate

    override val onBind: ActivityProfileBinding.() -> Unit
        get() = {}

    override fun finish() {
        super.finish()
        // Called right after super.finish() so this animation pair is used for the closing
        // transition.
        overridePendingTransition(R.anim.fade_in, R.anim.to_down)
    }
}
