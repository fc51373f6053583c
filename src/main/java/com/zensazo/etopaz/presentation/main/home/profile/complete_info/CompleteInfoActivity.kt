/*
 * Shows a screen whose only behaviour is a back arrow that closes it; closing plays a fade-in and
 * slide-to-right transition.
 */
package com.zensazo.etopaz.presentation.main.home.profile.complete_info

import com.zensazo.etopaz.common.base.BaseActivity

import android.view.LayoutInflater
import com.zensazo.etopaz.R
import com.zensazo.etopaz.databinding.ActivityCompleteInfoBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class CompleteInfoActivity : Hilt_CompleteInfoActivity<ActivityCompleteInfoBinding>() {

    override val onInflate: (LayoutInflater) -> ActivityCompleteInfoBinding
        get() = ActivityCompleteInfoBinding::inflate

    override val onBind: ActivityCompleteInfoBinding.() -> Unit
        get() {
            return {}
        }

    override fun ActivityCompleteInfoBinding.setListeners() {
        imageViewBack.setOnClickListener { finish() }
    }

    override fun finish() {
        super.finish()
        // Placed in finish(), so the back arrow and any other caller that closes this screen get
        // the same exit animation, applied right after super.finish().
        overridePendingTransition(R.anim.fade_in, R.anim.to_right)
    }

}
