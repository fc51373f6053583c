/*
 * Screen with a single button that clears the stored session through DataStoreManager and then
 * opens MainActivity, asking for the current activity to be finished. The base class builds the
 * view binding through onInflate and runs onBind and initViews; here onBind does nothing and
 * initViews only wires the button.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.delete_account

import com.zensazo.etopaz.common.base.BaseFragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.zensazo.etopaz.common.extension.startActivity
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.databinding.FragmentDeleteAccountStep3Binding
import com.zensazo.etopaz.presentation.main.MainActivity

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class DeleteAccountStep3Fragment : Hilt_DeleteAccountStep3Fragment<FragmentDeleteAccountStep3Binding>() {

    /**
     * Injected by Hilt, so it is only usable once the fragment is attached; the click handler
     * reads it at click time.
     */
    @Inject
    lateinit var dataStoreManager: DataStoreManager
    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeleteAccountStep3Binding
        get() = { inflater, container, attachToParent ->
            FragmentDeleteAccountStep3Binding.inflate(
                inflater,
                container,
                attachToParent
            )
        }

    /**
     * No work happens here; all setup lives in initViews.
     */
    override val onBind: (FragmentDeleteAccountStep3Binding) -> Unit
        get() = {
        }

    override fun FragmentDeleteAccountStep3Binding.initViews() {
        // Logout is launched on the view's lifecycle scope, and the activity switch waits for it
        // to finish.
        binding.buttonChooseFile2.setOnClickListener { view ->
            viewLifecycleOwner.lifecycleScope.launch {
                dataStoreManager.logout()
                startActivity(MainActivity::class, finishCurrent = true)
            }
        }
    }


}
