/*
 * Function object that inflates FragmentTransactionHistoryBinding by passing the inflater,
 * optional parent and attach-to-parent flag straight through, usable wherever a three-argument
 * inflating lambda is expected.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zensazo.etopaz.databinding.FragmentTransactionHistoryBinding

internal object InflateFragmentTransactionHistory : (LayoutInflater, ViewGroup?, Boolean) -> FragmentTransactionHistoryBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentTransactionHistoryBinding =
        FragmentTransactionHistoryBinding.inflate(p1, p2, p3)
}
