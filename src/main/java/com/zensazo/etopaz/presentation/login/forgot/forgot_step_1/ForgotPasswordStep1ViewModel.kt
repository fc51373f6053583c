/*
 * Backs the first step of password recovery, where the user identifies the account by user ID,
 * email or mobile number. Input lives in the inherited state, and each field is exposed as its own
 * mapped flow. On the user ID path, checkAccount runs first and validates the ID, then stores the
 * masked contacts and sets buttonDisabled. After that, sendCode sends the code through the email
 * or phone option. sendCode validates the contact fields and calls ForgotPasswordUseCase, then
 * pushes its params to sendOtp only when the response reports sent.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zensazo.etopaz.common.base.BaseViewModel
import com.zensazo.etopaz.common.constant.listOfPrefixes
import com.zensazo.etopaz.domain.use_case.authentication.forgot.CheckAccountUseCase
import com.zensazo.etopaz.domain.use_case.authentication.forgot.ForgotPasswordUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidateEmailUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidateMobileNumberUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidateUserIDUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordStep1ViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val forgotPasswordUseCase: ForgotPasswordUseCase,
    private val checkAccountUseCase: CheckAccountUseCase,
) : BaseViewModel<ForgotPasswordStep1ViewModel.ForgotPasswordState>(savedStateHandle) {
    @Keep
    enum class CredentialType(val index: Int) {
        MOBILE(2),
        EMAIL(1),
        USER_ID(0)
    }

    override fun getInitialState(): ForgotPasswordState = ForgotPasswordState()

    /**
     * The default state starts on the user ID type with the first mobile prefix selected and no
     * input entered.
     */
    data class ForgotPasswordState(
        val selectedCredentialTypeIndex: Int? = CredentialType.USER_ID.index,
        val mobileNumberPrefixIndex: Int = 0,
        val mobileNumber: String? = null,
        val email: String? = null,
        val isLoading: Boolean = false,
        val userID: String? = null,
        val maskedEmail: String? = null,
        val acceptedTerms: Boolean? = null,
        val maskedNumber: String? = null,
        val isSuccess: Boolean = false,
        val buttonDisabled: Boolean = false,
        val optionType: OptionType? = null,
    )

    private val validateEmailUseCase = ValidateEmailUseCase()
    private val validateMobileNumberUseCase = ValidateMobileNumberUseCase()
    private val validateUserIdUseCase = ValidateUserIDUseCase()

    val selectedCredentialTypeIndex = state.map { it.selectedCredentialTypeIndex }
    val mobileNumberPrefixIndex = state.map { it.mobileNumberPrefixIndex }
    val mobileNumber = state.map { it.mobileNumber }
    val isLoading = state.map { it.isLoading }
    val email = state.map { it.email }
    val userID = state.map { it.userID }
    val maskedEmail = state.map { it.maskedEmail }
    val maskedNumber = state.map { it.maskedNumber }
    val acceptedTerms = state.map { it.acceptedTerms }
    val isSuccessCheck = state.map { it.isSuccess }
    private val buttonDisabled = state.map { it.buttonDisabled }
    private val optionType = state.map { it.optionType }

    /**
     * Rendezvous channel: send suspends until a collector takes the value. shareIn with
     * WhileSubscribed collects only while there is a subscriber and keeps no replay.
     */
    internal val _sendOtp = Channel<ForgotPasswordUseCase.Params>()
    val sendOtp = _sendOtp.receiveAsFlow()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    private val _mobileNumberError = MutableStateFlow<Int?>(null)
    val mobileNumberError = _mobileNumberError.asStateFlow()

    private val _emailError = MutableStateFlow<Int?>(null)
    val emailError = _emailError.asStateFlow()

    /**
     * This has no replay and no buffer, so an emit made while nothing is collecting is dropped. A
     * value emitted before the screen subscribes is lost.
     */
    private val _userIDError = MutableSharedFlow<Int?>()
    val userIDError = _userIDError.asSharedFlow()


    /**
     * The selected type is read from state.value when the lambda runs and is not one of the
     * combined inputs. For example, with USER_ID selected, buttonDisabled true, optionType EMAIL
     * and email "a", the result is true.
     */
    val isButtonEnabled = combine(
        mobileNumber,
        email,
        userID,
        buttonDisabled,
        optionType
    ) { mobileNumber, email, userID, buttonDisabled, optionType ->
        when (state.value.selectedCredentialTypeIndex) {
            CredentialType.USER_ID.index -> {
                // buttonDisabled becomes true only after checkAccount succeeds, so the button then
                // depends on the chosen contact option, not on the user ID field. A null
                // optionType yields false.
                if (buttonDisabled){
                    when(optionType){
                        OptionType.PHONE -> !mobileNumber.isNullOrEmpty()
                        OptionType.EMAIL -> !email.isNullOrEmpty()
                        else -> false
                    }
                }else{
                    !userID.isNullOrEmpty()
                }
            }

            CredentialType.EMAIL.index -> !email.isNullOrEmpty()
            CredentialType.MOBILE.index -> !mobileNumber.isNullOrEmpty()
            else -> false
        }
    }

    fun sendCode(optionType: OptionType) {
        // A null field is not validated and gives a null result. A null result is never counted as
        // an error.
        val numberResult = state.value.mobileNumber?.let(validateMobileNumberUseCase::invoke)
        val emailResult = state.value.email?.let(validateEmailUseCase::invoke)

        val hasError = listOf(
            numberResult,
            emailResult,
        ).any { it?.isSuccessful == false }

        // Both errors are assigned before the early return, so a valid field clears a stale
        // message even when the other field fails.
        _mobileNumberError.value = numberResult?.errorMessage
        _emailError.value = emailResult?.errorMessage

        if (hasError) return

        val params = ForgotPasswordUseCase.Params(
            handlerData = when (state.value.selectedCredentialTypeIndex) {
                CredentialType.USER_ID.index -> {
                    // The phone form is "994", then the prefix at mobileNumberPrefixIndex, then
                    // the digits. For example, "1234567" with index 0 becomes "994" +
                    // listOfPrefixes[0] + "1234567".
                    if (optionType == OptionType.PHONE) "994" + listOfPrefixes[state.value.mobileNumberPrefixIndex] + state.value.mobileNumber
                    else state.value.email
                }

                CredentialType.EMAIL.index -> state.value.email
                CredentialType.MOBILE.index -> "994" + listOfPrefixes[state.value.mobileNumberPrefixIndex] + state.value.mobileNumber
                else -> null
            }.toString(),
            forgotPasswordHandler = when (state.value.selectedCredentialTypeIndex) {
                // The handler code "1" selects phone and "0" selects email. It must agree with the
                // handlerData branch above for the same type and option.
                CredentialType.USER_ID.index -> if (optionType == OptionType.PHONE) "1" else "0"
                CredentialType.EMAIL.index -> "0"
                CredentialType.MOBILE.index -> "1"
                else -> ""
            }
        )


        // preExecute and postExecute bracket the request with the isLoading flag. The OTP event
        // fires only when dto.sent is true.
        forgotPasswordUseCase(
            viewModelScope,
            params,
            preExecute = {
                updateState { currentState -> currentState.copy(isLoading = true) }
            },
            onResult = { dto ->
                if (dto?.sent == true){
                    // send suspends until sendOtp's collector takes the value, so it runs in its
                    // own coroutine instead of blocking the callback.
                    viewModelScope.launch {
                        _sendOtp.send(params)
                    }
                }
            },
            postExecute = {
                updateState { currentState -> currentState.copy(isLoading = false) }
            }
        )
    }


    fun checkAccount() {
        // Clearing these fields first means contact values entered earlier do not enable the
        // button or feed sendCode after the account check.
        updateState { it.copy(mobileNumber = null, email = null) }
        val userIDResult = state.value.userID?.let(validateUserIdUseCase::invoke)
        // emit is a suspend call, so it is launched. A null result emits null, which clears the
        // error.
        viewModelScope.launch {
            _userIDError.emit(userIDResult?.errorMessage)
        }
        // A null userID produces no result and passes this check, and the request is then sent
        // with an empty account number through orEmpty.
        val hasError = listOf(
            userIDResult,
        ).any { it?.isSuccessful == false }
        if (hasError) return

        val params = CheckAccountUseCase.Params(
            accountNumber = state.value.userID.orEmpty()
        )

        checkAccountUseCase(
            viewModelScope,
            params,
            preExecute = {
                updateState { currentState -> currentState.copy(isLoading = true) }
            },
            onResult = { result ->
                updateState {
                    // isSuccess and buttonDisabled are set on any result, even a null one, in
                    // which case both masked fields are null.
                    it.copy(
                        maskedEmail = result?.item?.email,
                        maskedNumber = result?.item?.phone,
                        isSuccess = true,
                        buttonDisabled = true
                    )
                }
            },
            postExecute = {
                updateState { currentState -> currentState.copy(isLoading = false) }
            }
        )
    }
}
