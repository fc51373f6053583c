/*
 * Toggles the deposit button so it is clickable only for a parseable decimal amount.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw

import com.zensazo.etopaz.databinding.FragmentDepositWithdrawOperationBinding

internal fun updateDepositButton6(amount: String, binding: FragmentDepositWithdrawOperationBinding) {
    // "1e3" parses and enables the button, while "abc" gives null and disables it.
    binding.buttonDeposit.isEnabled = amount.isNotEmpty() && amount.toDoubleOrNull() != null
}
