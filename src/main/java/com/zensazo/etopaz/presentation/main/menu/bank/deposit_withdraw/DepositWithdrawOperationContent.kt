/*
 * Composable parts and helpers for DepositWithdrawOperationFragment: each reads the fragment's
 * navigation args to know which payment way is open, and the view model's state flows for what to
 * show. The amount field sends typed text to a deposit or a withdrawal handler, while the M10
 * phone and name fields compose only for the M10 withdrawal. collectUserData wires the main button
 * to the view model call for the current way. The collect functions suspend for as long as they
 * collect: each hands every amount the view model emits to a button updater.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.flowWithLifecycle
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.constant.listOfPrefixes
import com.zensazo.etopaz.common.enums.bank.BankOperationType
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.utility.hideKeyboard
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.databinding.FragmentDepositWithdrawOperationBinding
import com.zensazo.etopaz.presentation.common.bottom_sheet.ChooseOptionBottomSheetFragment
import com.zensazo.etopaz.presentation.common.compose.TextInputField
import com.zensazo.etopaz.presentation.common.compose.text_field.MobileNumberTextField
import com.zensazo.etopaz.presentation.common.utility.BottomSheetButtonState
import com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw.data.GridViewAdapterData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * The amount field: deposits take any whole amount up to 1 000 000, withdrawals up to 19 999 (the
 * view model's rules); the manat sign trails the number.
 */
