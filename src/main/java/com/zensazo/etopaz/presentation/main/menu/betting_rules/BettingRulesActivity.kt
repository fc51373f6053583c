package com.zensazo.etopaz.presentation.main.menu.betting_rules

import android.view.LayoutInflater
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseActivity
import com.zensazo.etopaz.databinding.ActivityBettingRulesBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the betting rules graph (set on the layout's nav host); its screens put their title in the
 * toolbar through setToolbarTitle.
 */
@AndroidEntryPoint(BaseActivity::class)
class BettingRulesActivity : Hilt_BettingRulesActivity<ActivityBettingRulesBinding>() {

    override val onInflate: (LayoutInflater) -> ActivityBettingRulesBinding
        get() = ActivityBettingRulesBinding::inflate

    override val onBind: ActivityBettingRulesBinding.() -> Unit
        get() = {}

    override fun ActivityBettingRulesBinding.setListeners() {
        imageViewBack.setOnClickListener {
            finish()
        }
    }

    fun setToolbarTitle(title: String) {
        binding.textViewToolbarTitle.text = title
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.to_right)
    }
}
