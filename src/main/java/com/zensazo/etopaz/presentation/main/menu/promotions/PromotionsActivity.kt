/*
 * Hosts the promotion list and detail fragments in a navigation graph and adapts the toolbar to
 * whichever one is shown. newInstance starts it, optionally with a promotion id, and on first
 * creation that id opens the detail fragment directly. The navigation controller is found lazily
 * through the NavHostFragment, and a destination listener rebinds the title and back button on
 * every change.
 */
package com.zensazo.etopaz.presentation.main.menu.promotions

import com.zensazo.etopaz.common.base.BaseActivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.zensazo.etopaz.R
import com.zensazo.etopaz.databinding.ActivityPromotionsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class PromotionsActivity : Hilt_PromotionsActivity<ActivityPromotionsBinding>() {

    override val onInflate: (LayoutInflater) -> ActivityPromotionsBinding
        get() = ActivityPromotionsBinding::inflate

    override val onBind: (ActivityPromotionsBinding) -> Unit
        get() = { _ -> }

    /**
     * Resolved on first use, which has to come after the layout holding fragmentContainerView is
     * in place, or the cast fails.
     */
    private val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
    }

    private val navController by lazy {
        navHostFragment.navController
    }

    override fun ActivityPromotionsBinding.setListeners() {
        // On the list, back closes the activity; on the detail, it pops back to the list. Any
        // other destination keeps the previous title and handler.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.promotionListFragment -> {
                    binding.textViewToolbarTitle.text = getString(R.string.text_promotions)
                    binding.imageViewBack.setOnClickListener {
                        finish()
                    }
                }
                R.id.promotionDetailFragment -> {
                    binding.textViewToolbarTitle.text = ""
                    binding.imageViewBack.setOnClickListener {
                        navController.popBackStack()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 means "no promotion": newInstance only adds the extra for a non-zero id.
        val id = intent.getIntExtra("promotion_id", 0)
        // After recreation the controller restores its own back stack, so navigating again would
        // stack a second detail screen.
        if (id != 0 && savedInstanceState == null) {
            // Posting runs the navigation after onCreate returns rather than during it.
            binding.root.post {
                navController.navigate(R.id.promotionDetailFragment, bundleOf("promotionId" to id))
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.to_right)
    }

    companion object {
        /**
         * For example, promotionId 5 opens directly on the detail with promotionId=5, while 0
         * opens the list.
         */
        fun newInstance(
            activity: Activity,
            promotionId: Int
        ) {
            val intent = Intent(activity, PromotionsActivity::class.java)
            if (promotionId != 0) intent.putExtra("promotion_id", promotionId)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right, R.anim.fade_out)
        }
    }
}
