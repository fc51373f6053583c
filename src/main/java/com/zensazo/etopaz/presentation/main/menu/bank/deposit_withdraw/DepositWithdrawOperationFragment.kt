/*
 * Sets up a single deposit or withdraw screen in the bank navigation graph, chosen by the
 * GridViewAdapterData passed as a navigation argument. initViews sets the icon and the button
 * label, and decides which step images, texts and compose views appear for each payment way. For
 * card ways it starts coroutines that pass the view model's amountText flow to collect helpers.
 * observeValues turns view model events into analytics events, navigation to a success sheet or
 * payment web view, or a restart of MainActivity. setListeners wires the deposit link button, user
 * data collection and the change button. The view model belongs to bank_nav_graph and outlives
 * this fragment, so clearStates resets it on entry, after a payment and on back.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw

import com.zensazo.etopaz.common.base.BaseFragment

import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zensazo.etopaz.BankNavGraphDirections
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.bank.BankOperationType
import com.zensazo.etopaz.common.enums.bank.BankOperationWayType
import com.zensazo.etopaz.common.enums.general.Language
import com.zensazo.etopaz.common.extension.getThemedColor
import com.zensazo.etopaz.common.extension.getThemedDrawable
import com.zensazo.etopaz.common.extension.getResultLiveDataWithNullReset
import com.zensazo.etopaz.common.extension.isGone
import com.zensazo.etopaz.common.extension.isVisible
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.common.util.utility.convertDpToPixel
import com.zensazo.etopaz.common.util.utility.convertTimestampToFormattedDate
import com.zensazo.etopaz.common.util.utility.hideKeyboard
import com.zensazo.etopaz.data.remote.dto.menu.bank.DepositCibPayResponse
import com.zensazo.etopaz.data.remote.utils.AppsFlyerEventBuilder
import com.zensazo.etopaz.data.remote.utils.AppsFlyerManager
import com.zensazo.etopaz.databinding.FragmentDepositWithdrawOperationBinding
import com.zensazo.etopaz.databinding.TooltipLayoutBinding
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw.data.GridViewAdapterData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class DepositWithdrawOperationFragment :
    Hilt_DepositWithdrawOperationFragment<FragmentDepositWithdrawOperationBinding>() {


    /**
     * Provides the first-time flag that gates the tooltip in the DepositM10 branch and that
     * showTooltip clears, plus the user data flow collected in setListeners.
     */
    @Inject
    lateinit var dataStoreManager: DataStoreManager


    /**
     * Scoped to the bank_nav_graph back stack entry, so all fragments in that graph share this
     * instance. State left from an earlier visit survives, which is why initViews calls
     * clearStates before anything else.
     */
    internal val viewModel: DepositWithdrawViewModel by hiltNavGraphViewModels(R.id.bank_nav_graph)


    /**
     * gridViewAdapterData picks the branch taken in initViews, and its operationType picks the
     * button label both there and in the isLoading observer.
     */
    internal val args: DepositWithdrawOperationFragmentArgs by navArgs()
    /**
     * Assigned only inside showTooltip. It is dismissed and nulled in onDestroyView, so a popup
     * from an earlier view is never reused.
     */
    private var tooltipPopup: PopupWindow? = null



    /**
     * Gives each of the three ComposeViews its composable content once per binding. The content
     * functions are called with the binding as receiver.
     */
    override val onBind: FragmentDepositWithdrawOperationBinding.() -> Unit
        get() = {
            composeViewBeneficiaryPhoneNumber.setContent { beneficiaryPhoneNumberContent() }
            composeViewAmount.setContent { amountContent() }
            composeViewNameSurname.setContent { nameSurnameContent() }
        }

    /**
     * Returns the generated binding's inflate reference, whose (inflater, container,
     * attachToParent) signature matches this property's type.
     */
    override val onInflate:
            (layoutInflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentDepositWithdrawOperationBinding
        get() = FragmentDepositWithdrawOperationBinding::inflate


    /**
     * The if/else chain tests DepositMilliOn with `is` and every later case with ==. Only the
     * first matching way configures the screen, and a way that matches none keeps the layout's
     * defaults apart from the icon and label set above.
     */
    override fun FragmentDepositWithdrawOperationBinding.initViews(): Unit = with(this) {
        // Runs first so that results left from a previous operation in the shared view model do
        // not reach the observers registered afterwards.
        viewModel.clearStates()
        val gridData = args.gridViewAdapterData

        Log.e("sananitrimendes", args.gridViewAdapterData.toString())

        // CIB_PAY ways always show the fixed card icon and ignore the item's own icon fields.
        if (gridData.wayType == BankOperationWayType.CIB_PAY) {
            imageViewType.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_mastercard
                )
            )
        } else {
            // Uses icon when it is set. Otherwise iconAttr is resolved through the theme to a
            // drawable id, so iconAttr must be non-null in that case or the !! throws.
            imageViewType.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    gridData.icon ?: requireContext().getThemedDrawable(gridData.iconAttr!!)
                )
            )
        }

        // A DEPOSIT operationType gives action_deposit and any other type gives action_withdraw.
        // The isLoading observer repeats the same choice when loading ends.
        buttonDeposit.setText(
            getString(
                if (gridData.operationType == BankOperationType.DEPOSIT) R.string.action_deposit else R.string.action_withdraw
            )
        )

        // Terminal deposit: the step images and texts get their format arguments, the step group
        // is shown and the deposit/withdraw input group is hidden.
        if (gridData is GridViewAdapterData.DepositMilliOn) {
            imageViewStep1.setImageResource(R.drawable.img_milli_on_step1)
            imageViewStep2.setImageResource(R.drawable.img_milli_on_step2)
            imageViewStep3.setImageResource(R.drawable.img_milli_on_step3)
            imageViewStep4.setImageResource(R.drawable.img_milli_on_step4)
            imageViewStep5.setImageResource(R.drawable.img_milli_on_step5)

            textViewStep1.setText(getString(R.string.text_deposit_description_step1, "Milliön terminalında MƏRC OYUNLARI "))
            textViewStep1.setTextColor(getContext()?.getThemedColor(R.attr.colorNeutral600AndNeutral400)!!)

            textViewForAddingBalance.setText(getString(R.string.text_deposit_for_adding_balance, "Milliön terminalı vasitəsilə"))
            textViewStep2.setText(getString(R.string.text_deposit_description_step2))
            textViewStep3.setText(getString(R.string.text_deposit_description_step3))
            textViewStep4.setText(getString(R.string.text_deposit_description_step4, "Üzv nömrəsinin"))
            textViewStep5.setText(getString(R.string.text_deposit_description_step5, "5"))

            // Because it is called with parentheses, this resolves to the imported
            // common.extension function and not to the androidx isVisible property. The same holds
            // for the isGone() calls.
            paymentStepsGroup.isVisible()
            groupDepositWithdraw.isGone()
            textViewDescription.setText(getString(R.string.text_deposit_card_description, "Milliön"))

            // Adds a 12dp top margin, converted to pixels for the current density. Reassigning
            // layoutParams makes the view lay out again. The cast requires the parent to be a
            // ConstraintLayout.
            composeViewBonusCode.layoutParams =(composeViewBonusCode.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = convertDpToPixel(12f,requireContext()).toInt()
            }

            }
        else if(gridData== GridViewAdapterData.DepositEManat){
            // Only this branch shows groupStep6. Otherwise it follows the same five-step layout as
            // the branch above.
            groupStep6.isVisible()
            imageViewStep1.setImageResource(R.drawable.img_e_manat_step1)
            imageViewStep2.setImageResource(R.drawable.img_e_manat_step2)
            imageViewStep3.setImageResource(R.drawable.img_e_manat_step3)
            imageViewStep4.setImageResource(R.drawable.img_e_manat_step4)
            imageViewStep5.setImageResource(R.drawable.img_e_manat_step5)

            textViewStep1.setText(getString(R.string.text_deposit_description_step1, "eManat terminalında ƏYLƏNCƏ VƏ OYUNLAR"))
            textViewStep1.setTextColor(getContext()?.getThemedColor(R.attr.colorNeutral600AndNeutral400)!!)

            textViewStep2.setText(getString(R.string.text_deposit_description_step2))
            // Unlike the other branches, step 3 here passes a format argument.
            textViewStep3.setText(getString(R.string.text_deposit_description_step3,"(Abunəçi kodu)"))
            textViewStep4.setText(getString(R.string.text_deposit_description_step4, "Ad/Soyad"))
            textViewStep5.setText(getString(R.string.text_deposit_description_step5, "5"))
            textViewDescription.setText(getString(R.string.text_deposit_card_description, "eManat"))
            textViewForAddingBalance.setText(getString(R.string.text_deposit_for_adding_balance, "eManat terminalı vasitəsilə"))
            paymentStepsGroup.isVisible()
            groupDepositWithdraw.isGone()

        }

        else if (gridData == GridViewAdapterData.DepositAzeriCard) {
            // Card deposit keeps the input group and hides only the balance hint. The amount flow
            // is collected in the view lifecycle scope, so collection stops when the view is
            // destroyed.
            textViewForAddingBalance.isGone()
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycleScope.launch {
                    // this@initViews makes the binding the receiver of the collect helper, and the
                    // fragment is passed explicitly so the helper can use fragment APIs.
                    this@initViews.collectAzeriCardDepositAmount(
                        amountTextFlow = viewModel.amountText,
                        fragment = this@DepositWithdrawOperationFragment
                    )
                }
            }
        }
        else if (gridData == GridViewAdapterData.WithDrawAzeriCard) {
            // Card withdrawal shows the CIB withdraw description, hides the bonus code view and
            // collects the amount through the withdraw helper.
            textViewForAddingBalance.isGone()
            textViewDescription.setText(context?.getString(R.string.text_withdraw_cib_description))
            textViewDescription.setVisibility(View.VISIBLE)
            composeViewBonusCode.isGone()
            viewLifecycleOwner.lifecycleScope.launch {
                this@initViews.collectAzeriCardWithdrawAmount(
                    amountTextFlow = viewModel.amountText,
                    fragment = this@DepositWithdrawOperationFragment
                )
            }
        }
        else if (gridData == GridViewAdapterData.DepositCibPay) {
            // textViewCardCash is shown only in the two CibPay branches.
            textViewCardCash.isVisible()
            textViewForAddingBalance.isGone()
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycleScope.launch {
                    this@initViews.collectCibPayDepositAmount(
                        amountTextFlow = viewModel.amountText,
                        fragment = this@DepositWithdrawOperationFragment
                    )
                }
            }
        } else if (gridData == GridViewAdapterData.DepositM10) {

            // launch starts right away on the main dispatcher but suspends at delay. The rest of
            // this branch, including making buttonM10Deposit visible, therefore runs before the
            // first-time flag is read and the tooltip measures that button.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500)
                val isFirstTime= dataStoreManager.isFirstTime()
                if (isFirstTime) {
                    showTooltip(this@initViews)
                }
            }

            // All five images get the 1.2 ratio, but only the first four get images below. The
            // fifth is hidden.
            val imageList = listOf(
                imageViewStep1,
                imageViewStep2,
                imageViewStep3,
                imageViewStep4,
                imageViewStep5
            )
            changeAspectratio(imageList)
            buttonM10Deposit.isVisible()
            paymentStepsGroup.isVisible()
            groupDepositWithdraw.isGone()
            textViewDescription.setText(getString(R.string.text_deposit_card_description, "M10"))
            textViewForAddingBalance.setText(
                getString(
                    R.string.text_deposit_for_adding_balance,
                    "M10 tətbiqi vasitəsilə"
                )
            )
            imageViewStep1.setImageResource(R.drawable.img_m10_step1)
            imageViewStep2.setImageResource(R.drawable.img_m10_step2)
            imageViewStep3.setImageResource(R.drawable.img_m10_step3)
            imageViewStep4.setImageResource(R.drawable.img_m10_step4)
            imageViewStep5.isGone()
            textViewStep1.setText(
                getString(
                    R.string.text_deposit_description_step1,
                    "M10 tətbiqində MƏRC OYUNLARI"
                )
            )
            textViewStep1.setTextColor(getContext()?.getThemedColor(R.attr.colorNeutral600AndNeutral400)!!)

            textViewStep2.setText(getString(R.string.text_deposit_description_step2))
            textViewStep3.setText(getString(R.string.text_deposit_description_step3))
            // This way has four steps, so step 4 reuses the final-step string with 4, and the
            // fifth image and text are hidden.
            textViewStep4.setText(getString(R.string.text_deposit_description_step5, "4"))
            textViewStep5.isGone()


        } else if (gridData == GridViewAdapterData.WithDrawM10) {

            // This withdrawal replaces the step group with an info card and hides the bonus code.
            // The amount then goes to the withdraw collect helper.
            cardviewM10Info.visibility = View.VISIBLE
            paymentStepsGroup.isGone()
            composeViewBonusCode.isGone()
            textViewDescription.setText(context?.getString(R.string.text_withdraw_m10_description))
            textViewDescription.setVisibility(View.VISIBLE)
            textViewForAddingBalance.isGone()
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycleScope.launch {
                    this@initViews.collectM10WithdrawAmount(
                        amountTextFlow = viewModel.amountText,
                        fragment = this@DepositWithdrawOperationFragment
                    )
                }
            }


        } else if (gridData == GridViewAdapterData.WithDrawCibPay) {
            textViewCardCash.isVisible()
            textViewForAddingBalance.isGone()
            textViewDescription.setText(context?.getString(R.string.text_withdraw_cib_description))
            textViewDescription.setVisibility(View.VISIBLE)
            composeViewBonusCode.isGone()
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycleScope.launch {
                    this@initViews.collectCibPayWithdrawAmount(
                        amountTextFlow = viewModel.amountText,
                        fragment = this@DepositWithdrawOperationFragment
                    )
                }
            }

        }


    }



    /**
     * Observers are bound to viewLifecycleOwner and detach with the view. with(viewModel) lets the
     * events be named directly, and views are reached through this@observeValues.
     */
    override fun FragmentDepositWithdrawOperationBinding.observeValues() = with(viewModel) {

        // A withdraw success only starts a status check by orderId, which must be non-null. The
        // outcome arrives through checkDepositStatus below.
        withDrawM10SuccessEvent.observe(viewLifecycleOwner) {
            viewModel.checkDepositCibPayStatus(it.orderId!!)

        }

        // Handles a confirmed payment. It hides the keyboard, logs a first or repeat deposit event
        // in AZN (a null amount counts as 0.0), clears the shared state and opens the success
        // sheet.
        checkDepositStatus.observe(viewLifecycleOwner) {
            hideKeyboard(activity)
            // The analytics event is sent from inside this callback. Its timing therefore depends
            // on when isUsersFirstDeposit calls back, not on the clearStates and navigation that
            // follow.
            viewModel.isUsersFirstDeposit { isFirstDeposit ->
                val eventName = if (isFirstDeposit) {
                    "af_first_deposit"
                } else {
                    "af_deposit"
                }

                val depositData = AppsFlyerEventBuilder()
                    .addRevenue(it.amount ?: 0.0)
                    .addCurrency("AZN")
                    .addDepositMethod("wallet")
                    .build()

                AppsFlyerManager.logEvent(eventName, depositData)
                }
                clearStates()
                // id, status, paymentType and created must be non-null or the !! throws. created
                // is formatted as day.month.year hours:minutes:seconds, and a null paymentMethod
                // is passed as M10.
                safeNavigate(
                    BankNavGraphDirections.actionGlobalSuccessfulPaymentBottomSheetFragment(
                        orderId = it.id!!,
                        amount = (it.amount ?: 0.0).toString(),
                        paymentStatus = it.status!!,
                        paymentType = it.paymentType!!,
                        createdDate = it.created?.convertTimestampToFormattedDate("dd.MM.yyyy HH:mm:ss")!!,
                        providerType = it.paymentMethod ?: "M10"
                    )
                )

        }
        // Reads a DepositCibPayResponse stored in the navigation result under
        // KEY_PAYMENT_RESPONSE. Per the helper's name, the value is reset to null after reading so
        // it is handled once. It then takes the same analytics, clearStates and success-sheet path
        // as checkDepositStatus.
        getResultLiveDataWithNullReset("KEY_PAYMENT_RESPONSE") { result -> (result as DepositCibPayResponse).let {

                viewModel.isUsersFirstDeposit { isFirstDeposit ->
                    val eventName = if (isFirstDeposit) {
                        "af_first_deposit"
                    } else {
                        "af_deposit"
                    }

                    val depositData = AppsFlyerEventBuilder()
                        .addRevenue(it.amount ?: 0.0)
                        .addCurrency("AZN")
                        .addDepositMethod("wallet")
                        .build()

                    AppsFlyerManager.logEvent(eventName, depositData)
                }
                clearStates()
                safeNavigate(
                    BankNavGraphDirections.actionGlobalSuccessfulPaymentBottomSheetFragment(
                        orderId = it.id!!,
                        amount = (it.amount ?: 0.0).toString(),
                        paymentStatus = it.status!!,
                        paymentType = it.paymentType!!,
                        createdDate = it.created?.convertTimestampToFormattedDate("dd.MM.yyyy HH:mm:ss")!!,
                        providerType = it.paymentMethod ?: "M10"
                    )
                )
            } }


        // While loading, the button is disabled, its label is emptied and the progress bar is
        // shown. When loading ends, the label is rebuilt from operationType exactly as initViews
        // set it.
        isLoading.observe(viewLifecycleOwner) {
            this@observeValues.buttonDeposit.setEnabled(!it)
            this@observeValues.buttonDeposit.text = if (it) {
                ""
            } else {
                getString(
                    if (args.gridViewAdapterData.operationType == BankOperationType.DEPOSIT) R.string.action_deposit else R.string.action_withdraw
                )
            }
            this@observeValues.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Card deposit success opens the payment web view with a URL that the view model builds
        // from the event, and with empty post data.
        depositAzeriCardSuccessEvent.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(
                DepositWithdrawOperationFragmentDirections.actionDepositWithdrawOperationFragmentToPaymentWebViewFragment(
                    url = viewModel.loadAzeriCardDepozitUrl(it),
                    postData = "",
                    isWithDrawAzeriCard = false
                )
            )
        }

        // Restarts MainActivity. NEW_TASK together with CLEAR_TASK removes the existing activity
        // stack, including this fragment's host.
        unAuthrorizedError.observe(viewLifecycleOwner) {
            val intent = Intent(getContext(), MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }


        // The post data is form-style key=value pairs joined by & in a fixed order, with each
        // CibPay order field inserted through a string template.
        depositCibSuccessEvent.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(
                DepositWithdrawOperationFragmentDirections.actionDepositWithdrawOperationFragmentToPaymentWebViewFragment(
                    url = it.checkoutUrl.toString(),
                    postData = StringBuilder()
                        .append("accountNumber=${it.accountNumber}")
                        .append("&amount=${it.amount}")
                        .append("&amountCharged=${it.amountCharged}")
                        .append("&amountRefunded=${it.amountRefunded}")
                        .append("&created=${it.created}")
                        .append("&description=${it.description}")
                        .append("&id=${it.id}")
                        .append("&merchantOrderId=${it.merchantOrderId}")
                        .append("&pan=${it.pan}")
                        .append("&paymentMethod=${it.paymentMethod}")
                        .append("&paymentType=${it.paymentType}")
                        .append("&status=${it.status}")
                        .append("&updated=${it.updated}")
                        .toString(),
                    isWithDrawAzeriCard = false
                )
            )
        }

        // Opens the event's hppUrl with amount and description as post data. Each pair, including
        // the last, ends with &.
        withDrawCibSuccessEvent.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(
                DepositWithdrawOperationFragmentDirections.actionDepositWithdrawOperationFragmentToPaymentWebViewFragment(
                    url = it.hppUrl,
                    postData = StringBuilder()
                        .append("amount=${it.amount}&")
                        .append("description=${it.description}&")
                        .toString(),
                    isWithDrawAzeriCard = false
                )
            )
        }


        // Post data is built by the view model from the returned item, and the URL is fixed. This
        // is the only navigation here that passes isWithDrawAzeriCard = true.
        withdrawAzeriCardSuccessEvent.observe(viewLifecycleOwner) {
            val savedPostData = viewModel.createWithdrawPostData(it.item)

            findNavController().safeNavigate(
                DepositWithdrawOperationFragmentDirections.actionDepositWithdrawOperationFragmentToPaymentWebViewFragment(
                    url = "https://mt.azericard.com/payment/view",
                    postData = savedPostData,
                    isWithDrawAzeriCard = true
                )
            )
        }
    }


    /**
     * Runs once per view, so every listener and collector is tied to the current binding.
     */
    override fun FragmentDepositWithdrawOperationBinding.setListeners() = with(this) {

        // Renders the deposit link button as compose content. A click sends ACTION_VIEW for a
        // fixed deep link, which the system hands to whichever app handles it.
        buttonM10Deposit.setContent {
            this@DepositWithdrawOperationFragment.M10DepositButton(
                text = stringResource(R.string.action_deposit_m10),
                onClick = {

                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://m10.onelink.me/g54T?deep_link_value=million&provider=TOPAZ")
                    )
                    startActivity(intent)
                    }
            )
        }

        // Collects user data for the view's lifetime. collectLatest cancels an unfinished
        // collectUserData call when newer data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            dataStoreManager.userDataFlow().collectLatest {userData->
            collectUserData(this@setListeners, this@DepositWithdrawOperationFragment, userData)

            }
        }

        // Pops back to the previous screen and resets the shared state so the next operation
        // starts clean.
        buttonChange.setOnClickListener {
            findNavController().popBackStack()
            viewModel.clearStates()
        }


    }

    /**
     * The outer box is a full-width frame in red500 at 15% alpha that takes the click. Inside it,
     * a 44dp solid red box inset by 8dp carries the white label.
     */
    @Composable
    fun M10DepositButton(modifier: Modifier = Modifier, text:String = "M10-la pul köçür", onClick: () -> Unit) {

        val alphaColor =  red500.copy(alpha=0.15f)
        Box(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .background(alphaColor)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Box(modifier = Modifier.padding(8.dp).fillMaxWidth().height(44.dp).clip(RoundedCornerShape(6.dp)).background(red500).clip(
                RoundedCornerShape(6.dp)
            ), contentAlignment = Alignment.Center){

                Text(text = text,
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.inter_medium)))
            }

        }
    }

    /**
     * Sets each image's dimensionRatio to 1.2 (width:height). When one side is constrained, an
     * image 240px wide is laid out 200px tall. The cast requires a ConstraintLayout parent.
     */
    fun changeAspectratio(imageList : List<ImageView>) {
        for (imageView in imageList) {
            val params =
                imageView.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = "1.2"
            imageView.layoutParams = params
        }
    }

    /**
     * Multiplies by the system display density and truncates. For example, 10dp at density 2.75
     * gives 27.5, which becomes 27.
     */
    fun getToDp(dp: Int):Int{
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. It returns 0 when the
     * identifier is missing, because getIdentifier then returns 0.
     */
    fun getStatusBarHeight(binding: FragmentDepositWithdrawOperationBinding): Int {
        var result = 0
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * Dismisses the tooltip before the view goes away. Dismissal fires the popup's dismiss
     * listener, which also hides the overlay and the activity-level button copy.
     */
    override fun onDestroyView() {
        tooltipPopup?.dismiss()
        tooltipPopup = null
        super.onDestroyView()
    }

    /**
     * Shows the first-run hint. It makes the activity overlay visible, copies buttonM10Deposit's
     * screen position and size onto an activity-level ComposeView so a clickable copy sits above
     * the overlay, and shows a PopupWindow below that copy. The overlay and the copy are looked up
     * in the activity and may be null, hence the safe calls.
     */
    fun showTooltip(binding: FragmentDepositWithdrawOperationBinding) {
        val overlay = requireActivity().findViewById<View>(R.id.overlayDarkBackground)

        val activityButton =
            requireActivity().findViewById<ComposeView>(R.id.buttonM10DepositOverlayActivity)

        overlay?.isVisible = true

        val tooltipBinding = TooltipLayoutBinding.inflate(layoutInflater)
        val margin = 16
        // Posted so it runs after layout, when buttonM10Deposit has a measured size and a screen
        // location.
        binding.buttonM10Deposit.post {
            val loc = IntArray(2)
            binding.buttonM10Deposit.getLocationOnScreen(loc)
            val statusBarHeight = getStatusBarHeight(binding)
            val isAzerbaijanLanguage = viewModel.getDefLanguage() == Language.Azerbaijani

            activityButton?.apply {
                x = loc[0].toFloat()
                // Subtracts the status bar height from the screen y. For example, a button at
                // screen y 500 with a 72px status bar puts the copy at y 428.
                y = loc[1].toFloat() - statusBarHeight
                layoutParams = layoutParams.apply {
                    width = binding.buttonM10Deposit.width
                    height = binding.buttonM10Deposit.height
                }

                // Tapping the copy hides the overlay, popup and copy, stores false as the
                // first-time flag so the hint is not shown again, and opens the same deep link as
                // buttonM10Deposit.
                setContent {
                    testButton {
                        overlay?.isGone = true
                        tooltipPopup?.dismiss()
                        isGone = true
                        lifecycleScope.launch {
                            dataStoreManager.setIsFirstTime(false)
                        }

                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://m10.onelink.me/g54T?deep_link_value=million&provider=TOPAZ")
                            )
                        )

                    }
                }
                isVisible = true
            }

            val tooltipTextAz = "<b>💡Yeni:</b><br/> " +
                    "<b>M10 ilə balansını anında artır!</b> <br/>" +
                    "Kliklə, üzv nömrəni və məbləği daxil et - <b>tam komissiyasız</b>, " +
                    "balansın dərhal artsın!"


            val tooltipTextEn = "<b>💡New:</b><br/> " +
                    "<b>Top up instantly with M10!</b><br/>" +
                    "Tap, enter your User ID and amount — <b>completely commission-free</b>, " +
                    "and your balance updates instantly!"

            // Azerbaijani as the default language selects the first text, and any other language
            // selects the English one. Legacy HTML mode renders the bold and line-break tags.
            tooltipBinding.tooltipText.setText(
                HtmlCompat.fromHtml(
                    if (isAzerbaijanLanguage) tooltipTextAz else tooltipTextEn,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )

            // The popup is neither focusable nor closed by outside touches. It stays until the
            // close button, a tap on the copied button or onDestroyView dismisses it.
            tooltipPopup = PopupWindow(
                tooltipBinding.root,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                false
            ).apply {
                isOutsideTouchable = false
                isFocusable = false
                setBackgroundDrawable(ColorDrawable(Color.Transparent.toArgb()))
            }


            // Converts the 16dp margin with the system density. At density 2.75 the popup is
            // offset 44px right of and below the anchor.
            val density = Resources.getSystem().displayMetrics.density
            val offsetX = (margin * density).toInt()
            val offsetY = (margin * density).toInt()
            tooltipPopup?.showAsDropDown(activityButton, offsetX, offsetY)

            // Every dismissal, including the one in onDestroyView, hides the overlay and the
            // button copy.
            tooltipPopup?.setOnDismissListener {
                lifecycleScope.launch{
                    overlay?.isGone = true
                    activityButton?.isGone = true
                }
            }

            // Like a tap on the copied button, closing stores false as the first-time flag, so
            // later visits skip the hint.
            tooltipBinding.closeTooltip.setOnClickListener {
                lifecycleScope.launch{
                    overlay?.isGone = true
                    tooltipPopup?.dismiss()
                    activityButton?.isGone = true
                    dataStoreManager.setIsFirstTime(false)
                }

            }

        }

    }




}