@Composable
internal fun DepositWithdrawOperationFragment.amountContent() {
    // collectAsState recomposes this field on every emission, so the shown text is always the view
    // model's latest amountText.
    val amountText by viewModel.amountText.collectAsState()
    val amountError by viewModel.amountError.collectAsState()
    // Any operation type other than DEPOSIT goes to the withdrawal handler.
    val isDeposit = args.gridViewAdapterData.operationType == BankOperationType.DEPOSIT
    // The field shows only what amountText emits, so the view model's handler decides which typed
    // text is kept; a null amountError hides the error line.
    TextInputField(
        value = amountText,
        onValueChange = { if (isDeposit) viewModel.onAmountChanged(it) else viewModel.onWithdrawAmountChanged(it) },
        placeholder = { Text(text = stringResource(R.string.text_amount)) },
        trailingIcon = {
            Icon(
                painter = painterResource(R.drawable.ic_manat_2),
                contentDescription = "manat",
                tint = themedColor(R.attr.colorNeutral600AndNeutral400)
            )
        },
        error = amountError?.let { stringResource(it) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true
    )
}

/**
 * The mobile number of the M10 wallet the withdrawal goes to, with its operator prefix; shown for
 * the M10 withdrawal only.
 */
@Composable
internal fun DepositWithdrawOperationFragment.beneficiaryPhoneNumberContent() {
    // Returning before the flows are collected means no phone field is composed and no state is
    // subscribed to for any other way.
    if (args.gridViewAdapterData != GridViewAdapterData.WithDrawM10) return
    val mobileNumber by viewModel.mobileNumber.collectAsState()
    val mobileNumberError by viewModel.mobileNumberError.collectAsState()
    // The current prefix index is shown in the field and passed to the sheet as its selected
    // option.
    val prefixIndex by viewModel.mobileNumberPrefixIndex.collectAsState()
    MobileNumberTextField(
        number = mobileNumber,
        onNumberChanged = viewModel::onMobileNumberChanged,
        error = mobileNumberError?.let { stringResource(it) },
        numberPrefixIndex = prefixIndex,
        onPrefixClicked = {
            // One option per operator prefix and a last Cancel, as on the login screen.
            val options = listOfPrefixes.mapIndexed { index, prefix ->
                BottomSheetButtonState(text = prefix, onClick = { sheet ->
                    viewModel.onPrefixChanged(index)
                    sheet.dismiss()
                })
            } + BottomSheetButtonState(text = getString(R.string.action_cancel), onClick = { sheet -> sheet.dismiss() })
            ChooseOptionBottomSheetFragment.newInstance(options, prefixIndex)
                .show(parentFragmentManager, "chooseOptionTag")
        }
    )
}

/**
 * The account holder's name and surname, read only, as the receiver of the M10 withdrawal.
 */
@Composable
internal fun DepositWithdrawOperationFragment.nameSurnameContent() {
    // Same guard as the phone field: other ways compose nothing here.
    if (args.gridViewAdapterData != GridViewAdapterData.WithDrawM10) return
    val nameSurname by viewModel.nameSurname.collectAsState()
    // The empty onValueChange and readOnly together mean the text changes only when
    // viewModel.nameSurname emits.
    TextInputField(value = nameSurname, onValueChange = {}, readOnly = true, singleLine = true)
}

/**
 * The M10 deposit button drawn over the dark overlay while the first-time tooltip shows.
 */
@Composable
internal fun DepositWithdrawOperationFragment.testButton(onClick: () -> Unit) =
    M10DepositButton(text = stringResource(R.string.action_deposit_m10), onClick = onClick)

/**
 * The button runs the call of the chosen way for the signed-in account; set again whenever the
 * stored account changes.
 */
internal fun collectUserData(
    binding: FragmentDepositWithdrawOperationBinding,
    fragment: DepositWithdrawOperationFragment,
    userData: UserAccountDto?
) {
    // Each call replaces the earlier listener, so the button runs only the latest wiring.
    binding.buttonDeposit.setOnClickListener {
        // The keyboard closes before the request starts.
        hideKeyboard(fragment.activity)
        // The way comes from the navigation args, not from the shown fields; any value not listed
        // below does nothing on tap.
        when (fragment.args.gridViewAdapterData) {
            GridViewAdapterData.DepositCibPay -> fragment.viewModel.makeDepositCibPay()
            GridViewAdapterData.DepositAzeriCard -> fragment.viewModel.makeDepositAzeriCard()
            GridViewAdapterData.WithDrawCibPay -> fragment.viewModel.makeWithDraawCibPay()
            GridViewAdapterData.WithDrawAzeriCard -> fragment.viewModel.makeWithdrawAzeriCard()
            GridViewAdapterData.WithDrawM10 -> fragment.viewModel.makeWithDrawM10("M10")
            else -> Unit
        }
    }
}

// The button follows the amount of each way while the screen is at least STARTED.

internal suspend fun FragmentDepositWithdrawOperationBinding.collectAzeriCardDepositAmount(
    amountTextFlow: Flow<String>,
    fragment: DepositWithdrawOperationFragment
) = amountTextFlow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
    .collectLatest { updateDepositButton2(it, this) }

/**
 * collectLatest cancels an update still running when a newer amount arrives: typing "1" then "12"
 * quickly leaves only the update for "12" to finish.
 */
internal suspend fun FragmentDepositWithdrawOperationBinding.collectCibPayDepositAmount(
    amountTextFlow: Flow<String>,
    fragment: DepositWithdrawOperationFragment
) = amountTextFlow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
    .collectLatest { updateDepositButton4(it, this) }

/**
 * Same pattern for the M10 withdrawal amount, handled by updateDepositButton6.
 */
internal suspend fun FragmentDepositWithdrawOperationBinding.collectM10WithdrawAmount(
    amountTextFlow: Flow<String>,
    fragment: DepositWithdrawOperationFragment
) = amountTextFlow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
    .collectLatest { updateDepositButton6(it, this) }

/**
 * The CibPay withdrawal amount goes to updateDepositButton7.
 */
internal suspend fun FragmentDepositWithdrawOperationBinding.collectCibPayWithdrawAmount(
    amountTextFlow: Flow<String>,
    fragment: DepositWithdrawOperationFragment
) = amountTextFlow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
    .collectLatest { updateDepositButton7(it, this) }

/**
 * The AzeriCard withdrawal amount uses the same updater, updateDepositButton7, as the CibPay
 * withdrawal.
 */
internal suspend fun FragmentDepositWithdrawOperationBinding.collectAzeriCardWithdrawAmount(
    amountTextFlow: Flow<String>,
    fragment: DepositWithdrawOperationFragment
) = amountTextFlow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
    .collectLatest { updateDepositButton7(it, this) }
