/*
 * Opens the first screen of the account deletion flow. The fragment inflates its view binding and,
 * when the choose-file button is tapped, moves to the second step through the generated navigation
 * action.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.delete_account

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zensazo.etopaz.common.base.BaseFragment
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.databinding.FragmentDeleteAccountStep1Binding

class DeleteAccountStep1Fragment : BaseFragment<FragmentDeleteAccountStep1Binding>() {
    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeleteAccountStep1Binding
        get() = FragmentDeleteAccountStep1Binding::inflate

    override val onBind: FragmentDeleteAccountStep1Binding.() -> Unit
        get() = {

        }

    override fun FragmentDeleteAccountStep1Binding.initViews() {
        buttonChooseFile2.setOnClickListener {
            // The action carries no arguments, so step two starts with no data passed from this
            // screen.
            safeNavigate(DeleteAccountStep1FragmentDirections.actionDeleteAccountStep1FragmentToDeleteAccountStep2Fragment())
        }
    }
}
