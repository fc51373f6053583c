/*
 * Shows a grid of deposit or withdraw payment options, picking the operation from the navigation
 * argument. initViews parses that argument into currentOperationType, shows a verification warning
 * card for unverified withdrawals, attaches the adapter, then observes the shared view model's
 * payment methods and asks it to load them. Each time the method list arrives, setupAdapterData
 * keeps only the fixed options whose rawName the backend listed for that type, and submits them.
 * Binding a row sets its icons and badge, and for withdrawals enables the row only after reading
 * the stored user's verification status; tapping an enabled row navigates to the operation screen
 * with that option.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw.grid_view

import com.zensazo.etopaz.common.base.BaseFragment

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.bank.BankOperationType
import com.zensazo.etopaz.common.enums.bank.BankOperationWayType
import com.zensazo.etopaz.common.enums.general.Language
import com.zensazo.etopaz.common.extension.getThemedDrawable
import com.zensazo.etopaz.common.extension.isVisibleOrGone
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.extension.startActivity
import com.zensazo.etopaz.common.util.generic_recycler_view.RecyclerListAdapter
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.common.util.utility.convertPixelsToDp
import com.zensazo.etopaz.data.remote.dto.account.MethodType
import com.zensazo.etopaz.data.remote.dto.account.PaymentMethod
import com.zensazo.etopaz.data.remote.utils.AppsFlyerManager
import com.zensazo.etopaz.databinding.FragmentDepositWithdrawBinding
import com.zensazo.etopaz.databinding.ListItemBankOperationOptionBinding
import com.zensazo.etopaz.presentation.main.home.profile.complete_info.CompleteInfoActivity
import com.zensazo.etopaz.presentation.main.home.profile.verify_account.VerifyAccountActivity
import com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw.DepositWithdrawViewModel
import com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw.data.GridViewAdapterData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class DepositWithdrawFragment : Hilt_DepositWithdrawFragment<FragmentDepositWithdrawBinding>() {

    /**
     * Scoped to bank_nav_graph, so fragments in that graph share one instance and its
     * paymentMethods data while the graph stays on the back stack.
     */
    private val viewModel: DepositWithdrawViewModel by hiltNavGraphViewModels(R.id.bank_nav_graph)
    private val args: DepositWithdrawFragmentArgs by navArgs()

    /**
     * Set in initViews from the navigation argument; row binding and the payment-method observer
     * read it, and the observer does nothing while it is null.
     */
    private var currentOperationType: BankOperationType? = null

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Lazy, so the adapter is first built in setupRecyclerView, after currentOperationType is set;
     * onBind runs on every bind of a recycled row, which is why the badge and card images are set
     * in both branches.
     */
    private val adapter by lazy {
        RecyclerListAdapter<ListItemBankOperationOptionBinding, GridViewAdapterData>(
            onInflate = ListItemBankOperationOptionBinding::inflate,
            onBind = { binding, operationData, position ->
                setupBankOperationOptionImageView(binding, operationData)
                handleListItemClick(binding, operationData)
                val isAzerbaijan = viewModel.getDefLanguage() == Language.Azerbaijani
                if (operationData.wayType == BankOperationWayType.M10 && currentOperationType == BankOperationType.DEPOSIT) {
                    // The badge shows only on the M10 option in deposit mode, with the Azerbaijani
                    // image when the view model's default language is Azerbaijani and the English
                    // image otherwise.
                    binding.imageViewNewBadge.apply {
                        setImageResource(if (isAzerbaijan) R.drawable.new_badge_aze else R.drawable.new_badge_eng)
                        isVisible = true
                    }
                } else binding.imageViewNewBadge.isVisible = false
            }
        )
    }

    fun setupBankOperationOptionImageView(
        binding: ListItemBankOperationOptionBinding,
        operationData: GridViewAdapterData
    ) {
        // Only the CIB_PAY and AZERI_CARD options show the extra card image.
        if (operationData.wayType == BankOperationWayType.CIB_PAY || operationData.wayType == BankOperationWayType.AZERI_CARD) {
            binding.visaCardImage.isVisible = true
            binding.visaCardImage.setImageResource(R.drawable.ic_mastercard)
        } else binding.visaCardImage.isVisible = false
        // Uses the item's drawable resource when present, otherwise resolves iconAttr against the
        // current theme; an item with neither throws on the force-unwrap.
        binding.imageView.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), operationData.icon ?: requireContext().getThemedDrawable(
                    operationData.iconAttr!!
                )
            )
        )
    }

    // Withdraw options are only usable once the account is KYC-verified
    fun handleListItemClick(
        binding: ListItemBankOperationOptionBinding,
        operationData: GridViewAdapterData
    ) {
        // Falls back to parsing the navigation argument if initViews has not yet set
        // currentOperationType.
        val bankOperationType = currentOperationType ?: BankOperationType.valueOf(args.operationType)
        if (bankOperationType == BankOperationType.WITHDRAW) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The status is read asynchronously, so the row keeps its previous clickable and
                // alpha state until this resumes; a null user leaves it unchanged.
                dataStoreManager.userData()?.let { data ->
                    if (data.kycVerificationStatus != "VERIFIED") {
                        disableListItem(binding)
                    } else {
                        enableListItem(binding, operationData)
                    }
                }
            }
        } else {
            enableListItem(binding, operationData)
        }
    }

    fun disableListItem(binding: ListItemBankOperationOptionBinding) {
        binding.root.apply {
            this.isClickable = false
            this.alpha = 0.5f
        }
    }

    fun enableListItem(
        binding: ListItemBankOperationOptionBinding,
        operationData: GridViewAdapterData
    ) {
        binding.root.apply {
            this.isClickable = true
            this.alpha = 1f
            // The selected option object itself is passed as the argument to the operation screen.
            this.setOnClickListener {
                findNavController().safeNavigate(
                    DepositWithdrawFragmentDirections.actionDepositWithdrawFragmentToDepositWithdrawOperationFragment(
                        operationData
                    )
                )
            }
        }
    }

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDepositWithdrawBinding
        get() = FragmentDepositWithdrawBinding::inflate

    override val onBind: FragmentDepositWithdrawBinding.() -> Unit
        get() = {}

    override fun FragmentDepositWithdrawBinding.initViews() {
        // valueOf throws IllegalArgumentException unless the argument exactly matches a
        // BankOperationType constant name.
        val bankOperationType = BankOperationType.valueOf(args.operationType)
        currentOperationType = bankOperationType

        if (bankOperationType == BankOperationType.WITHDRAW) {
            viewLifecycleOwner.lifecycleScope.launch {
                dataStoreManager.userData()?.let {
                    val isVerified = it.kycVerificationStatus == "VERIFIED"

                    // The warning card is visible only when the stored status is not VERIFIED;
                    // with no stored user it keeps its layout visibility.
                    cardViewError.isVisibleOrGone(!isVerified)

                    if (!isVerified) {
                        // PENDING shows the under-review text in blue with the pending icon and
                        // hides the verify button; any other unverified status shows red text, the
                        // error icon and the button. The card tint is the same in both cases.
                        val isPending = it.kycVerificationStatus == "PENDING"

                        textViewError.text =
                            if (isPending) getString(R.string.text_under_review)
                            else if (it.kycVerificationStatus != "VERIFIED") getString(R.string.text_you_cannot_withdraw_money_unless_your_account_is_verified_please_confirm_your_account)
                            else getString(R.string.text_you_cannot_withdraw_money_unless_your_account_is_verified_please_confirm_your_account)

                        cardViewError.backgroundTintList = ColorStateList.valueOf(
                            requireContext().getColor(R.color.red500Alpha15)
                        )

                        textViewError.setTextColor(
                            requireContext().getColor(
                                if (isPending) R.color.blue500
                                else R.color.red500
                            )
                        )
                        buttonVerifyAccount.isVisible = !isPending
                        imageViewError.setImageResource(if (isPending) R.drawable.ic_pending else R.drawable.ic_error)
                    }
                }
            }
            } else {
                // Deposit mode reports a page view to AppsFlyer and keeps the warning card hidden.
                AppsFlyerManager.onDepositPageView()
                cardViewError.isVisibleOrGone(false)
            }
        // The adapter is attached before observing, and the observer is registered before the load
        // is requested, so the loaded list reaches a bound adapter; LiveData also delivers any
        // value it already holds on subscribe.
        setupRecyclerView()
        observePaymentMethods()
        loadPaymentMethods(bankOperationType)
    }

    fun observePaymentMethods() {
        // A null emission becomes an empty list, which clears the grid.
        viewModel.paymentMethods.observe(viewLifecycleOwner) { methods ->
            currentOperationType?.let { setupAdapterData(it, methods.orEmpty()) }
        }
    }

    fun loadPaymentMethods(operationType: BankOperationType) {
        viewModel.getPaymentMethods()
    }

    private fun FragmentDepositWithdrawBinding.setupRecyclerView() {
        recyclerView.addItemDecoration(
            MarginItemDecoration(
                convertPixelsToDp(
                    requireContext(),
                    4f
                ).toInt()
            )
        )
        recyclerView.adapter = adapter
    }

    /**
     * Example: in deposit mode, if the backend lists deposit methods whose names equal the rawName
     * of DepositCibPay and DepositM10, the grid shows just those two, in the fixed order below. A
     * null methodList matches nothing and submits an empty list.
     */
    fun setupAdapterData(
        bankOperationType: BankOperationType,
        methodList: List<PaymentMethod>?
    ) {
        // Methods are split by their own type field, so a withdraw method never enables a deposit
        // option even when the names match.
        val depositMethods = methodList?.filter { it.type == MethodType.DEPOSIT }
        val withdrawMethods = methodList?.filter { it.type == MethodType.WITHDRAW }

        println("operation type: $bankOperationType")

        val items = if (bankOperationType == BankOperationType.DEPOSIT) {
            listOf(
                GridViewAdapterData.DepositCibPay,
                GridViewAdapterData.DepositAzeriCard,
                GridViewAdapterData.DepositM10,
                GridViewAdapterData.DepositMilliOn,
                GridViewAdapterData.DepositEManat
            )
                .filter { item ->
                    depositMethods?.map { it.name }?.contains(item.rawName ?: "") == true
                }
        } else {
            // Withdraw mode offers only these three options; its filtering works the same way as
            // deposit mode.
            listOf(
                GridViewAdapterData.WithDrawCibPay,
                GridViewAdapterData.WithDrawAzeriCard,
                GridViewAdapterData.WithDrawM10
            )
                .filter { item ->
                    withdrawMethods?.map { it.name }?.contains(item.rawName ?: "") == true
                }
        }

        println("items: $items")
        println("items methods: $methodList")

        // submitList replaces the whole grid with the filtered options on each emission.
        adapter.submitList(items)
    }

    override fun FragmentDepositWithdrawBinding.setListeners() {
        val bankOperationType = BankOperationType.valueOf(args.operationType)

        // The verify button is wired only for withdrawals and is hidden in deposit mode.
        if (bankOperationType == BankOperationType.WITHDRAW) {
            buttonVerifyAccount.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Users with an incomplete profile are sent to CompleteInfoActivity first;
                    // everyone else goes straight to VerifyAccountActivity.
                    if (!isUserCompleteInformation()) {
                        startActivity(
                            cls = CompleteInfoActivity::class,
                            enterAnim = R.anim.from_right,
                            exitAnim = R.anim.fade_out
                        )
                    } else {
                        startActivity(
                            cls = VerifyAccountActivity::class,
                            enterAnim = R.anim.from_right,
                            exitAnim = R.anim.fade_out
                        )
                    }
                }
            }
        } else {
            buttonVerifyAccount.isVisibleOrGone(false)
        }
    }

    private suspend fun isUserCompleteInformation(): Boolean {
        // Takes only the first value of userDataFlow; the result is true only if email, birthday,
        // city and gender are all non-null, and false for a null user or a flow that completes
        // empty.
        return dataStoreManager.userDataFlow.firstOrNull()?.let {
            it.email != null && it.birthday != null && it.city != null && it.gender != null
        } ?: false
    }
}
