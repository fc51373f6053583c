/*
 * Shows the result of a deposit or withdrawal in a bottom sheet, using the navigation arguments
 * for the date, amount, order id, status icon and status message. The view model is shared across
 * the bank navigation graph, so the provider type set on another screen of that graph reaches this
 * one through providerTypeState. Binding asks that view model to reload the user's data, and each
 * non-null account it then emits is saved through DataStoreManager. Choosing the message clears
 * providerTypeState afterwards, and the close button pops the back stack.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.payment_success

import com.zensazo.etopaz.common.base.BaseBottomSheetDialogFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.transaction.PaymentStatus
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.databinding.FragmentSuccessfulPaymentBottomSheetBinding
import com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw.DepositWithdrawViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class SuccessfulPaymentBottomSheetFragment :
    Hilt_SuccessfulPaymentBottomSheetFragment<FragmentSuccessfulPaymentBottomSheetBinding>() {

    @Inject
    lateinit var dataStoreManager: DataStoreManager
    val args: SuccessfulPaymentBottomSheetFragmentArgs by navArgs()
    /**
     * Scoped to bank_nav_graph, so this is the same instance that the graph's other destinations
     * use while the graph stays on the back stack.
     */
    private val viewModel: DepositWithdrawViewModel by hiltNavGraphViewModels(R.id.bank_nav_graph)

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSuccessfulPaymentBottomSheetBinding
        get() = FragmentSuccessfulPaymentBottomSheetBinding::inflate

    override val onBind: FragmentSuccessfulPaymentBottomSheetBinding.() -> Unit
        get() = {
            viewModel.getUserData()
        }

    override fun FragmentSuccessfulPaymentBottomSheetBinding.setListeners() {
        buttonClose.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun FragmentSuccessfulPaymentBottomSheetBinding.observeValues() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Null emissions are skipped, so only a loaded account replaces the stored user data.
            viewModel.userAccount.collectLatest { userAccount ->
                userAccount?.let { userAccountDto ->
                    dataStoreManager.setUserData(userAccountDto)
                }
            }
        }
    }

    override fun FragmentSuccessfulPaymentBottomSheetBinding.initViews() {
        args.run {
            this@initViews.imageViewCheckIcon.setImageResource(PaymentStatus.getByname(paymentStatus)?.icon!!)
            this@initViews.textViewDate.text = createdDate
            this@initViews.textViewAmount.text = amount
            this@initViews.textViewOrderId.text = orderId
            // The payment status is taken from the fragment's own args, the same value as
            // paymentStatus inside this run block.
            getPaymentStatus(
                viewModel.providerTypeState,
                this@SuccessfulPaymentBottomSheetFragment.args.paymentStatus,
                paymentType
            )
        }
    }

    // Shows the status message for the provider, payment type and status, then clears the provider type
    fun getPaymentStatus(providerType: String?, paymentStatus: String?, paymentType: String?) {
        val text = when {
            // Only the M10 provider gets its own texts, and only for withdrawals. For example, M10
            // with DEPOSIT and CONFIRMED falls through to text_deposit_successful.
            providerType == "M10" && paymentType == "WITHDRAW" -> {
                when (paymentStatus) {
                    "DECLINED" -> R.string.text_m10_withdraw_cancelled
                    "CONFIRMED" -> R.string.text_m10_withdraw_successful
                    else -> R.string.text_m10_withdraw_pending
                }
            }
            paymentType == "DEPOSIT" -> {
                // Any deposit status other than DECLINED or CONFIRMED shows the pending text, as
                // withdrawals do for unknown statuses.
                when (paymentStatus) {
                    "DECLINED" -> R.string.text_deposit_canceled
                    "CONFIRMED" -> R.string.text_deposit_successful
                    else -> R.string.text_deposit_pending
                }
            }
            // An unknown payment type skips this branch and shows the deposit pending text.
            paymentType == "WITHDRAW" -> {
                when (paymentStatus) {
                    "DECLINED" -> R.string.text_withdraw_canceled
                    "CONFIRMED" -> R.string.text_withdraw_successful
                    else -> R.string.text_withdraw_pending
                }
            }
            else -> R.string.text_deposit_pending
        }

        // If the fragment is no longer attached, context is null and the text is set to null.
        binding.textViewPaymentSuccessful.text = context?.getString(text)

        // Clearing the shared state stops a later sheet from taking the M10 branch unless the
        // provider type is set again.
        viewModel.providerTypeState = null

    }
}
