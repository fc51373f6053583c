/*
 * Shows the messages screen. The base class inflates the layout through onInflate, and the back
 * image is the only interaction set up here; it closes the screen.
 */
package com.zensazo.etopaz.presentation.main.menu.messages

import android.view.LayoutInflater
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseActivity
import com.zensazo.etopaz.databinding.ActivityMessagesBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class MessagesActivity : Hilt_MessagesActivity<ActivityMessagesBinding>() {

    override val onInflate: (LayoutInflater) -> ActivityMessagesBinding
        get() = ActivityMessagesBinding::inflate

    override val onBind: ActivityMessagesBinding.() -> Unit
        get() = {}

    override fun ActivityMessagesBinding.initViews() {}
    override fun ActivityMessagesBinding.setListeners() {
        imageViewBack.setOnClickListener {
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish, so any call to finish, including the back image's, plays
        // the fade-in and slide-to-right animation instead of the default one.
        overridePendingTransition(R.anim.fade_in, R.anim.to_right)
    }

}
