/*
 * Hosts the terms navigation graph inside an activity. On bind, the graph is set on the nav host's
 * controller with screenType 1 and an empty text as its start arguments. The back image closes the
 * activity with a custom exit animation.
 */
package com.zensazo.etopaz.presentation.main.menu.terms

import com.zensazo.etopaz.common.base.BaseActivity

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zensazo.etopaz.R
import com.zensazo.etopaz.databinding.ActivityTermsAndConditionsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class TermsAndConditionsActivity : Hilt_TermsAndConditionsActivity<ActivityTermsAndConditionsBinding>() {

    /**
     * Lazy, so the fragment lookup waits until first use in onBind. The cast throws if
     * fragmentContainerView holds anything but a NavHostFragment.
     */
    private val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
    }

    private val navController: NavController by lazy {
        navHostFragment.navController
    }

    override val onInflate: (LayoutInflater) -> ActivityTermsAndConditionsBinding
        get() = ActivityTermsAndConditionsBinding::inflate

    override val onBind: ActivityTermsAndConditionsBinding.() -> Unit
        get() = {

            navController.setGraph(
                graphResId = R.navigation.terms_nav_graph,
                startDestinationArgs = bundleOf(
                    "screenType" to 1,
                    "text" to ""
                )
            )

        }

    override fun ActivityTermsAndConditionsBinding.initViews() {
        imageViewBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Applied after every finish call, whether it comes from the back image or elsewhere.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.to_right)
    }

}
