/*
 * Hosts a nested navigation graph for one bank operation: newInstance stores the operation type's
 * integer value in the arguments, bankOperationType decodes it lazily, and initViews hands it to
 * bank_nav_graph through the child NavHostFragment.
 */
package com.zensazo.etopaz.presentation.main.menu.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseFragment
import com.zensazo.etopaz.common.enums.bank.BankOperationType
import com.zensazo.etopaz.databinding.FragmentDepositWithdrawContainerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class DepositWithdrawContainerFragment :
    Hilt_DepositWithdrawContainerFragment<FragmentDepositWithdrawContainerBinding>() {


    companion object {
        fun newInstance(type: BankOperationType): DepositWithdrawContainerFragment {
            val args = Bundle()
            // The key must match the one read by bankOperationType.
            args.putInt("bank operation type", type.value)
            val fragment = DepositWithdrawContainerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val bankOperationType: BankOperationType by lazy {
        // Without arguments, -1 is passed to valueOf.
        BankOperationType.valueOf(arguments?.getInt("bank operation type") ?: -1)
    }


    override val onInflate: (layoutInflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentDepositWithdrawContainerBinding =
        FragmentDepositWithdrawContainerBinding::inflate

    override val onBind: (FragmentDepositWithdrawContainerBinding.() -> Unit) = {

    }

    override fun FragmentDepositWithdrawContainerBinding.initViews() {
        // The cast requires fragmentContainerView to hold a NavHostFragment, and any other
        // fragment or none throws here.
        val navController = (childFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
        // Setting the graph with this argument bundle gives its start destination the operation
        // type under the key operationType.
        navController.setGraph(R.navigation.bank_nav_graph,
            bundleOf(Pair("operationType",bankOperationType.value)))

    }


}
