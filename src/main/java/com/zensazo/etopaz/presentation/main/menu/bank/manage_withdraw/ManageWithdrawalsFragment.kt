/*
 * Shows the user's withdrawals as a list whose rows have an id, an amount, a date and a cancel
 * button; cancelling asks for confirmation first. initViews hides the unused filter controls and
 * attaches a lazily built adapter. observeValues feeds the view model's order history into that
 * adapter and toggles list and shimmer visibility. The cancel request goes back to the view model
 * through a call chosen by the row's provider.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.manage_withdraw

import com.zensazo.etopaz.common.base.BaseFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.isGone
import com.zensazo.etopaz.common.extension.isVisible
import com.zensazo.etopaz.common.extension.showCustomDialog
import com.zensazo.etopaz.common.util.generic_recycler_view.RecyclerListAdapter
import com.zensazo.etopaz.common.util.utility.convertTimestampToFormattedDate
import com.zensazo.etopaz.data.remote.dto.menu.bank.OrderHistoryResponse
import com.zensazo.etopaz.databinding.FragmentTransactionHistoryBinding
import com.zensazo.etopaz.databinding.ListItemTransactionBinding
import com.zensazo.etopaz.presentation.common.dialog.CustomDialogData
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Hilt plugin generates Hilt_ManageWithdrawalsFragment as a subclass of BaseFragment, which is
 * why this class extends the generated type.
 */
@AndroidEntryPoint(BaseFragment::class)
class ManageWithdrawalsFragment : Hilt_ManageWithdrawalsFragment<FragmentTransactionHistoryBinding>() {

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTransactionHistoryBinding
        get() = FragmentTransactionHistoryBinding::inflate
    /**
     * Empty, so the binding gets no extra setup through this hook.
     */
    override val onBind: FragmentTransactionHistoryBinding.() -> Unit
        get() = {}
    /**
     * Scoped to this fragment, so the view model and its data outlive view recreation and
     * configuration changes.
     */
    private val viewModel by viewModels<ManageWithdrawViewModel>()

    private val adapter by lazy {
        RecyclerListAdapter<ListItemTransactionBinding, OrderHistoryResponse>(
            ListItemTransactionBinding::inflate,
            { binding, orderHistory, _ ->
                orderHistory.apply {

                    binding.textViewTransactionId.text =
                        getString(R.string.text_id, transactionId)

                    binding.textViewTransactionAmount.text =
                        getString(R.string.text_azn, String.format("%.2f", amount))

                    // Capitalizes month names that the locale prints in lowercase, e.g. "march 05,
                    // 14:30" becomes "March 05, 14:30"; a null createdDate leaves the text empty.
                    binding.textViewTransactionDate.text = createdDate?.convertTimestampToFormattedDate("MMMM dd, HH:mm")?.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase() else it.toString()
                    }

                    // Both the status and the button are set on every bind, so recycled rows never
                    // keep another row's visibility.
                    binding.textViewTransactionStatus.isGone()

                    binding.buttonCancel.isVisible()

                    binding.buttonCancel.setOnClickListener {
                        requireActivity().showCustomDialog(
                            CustomDialogData(
                                message = R.string.text_are_you_sure_you_want_to_cancel_the_withdrawal,
                                firstButtonOnClick = { dialog ->
                                    dialog.dismiss()
                                },
                                secondButtonOnClick = { dialog ->
                                    transactionId?.let { id ->
                                        // Providers 4 and 8 are cancelled through CIB, 5 through AzeriCard
                                        when(provider){
                                            4,8 -> {
                                                viewModel.cancelWithdrawCib(id)
                                            }
                                            5 -> {
                                                viewModel.cancelWithdrawAzeriCard(id)
                                            }
                                        }
                                    }
                                    dialog.dismiss()
                                },
                                iconDrawable = R.drawable.ic_info_circle,
                                secondButtonText = R.string.text_close,
                                firstButtonText = R.string.action_cancel
                            )
                        )
                    }
                }
            })
    }

    override fun FragmentTransactionHistoryBinding.initViews() {
        // The shared transaction-history layout has filter controls that this screen does not use.
        arrayOf(
            buttonStatusFilter,
            buttonDateFilter,
            buttonProviderFilter,
            imageViewStatusFilter,
            imageViewDateFilter,
            imageViewProviderFilter
        ).forEach { it.isGone() }
        // Stops layout animations on the root from also animating its ancestors; the safe call
        // skips roots without a LayoutTransition.
        root.layoutTransition?.setAnimateParentHierarchy(false)
        recyclerViewTransactions.adapter = adapter
    }

    override fun FragmentTransactionHistoryBinding.observeValues() {
        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, so a
        // recreated view doesn't get duplicate updates.
        viewModel.orderHistory.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            configureRecyclerViewVisibility(it)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            configureShimmerVisibility(it)
        }
    }
}
