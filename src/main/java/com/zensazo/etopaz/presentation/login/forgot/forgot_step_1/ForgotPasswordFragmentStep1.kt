/*
 * Renders a Compose screen in which the user picks a credential type (mobile number, e-mail or
 * user ID), enters it and requests a code, and moves to the next step once a code has been sent.
 * Every input goes through viewModel.updateState, which copies the state, and the screen redraws
 * from flows collected off that view model. Choosing a number prefix opens a bottom sheet through
 * navigation, with one button per prefix plus a cancel button. When sendOtp emits, observeValues
 * reads the current state to build the destination passed forward. onDestroyView resets optionType
 * so a rebuilt view starts from the default choice.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import com.zensazo.etopaz.common.base.BaseFragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.constant.listOfPrefixes
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.databinding.FragmentComposeViewBinding
import com.zensazo.etopaz.presentation.common.utility.BottomSheetButtonState
import com.zensazo.etopaz.presentation.login.LoginOption
import com.zensazo.etopaz.presentation.main.menu.terms.TermsAndConditionsActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt's annotation names BaseFragment as the superclass of the Hilt_ base, so injection is wired
 * while the binding type parameter of BaseFragment is kept.
 */
@AndroidEntryPoint(BaseFragment::class)
class ForgotPasswordFragmentStep1 :
    Hilt_ForgotPasswordFragmentStep1<FragmentComposeViewBinding>() {

    /**
     * viewModels() scopes the view model to this fragment rather than to its view, so the state
     * outlives onDestroyView and configuration changes; this is why onDestroyView has to reset
     * optionType itself.
     */
    private val viewModel: ForgotPasswordStep1ViewModel by viewModels()

    /**
     * Uses the binding's (inflater, parent, attachToParent) inflate function as a function
     * reference.
     */
    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeViewBinding
        get() = FragmentComposeViewBinding::inflate

    /**
     * The layout has a single ComposeView, and the whole screen is drawn into it.
     */
    override val onBind: FragmentComposeViewBinding.() -> Unit
        get() = {
            composeView.setContent {
                // Until the flow emits, the screen treats LoginOption.USER_ID's ordinal as the
                // selected credential type.
                val selectedCredentialTypeIndex =
                    viewModel.selectedCredentialTypeIndex.collectAsState(initial = LoginOption.USER_ID.ordinal)
                val mobileNumberPrefixIndex = viewModel.mobileNumberPrefixIndex.collectAsState(0)
                val mobileNumber = viewModel.mobileNumber.collectAsState(null)
                // collectAsState with no initial value only exists for StateFlow, so these error
                // flows always hold a current value.
                val mobileNumberError = viewModel.mobileNumberError.collectAsState()
                val email = viewModel.email.collectAsState(null)
                val emailError = viewModel.emailError.collectAsState()
                // collectAsStateWithLifecycle stops collecting while the view lifecycle is below
                // STARTED, unlike the plain collectAsState calls above.
                val userId = viewModel.userID.collectAsStateWithLifecycle(null)
                val userIdError = viewModel.userIDError.collectAsStateWithLifecycle(null)
                val isLoading = viewModel.isLoading.collectAsState(initial = false)
                val isButtonEnabled = viewModel.isButtonEnabled.collectAsState(initial = false)
                val acceptedTerms = viewModel.acceptedTerms.collectAsState(initial = false)
                val maskedEmail = viewModel.maskedEmail.collectAsStateWithLifecycle(null)
                val maskedNumber = viewModel.maskedNumber.collectAsStateWithLifecycle(null)
                val isSuccessCheck = viewModel.isSuccessCheck.collectAsStateWithLifecycle(false)

                // Each callback passes user input back through updateState with copy, so the
                // composable holds no state of its own and redraws only from the collected flows.
                ForgotPasswordStepFirst(
                    selectedCredentialTypeIndex = selectedCredentialTypeIndex.value,
                    onChangeSelectedCredentialType =
                    { index ->
                        viewModel.updateState { it.copy(selectedCredentialTypeIndex = index) }
                    },
                    mobileNumberPrefixIndex = mobileNumberPrefixIndex.value,
                    number = mobileNumber.value,
                    numberErrorMessage = mobileNumberError.value,
                    email = email.value,
                    emailErrorMessage = emailError.value,
                    userID = userId.value,
                    userIDErrorMessage = userIdError.value,
                    onSetMobileNumber = { number ->
                        viewModel.updateState { it.copy(mobileNumber = number) }
                    },
                    onChooseMobileNumberPrefix = {
                        val bottomSheetOptions = buildList {
                            // Each button captures its own index, so choosing a prefix stores its
                            // position in listOfPrefixes and not its text; observeValues indexes
                            // back into the list with that position.
                            listOfPrefixes.forEachIndexed { index, prefix ->
                                add(
                                    BottomSheetButtonState(
                                        text = prefix,
                                        onClick = { sheet ->
                                            viewModel.updateState { it.copy(mobileNumberPrefixIndex = index) }
                                            sheet.dismiss()
                                        }
                                    )
                                )
                            }
                            // The cancel button is added last and only dismisses the sheet, so it
                            // sits at position listOfPrefixes.size and never changes the state.
                            val cancelText = requireContext().getString(R.string.action_cancel)
                            add(
                                BottomSheetButtonState(text = cancelText, onClick = { sheet ->
                                    sheet.dismiss()
                                })
                            )
                        }
                        safeNavigate(
                            findNavController(),
                            ForgotPasswordFragmentStep1Directions.actionForgotPasswordFragmentStep1ToChooseOptionBottomSheetFragment4(
                                bottomSheetOptions.toTypedArray(),
                                mobileNumberPrefixIndex.value
                            )
                        )
                    },
                    onSetEmail = { em ->
                        viewModel.updateState { it.copy(email = em) }
                    },
                    onSetIdentificationNumber = { id ->
                        viewModel.updateState { it.copy(userID = id) }
                    },
                    onClickSendCode = {
                        viewModel.sendCode(it)
                        viewModel.updateState { state -> state.copy(optionType = it) }
                    },
                    onClickCheckAccount = {
                        viewModel.checkAccount()
                    },
                    isLoading = isLoading.value,
                    isButtonEnabled = isButtonEnabled.value,
                    isSuccessCheck = isSuccessCheck.value,
                    maskedEmail = maskedEmail.value,
                    maskedNumber = maskedNumber.value,
                    acceptedTerms = acceptedTerms.value,
                    onSetAcceptedTerms = {
                        viewModel.updateState { state -> state.copy(acceptedTerms = it) }
                    },
                    navigateToSelectDefault = {
                        viewModel.updateState { state -> state.copy(optionType = OptionType.DEFAULT) }
                    },
                    navigateToMail = {
                        viewModel.updateState { state -> state.copy(optionType = OptionType.EMAIL) }
                    },
                    navigateToPhone = {
                        viewModel.updateState { state -> state.copy(optionType = OptionType.PHONE) }
                    })
                {
                    // The trailing lambda is the composable's last parameter and opens the terms
                    // activity on top of the current one.
                    startActivity(
                        Intent(
                            requireActivity(),
                            TermsAndConditionsActivity::class.java
                        )
                    )
                }
            }
        }

    /**
     * The collector runs in the view lifecycle scope, so it is cancelled when the view is
     * destroyed and started again for each new view.
     */
    override fun FragmentComposeViewBinding.observeValues() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission navigates using a snapshot of the state read at that moment, not the
            // values that were current when the code was requested.
            viewModel.sendOtp.collect { handledData ->
                safeNavigate(
                    findNavController(),
                    ForgotPasswordFragmentStep1Directions.actionForgotPasswordFragmentStep1ToForgotPasswordFragmentStep2(
                        handlerData = handledData.handlerData,
                        // Where the code was sent: e-mail or full phone number, depending on the chosen credential
                        numberOrEmail = when (viewModel.state.value.selectedCredentialTypeIndex) {
                            // A null e-mail falls through to the elvis operator below, so the next
                            // step receives an empty string.
                            ForgotPasswordStep1ViewModel.CredentialType.EMAIL.index -> viewModel.state.value.email
                            // The stored prefix index must be within listOfPrefixes; for example,
                            // a prefix "+1" with number "5550100" gives "+15550100".
                            ForgotPasswordStep1ViewModel.CredentialType.MOBILE.index -> listOfPrefixes[viewModel.state.value.mobileNumberPrefixIndex].plus(
                                viewModel.state.value.mobileNumber
                            )

                            // For user ID, the destination follows the option chosen on the
                            // screen: PHONE gives the prefixed number, EMAIL and DEFAULT give the
                            // e-mail, and null ends as "".
                            ForgotPasswordStep1ViewModel.CredentialType.USER_ID.index -> when (viewModel.state.value.optionType) {
                                null -> null
                                OptionType.PHONE -> listOfPrefixes[viewModel.state.value.mobileNumberPrefixIndex].plus(
                                    viewModel.state.value.mobileNumber
                                )

                                else -> viewModel.state.value.email
                            }

                            else -> null
                        } ?: ""
                    )
                )
            }
        }
    }

    /**
     * The view model survives the view, so without this reset, returning to this screen would
     * reopen the e-mail or phone option used last. The reset runs after super.onDestroyView().
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.updateState {
            it.copy(optionType = OptionType.DEFAULT)
        }
    }

}
