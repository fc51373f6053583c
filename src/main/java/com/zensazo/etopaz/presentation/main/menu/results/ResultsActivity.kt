/*
 * Hosts a results screen whose fragments are switched by a NavController. Hilt injection is set up
 * through @AndroidEntryPoint with BaseActivity as its base, taking the view binding type as a type
 * argument. On each destination change the toolbar title and the back and close icons are updated.
 * Close pops the navigation back stack, and back finishes the whole activity with a custom exit
 * animation.
 */
package com.zensazo.etopaz.presentation.main.menu.results

import com.zensazo.etopaz.common.base.BaseActivity

import android.view.LayoutInflater
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zensazo.etopaz.R
import com.zensazo.etopaz.databinding.ActivityResultsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class ResultsActivity : Hilt_ResultsActivity<ActivityResultsBinding>() {

    /**
     * Lazy so the fragment lookup runs on first use, after the layout exists; the cast throws if
     * the container holds a different fragment.
     */
    private val navHostFragment by lazy {
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
    }
    private val navController: NavController by lazy {
        navHostFragment.navController
    }

    override val onInflate: (LayoutInflater) -> ActivityResultsBinding
        get() = ActivityResultsBinding::inflate

    override val onBind: (ActivityResultsBinding) -> Unit
        get() = {

        }

    /**
     * Written as an extension on the binding, so its views are reached directly by name.
     */
    override fun ActivityResultsBinding.setListeners() {
        // NavController calls the listener at once if a destination is already set, so the toolbar
        // matches the start screen; any other destination leaves the toolbar as it was.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.resultsFragment -> {
                    textViewToolbarTitle.text = getString(R.string.text_results)
                    imageViewBack.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the icon's space, so the toolbar layout
                    // does not shift between screens.
                    imageViewClose.visibility = View.INVISIBLE
                }
                R.id.filterFragment -> {
                    textViewToolbarTitle.text = getString(R.string.action_filter)
                    imageViewBack.visibility = View.INVISIBLE
                    imageViewClose.visibility = View.VISIBLE
                }
            }
        }

        imageViewClose.setOnClickListener {
            // Close is visible only on the filter screen, so popping returns to the results
            // screen.
            navController.popBackStack()
        }
        imageViewBack.setOnClickListener {
            // Back exits the activity instead of navigating within it.
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so that every finish, not only the back button, uses the fade
        // and slide exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.to_right)
    }
}
