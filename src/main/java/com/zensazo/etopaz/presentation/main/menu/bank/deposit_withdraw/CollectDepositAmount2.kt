/*
 * Keeps the deposit button's enabled state in step with an amount flow, and collects that flow
 * only while the fragment's view lifecycle is at least STARTED.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw

import androidx.lifecycle.flowWithLifecycle

import com.zensazo.etopaz.common.base.BaseFragment
import com.zensazo.etopaz.databinding.FragmentDepositWithdrawOperationBinding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

private suspend fun BaseFragment<*>.collectDepositAmount(flow: Flow<String>, binding: FragmentDepositWithdrawOperationBinding){
    // Collection pauses below STARTED and restarts on the next start. The call returns once the
    // view lifecycle is destroyed, so it must run inside a scope that outlives those changes.
    flow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { amount ->
        updateDepositButton2(amount,binding)
    }
}
