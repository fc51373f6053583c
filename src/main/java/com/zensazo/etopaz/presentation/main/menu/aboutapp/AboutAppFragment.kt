/*
 * Embeds a Compose screen in a view-binding fragment: BaseFragment inflates the layout through
 * onInflate, and initViews fills its ComposeView with AboutAppScreen, whose back callback pops
 * this fragment from the navigation back stack.
 */
package com.zensazo.etopaz.presentation.main.menu.aboutapp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.common.base.BaseFragment
import com.zensazo.etopaz.databinding.FragmentAboutAppBinding

class AboutAppFragment : BaseFragment<FragmentAboutAppBinding>() {

    override val onInflate: (layoutInflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentAboutAppBinding =
        FragmentAboutAppBinding::inflate

    /**
     * Left empty, since the only setup is done in initViews.
     */
    override val onBind: (FragmentAboutAppBinding.() -> Unit) = {

    }

    override fun FragmentAboutAppBinding.initViews() {
        with(binding) {
            aboutTheAppCompose.setContent {
                AboutAppScreen(
                    popBackStack = { findNavController().popBackStack() }
                )
            }
        }
    }
}
