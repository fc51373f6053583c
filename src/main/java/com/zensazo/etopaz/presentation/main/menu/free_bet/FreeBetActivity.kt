/*
 * Hosts the free bet navigation graph in an activity and passes the requested screen type into it.
 * newInstance puts the int under the "screen type" extra and plays a slide-in animation. initViews
 * reads that extra back and gives it to the graph as start arguments. finish plays the matching
 * slide-out, and the back image simply calls finish.
 */
package com.zensazo.etopaz.presentation.main.menu.free_bet

import com.zensazo.etopaz.common.base.BaseActivity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.zensazo.etopaz.R
import com.zensazo.etopaz.databinding.ActivityFreeBetBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class FreeBetActivity :
    Hilt_FreeBetActivity<ActivityFreeBetBinding>() {

    override val onInflate: (LayoutInflater) -> ActivityFreeBetBinding
        get() = ActivityFreeBetBinding::inflate

    override val onBind: (binding: ActivityFreeBetBinding) -> Unit
        get() = {}

    override fun ActivityFreeBetBinding.initViews() {

        // A missing extra falls back to 0.
        val operationType = intent.getIntExtra("screen type", 0)

        // If the container does not hold a NavHostFragment, the method returns without setting any
        // graph.
        val navHost =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as? NavHostFragment
                ?: return
        val navController = navHost.navController

        // Uses the same key as the extra, so the graph's start destination can read the value from
        // its arguments unchanged.
        val bundle = bundleOf("screen type" to operationType)

        // Set NavGraph with argument
        navController.setGraph(R.navigation.free_bet_nav_graph, bundle)
    }

    override fun ActivityFreeBetBinding.setListeners() {
        binding.imageViewBack.setOnClickListener {
            finish()
        }
    }

    companion object {
        fun newInstance(activity: Activity, operationType: Int) {
            ContextCompat.startActivity(
                activity,
                Intent(activity, FreeBetActivity::class.java).putExtra("screen type", operationType),
                null
            )
            // Must come after startActivity, so the custom enter animation replaces the default
            // transition for that launch.
            activity.overridePendingTransition(R.anim.from_right, R.anim.fade_out)
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish(), so the fade-in and slide-to-right animations apply to this
        // closing transition.
        overridePendingTransition(R.anim.fade_in, R.anim.to_right)
    }
}
