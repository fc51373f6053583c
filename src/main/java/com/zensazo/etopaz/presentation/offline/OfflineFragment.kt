/*
 * Shows the offline screen as Compose content inside the binding's root view. Retry returns to the
 * previous destination, but only once a connection is detected.
 */
package com.zensazo.etopaz.presentation.offline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.common.base.BaseFragment
import com.zensazo.etopaz.common.extension.isInternetAvailable
import com.zensazo.etopaz.databinding.FragmentOfflineBinding

class OfflineFragment : BaseFragment<FragmentOfflineBinding>() {

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOfflineBinding
        get() = FragmentOfflineBinding::inflate

    override val onBind: FragmentOfflineBinding.() -> Unit
        get() = {
            binding.root.setContent {
                // Keying remember on the fragment keeps the same lambda across recompositions, so
                // OfflineScreen's remember on this callback keeps its cached click handler.
                OfflineScreen(onRetryButtonClick = remember(this@OfflineFragment) {
                    {
                        val context = requireContext()
                        // With no connection the click does nothing and the user stays on this
                        // screen.
                        if (context.isInternetAvailable()) findNavController().navigateUp()
                    }
                })
            }
        }

}
