/*
 * Shows the bonus screens in their own activity with a nested navigation graph. newInstance starts
 * the activity with a screen-type int extra and a right-side enter animation. initViews passes
 * that int to the graph as its start arguments. finish plays the matching exit animation.
 */
package com.zensazo.etopaz.presentation.main.menu.bonus

import com.zensazo.etopaz.common.base.BaseActivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.zensazo.etopaz.R
import com.zensazo.etopaz.databinding.ActivityBonusBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class BonusActivity : Hilt_BonusActivity<ActivityBonusBinding>() {

    override val onInflate: (LayoutInflater) -> ActivityBonusBinding
        get() = ActivityBonusBinding::inflate

    override val onBind: ActivityBonusBinding.() -> Unit
        get() = {}

    companion object {
        /**
         * activity must be the one doing the launch, because overridePendingTransition only
         * affects the transition that was just started from it.
         */
        fun newInstance(activity: Activity, operationType: Int) {
            ContextCompat.startActivity(
                activity,
                Intent(activity, BonusActivity::class.java)
                    .putExtra("screen type", operationType),
                null
            )
            activity.overridePendingTransition(
                R.anim.from_right,
                R.anim.fade_out
            )
        }
    }

    override fun ActivityBonusBinding.initViews() {
        // This is 0 when the activity was started without the extra, and the "screen type" key
        // must match the one newInstance writes.
        val type = intent.getIntExtra("screen type", 0)
        ((supportFragmentManager.findFragmentById(
            R.id.fragmentContainerView
        ) as? NavHostFragment)?.navController?.apply {
            // The bundle becomes the start destination's arguments, so fragments in
            // bonus_nav_graph read the type under the same "screen type" key.
            val bundle = Bundle()
            bundle.putInt("screen type", type)
            // If the container is not a NavHostFragment, the safe cast gives null, nothing is set
            // up, and initViews returns early.
            setGraph(
                R.navigation.bonus_nav_graph,
                bundle
            )
        } ?: return)
    }

    override fun ActivityBonusBinding.setListeners() {
        imageViewBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Every finish call, including the one from the imageViewBack click, plays the fade-in and
     * slide-to-right exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.to_right)
    }
}
