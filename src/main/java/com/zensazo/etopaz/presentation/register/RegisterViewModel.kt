/*
 * Runs the sign-up flow: form input lives in RegisterState, and the check methods copy validator
 * errors into per-field error flows. isButtonEnabled is rebuilt from those flows.
 * registerTemporaryAccount validates everything, registers a temporary account, stores its
 * tempAccountId and calls sendOtp. A successful send emits a sendOtp event and starts the
 * countdown. checkOtp sends that id with the entered pin, and on success logs in with the phone
 * string and password used for registration. isLoading is shared by the register, send, check and
 * login calls, and each call sets it on start and clears it on finish.
 */
package com.zensazo.etopaz.presentation.register

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.zensazo.etopaz.common.base.BaseViewModel
import com.zensazo.etopaz.common.constant.listOfPrefixes
import com.zensazo.etopaz.common.enums.general.GenderType
import com.zensazo.etopaz.common.util.exceptions.NetworkException
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.domain.use_case.account.AccountDataUserUseCase
import com.zensazo.etopaz.domain.use_case.authentication.login.LoginUserUseCase
import com.zensazo.etopaz.domain.use_case.authentication.otp.CheckOtpUseCase
import com.zensazo.etopaz.domain.use_case.authentication.otp.ResendOtpUseCase
import com.zensazo.etopaz.domain.use_case.authentication.otp.SendOtpUseCase
import com.zensazo.etopaz.domain.use_case.authentication.register.RegisterTemporaryAccountUseCase
import com.zensazo.etopaz.domain.use_case.authentication.verification.EmailVerificationUseCase
import com.zensazo.etopaz.domain.use_case.authentication.verification.PhoneVerificationUseCase
import com.zensazo.etopaz.domain.use_case.static_data.GetCitiesUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidateBirthDayUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidateEmailUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidateMobileNumberUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidateNameSurnameUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidatePasswordUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidateTwoPasswordsUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidationResult

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Besides the validators it owns, the view model takes use cases for every network step; each call
 * passes viewModelScope plus onLoading, onResponse and onFinish callbacks.
 */
@HiltViewModel
class RegisterViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sendOtpUseCase: SendOtpUseCase,
    private val checkOtpUseCase: CheckOtpUseCase,
    internal val dataStoreManager: DataStoreManager,
    private val loginUserUseCase: LoginUserUseCase,
    private val getCitiesUseCase: GetCitiesUseCase,
    private val resendOtpUseCase: ResendOtpUseCase,
    private val accountDataUserCase: AccountDataUserUseCase,
    private val phoneVerificationUseCase: PhoneVerificationUseCase,
    private val emailVerificationUseCase: EmailVerificationUseCase,
    private val registerTemporaryAccountUseCase: RegisterTemporaryAccountUseCase
) : BaseViewModel<RegisterViewModel.RegisterState>(savedStateHandle) {

    /**
     * Fields start empty or null, gender starts at MALE's id, the prefix index at 0 and
     * acceptedTerms at false.
     */
    override fun getInitialState(): RegisterState {
        return RegisterState()
    }

    /**
     * Each check method below runs one of these validators on the current state and copies its
     * errorMessage into the matching error flow.
     */
    private val validateEmailUseCase = ValidateEmailUseCase()
    private val validateBirthDayUseCase = ValidateBirthDayUseCase()
    private val validatePasswordUseCase = ValidatePasswordUseCase()
    private val validateNameSurnameUseCase = ValidateNameSurnameUseCase()
    private val validateTwoPasswordUseCase = ValidateTwoPasswordsUseCase()
    private val validateMobileNumberUseCase = ValidateMobileNumberUseCase()

    /**
     * A rendezvous channel shared through shareIn with replay 0, so an event reaches only
     * collectors subscribed when it is emitted; late subscribers never see earlier events.
     */
    internal val _navigateToNextStep: Channel<Unit> = Channel()
    val navigateToNextStep = _navigateToNextStep.receiveAsFlow()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    /**
     * Emitted by sendOtp only when the server reports the code as sent.
     */
    private val _sendOtp: Channel<Unit> = Channel()
    val sendOtp = _sendOtp.receiveAsFlow()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    /**
     * Written by the register, sendOtp, checkOtp and loginUser callbacks; resendOtp uses its own
     * flag instead.
     */
    private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    // ═══ FORM FIELDS ═══
    val name: Flow<String> = state.map { it.name }
    /**
     * These are plain map views of state, so every state update re-emits them even when this field
     * did not change.
     */
    val surname: Flow<String> = state.map { it.surname }
    val email: Flow<String> = state.map { it.email }

    /**
     * null means no error; a failing checkName sets this, and a passing one clears it.
     */
    private val _nameError = MutableStateFlow<Int?>(null)
    val nameError = _nameError.asStateFlow()

    private val _surnameError = MutableStateFlow<Int?>(null)
    val surnameError = _surnameError.asStateFlow()

    val prefixIndex: Flow<Int> = state.map { it.mobileNumberPrefixIndex }
    val mobileNumber: Flow<String?> = state.map { it.mobileNumber }
    val cityIndex: Flow<Int?> = state.map { it.cityIndex }

    /**
     * Stays null until checkPhonenumber runs; any non-null value makes isMobileValid false and
     * disables the button.
     */
    private val _mobileNumberError = MutableStateFlow<Int?>(null)
    val mobileNumberError = _mobileNumberError.asStateFlow()

    /**
     * Read by isButtonEnabled the same way as mobileNumberError.
     */
    private val _mobileNumberErrorFromServer = MutableStateFlow<String?>(null)
    val mobileNumberErrorFromServer = _mobileNumberErrorFromServer.asStateFlow()

    /**
     * password, confirmPassword and bonusCode are null until the user enters something, which is
     * why the checks below can skip them.
     */
    val password: Flow<String?> = state.map { it.password }
    val confirmPassword: Flow<String?> = state.map { it.confirmPassword }
    val bonusCode: Flow<String?> = state.map { it.bonusCode }
    val acceptedTerms: Flow<Boolean> = state.map { it.acceptedTerms }

    private val _passwordError = MutableStateFlow<Int?>(null)
    val passwordError = _passwordError.asStateFlow()

    private val _confirmPasswordError = MutableStateFlow<Int?>(null)
    val confirmPasswordError = _confirmPasswordError.asStateFlow()

    /**
     * combine takes at most five typed flows here, so the fields are split into two groups of
     * five, each filling only its half of a RegistrationPartialState. Error flows stay null until
     * a check runs, so the button can turn on before validation; registerTemporaryAccount
     * validates again. Example: name "A", surname " " gives isSurnameValid false and the result
     * false.
     */
    val isButtonEnabled: Flow<Boolean> = combine(
        combine(
            name, surname, mobileNumber,
            mobileNumberError, mobileNumberErrorFromServer
        ) { name, surname, mobileNumber, mobileNumberError, mobileNumberErrorFromServer ->
            RegistrationPartialState(
                isNameValid = name.isNotBlank(),
                isSurnameValid = surname.isNotBlank(),
                isMobileValid = !mobileNumber.isNullOrBlank() &&
                    mobileNumberError == null && mobileNumberErrorFromServer == null
            )
        },
        combine(
            password, confirmPassword, acceptedTerms,
            passwordError, confirmPasswordError
        ) { password, confirmPassword, acceptedTerms, passwordError, confirmPasswordError ->
            RegistrationPartialState(
                isPasswordValid = !password.isNullOrBlank() && passwordError == null,
                isConfirmPasswordValid = !confirmPassword.isNullOrBlank() && confirmPasswordError == null,
                isTermsAccepted = acceptedTerms
            )
        }
    ) { personal, credentials ->
        personal.isNameValid && personal.isSurnameValid && personal.isMobileValid &&
            credentials.isPasswordValid && credentials.isConfirmPasswordValid && credentials.isTermsAccepted
    }

    // ═══ OTP STATE ═══
    private val _pin = MutableStateFlow("")
    /**
     * Holds the OTP typed by the user; checkOtp reads it when called, and a successful resend
     * clears it.
     */
    val pin = _pin.asStateFlow()

    /**
     * Holds the message of a BadRequestException from checkOtp; onErrorAnimationEnd clears it
     * later.
     */
    private val _otpError = MutableStateFlow<String?>(null)
    val otpError = _otpError.asStateFlow()

    /**
     * Kept apart from isLoading so a resend only drives its own indicator.
     */
    private val _resendOtpLoading = MutableStateFlow(false)
    val resendOtpLoading = _resendOtpLoading.asStateFlow()

    /**
     * Countdown in seconds; resetTime restarts it at 179 and lowers it once per second to 0.
     */
    private val _time = MutableStateFlow(179)
    val time = _time.asStateFlow()

    // ═══════════════════════════════════════════════════════════════════════════
    // VALIDATION
    // ═══════════════════════════════════════════════════════════════════════════

    fun checkPhonenumber(): ValidationResult? {
        // Returns null and leaves mobileNumberError as it was when no number has been entered.
        return state.value.mobileNumber?.let { mobileNumber ->
            validateMobileNumberUseCase.invoke(mobileNumber).also { result ->
                _mobileNumberError.update { result.errorMessage }
            }
        }
    }

    /**
     * The password is judged together with email, name, surname and the mobile number, using an
     * empty string when no number is set; a null password skips the check.
     */
    fun checkPassword(): ValidationResult? {
        return state.value.password?.let { pass ->
            validatePasswordUseCase.invoke(
                pass,
                state.value.email,
                state.value.name,
                state.value.surname,
                state.value.mobileNumber ?: ""
            ).also { result -> _passwordError.update { result.errorMessage } }
        }
    }

    /**
     * checkName and checkSurname call the same validator and differ only in the field and the
     * boolean flag passed.
     */
    fun checkName(): ValidationResult {
        val result = validateNameSurnameUseCase.invoke(state.value.name, true)
        _nameError.update { result.errorMessage }
        return result
    }

    fun checkSurname(): ValidationResult {
        val result = validateNameSurnameUseCase.invoke(state.value.surname, false)
        _surnameError.update { result.errorMessage }
        return result
    }

    /**
     * Compares against an empty string when the password is still null; a null confirmation skips
     * the check.
     */
    fun checkConfirmPassword(): ValidationResult? {
        return state.value.confirmPassword?.let { confirmPass ->
            validateTwoPasswordUseCase.invoke(
                false, state.value.password ?: "", confirmPass
            ).also { result -> _confirmPasswordError.update { result.errorMessage } }
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // API METHODS
    // ═══════════════════════════════════════════════════════════════════════════

    fun registerTemporaryAccount() {
        // All five checks run before the decision so every field's error flow updates at once, not
        // only the first field that fails.
        val checkName = checkName()
        val checkSurname = checkSurname()
        val checkPassword = checkPassword()
        val checkConfirmPassword = checkConfirmPassword()
        val checkMobile = checkPhonenumber()

        val allResults = listOf(
            checkPassword,
            checkConfirmPassword,
            checkName,
            checkSurname,
            checkMobile
        )

        // Only failed validations block the request; fields that were not checked are skipped
        if (allResults.none { it != null && !it.isSuccessful }) {
            // The gender is sent as the apiValue of the GenderType whose id equals genderIndex, or
            // "" if none matches. countryId is fixed at 1. The phone is "994", then listOfPrefixes
            // at the selected index, then the number: prefix P and number N give "994PN". The
            // tempAccountId is stored before sendOtp because sendOtp reads it from state.
            registerTemporaryAccountUseCase.invoke(
                scope = viewModelScope,
                params = RegisterTemporaryAccountUseCase.Params(
                    birthday = state.value.birthDate,
                    gender = GenderType.entries
                        .firstOrNull { it.id == state.value.genderIndex }?.apiValue ?: "",
                    name = state.value.name,
                    surname = state.value.surname,
                    email = state.value.email,
                    countryId = 1,
                    lang = AppSettings.language,
                    phone = "994${listOfPrefixes[state.value.mobileNumberPrefixIndex]}${state.value.mobileNumber}",
                    password = state.value.password,
                    confirmPassword = state.value.confirmPassword,
                    bonusCode = state.value.bonusCode,
                    termsConditions = state.value.acceptedTerms
                ),
                onLoading = { _isLoading.value = true },
                onResponse = { response ->
                    updateState { currentState ->
                        currentState.copy(tempAccountId = response?.tempAccountId)
                    }
                    sendOtp()
                },
                onFinish = { _isLoading.value = false }
            )
        }
    }

    fun onPinChange(pin: String) {
        _pin.value = pin
    }

    /**
     * Waits 1500 ms after the error animation ends, then clears the OTP error.
     */
    fun onErrorAnimationEnd() {
        viewModelScope.launch {
            delay(1500)
            _otpError.value = null
        }
    }

    // ═══ SEND OTP ═══
    fun sendOtp() {
        // Falls back to account id 0 when no temporary account is stored. If sent is not true,
        // nothing is emitted and the timer is not reset, but onFinish still clears isLoading.
        sendOtpUseCase.invoke(
            viewModelScope,
            SendOtpUseCase.Params(
                state.value.tempAccountId ?: 0
            ),
            onLoading = {
                _isLoading.value = true
            },
            onResponse = {
                if (it?.sent == true) {
                    _sendOtp.trySend(Unit)
                    resetTime()
                }
            },
            onFinish = {
                _isLoading.value = false
            }
        )
    }

    // ═══ CHECK OTP ═══
    fun checkOtp() {
        // The pin is read once here, so later edits do not change this request.
        val params = CheckOtpUseCase.Params(state.value.tempAccountId ?: 0, pin.value)

        // On success, the login string is rebuilt in the same "994" + prefix + number form used at
        // registration, so login uses the registered phone and password. On failure, only a
        // BadRequestException puts a message in otpError; any other error sets it to null.
        checkOtpUseCase.invoke(
            viewModelScope,
            params,
            onLoading = {
                _isLoading.value = true
            },
            onResponse = {
                val login =
                    "994${listOfPrefixes[state.value.mobileNumberPrefixIndex]}${state.value.mobileNumber}"
                val password = state.value.password ?: ""

                loginUser(login, password)
            },
            onFailure = {
                _otpError.value = (it as? NetworkException.BadRequestException)?.message
            },
            onFinish = {
                _isLoading.value = false
            },
            // Bad requests are shown inline as OTP errors instead of the generic error handling
            onError = {
                it !is NetworkException.BadRequestException
            }
        )
    }

    /**
     * Toggles isLoading again for the login request; the returned token is handed to the loginUser
     * overload that takes the view model, password, phone and token, from a coroutine launched in
     * viewModelScope.
     */
    private fun loginUser(phone: String, password: String) {
        loginUserUseCase.invoke(
            viewModelScope,
            LoginUserUseCase.Params(phone, password),
            onLoading = {
                _isLoading.value = true
            },
            onResponse = { token ->
                viewModelScope.launch {
                    // The cast checks only that the token is a Pair, not the types inside it; a
                    // value of some other type throws ClassCastException here.
                    @Suppress("UNCHECKED_CAST")
                    loginUser(this@RegisterViewModel, password, phone, token as Pair<String?, String?>?)
                }
            },
            onFinish = { _isLoading.value = false }
        )
    }

    // ═══ RESEND OTP ═══
    fun resendOtp() {
        // A successful resend clears the pin so the user types the new code, and restarts the
        // countdown.
        resendOtpUseCase.invoke(
            viewModelScope,
            ResendOtpUseCase.Params(state.value.tempAccountId ?: 0),
            onLoading = {
                _resendOtpLoading.value = true
            },
            onResponse = {
                if (it?.sent == true) {
                    _pin.value = ""
                    resetTime()
                }
            },
            onFinish = {
                _resendOtpLoading.value = false
            }
        )
    }

    // ═══ MISC ═══
    private var timerJob: Job? = null

    /**
     * Cancelling the previous job first stops two loops from lowering the same value. Trace: 179
     * is set, after one second it becomes 178, and after 179 seconds it reaches 0 and the loop
     * ends.
     */
    fun resetTime() {
        timerJob?.cancel()
        _time.value = 179

        timerJob = viewModelScope.launch {
            if (time.value > 0) {
                delay(1000)
                while (true) {
                    _time.value = _time.value - 1
                    if (_time.value <= 0) break
                    delay(1000)
                }
            }
        }
    }

    /**
     * Passes the fetched account data with this view model to reportUserRegistration; failures are
     * only logged, and no loading flag is touched.
     */
    fun getUserData() {
        accountDataUserCase.invoke(
            scope = viewModelScope,
            params = Unit,
            onLoading = {},
            onResponse = { userData ->
                reportUserRegistration(userData, this@RegisterViewModel)
            },
            onFailure = { error ->
                Timber.e(error)
            },
            onFinish = {}
        )
    }

    /**
     * genderIndex holds a GenderType id and mobileNumberPrefixIndex an index into listOfPrefixes.
     * tempAccountId stays null until registration succeeds. countryIndex and cityIndex are not
     * sent in the registration request.
     */
    data class RegisterState(
        val genderIndex: Int = GenderType.MALE.id,
        val name: String = "",
        val surname: String = "",
        val email: String = "",
        val birthDate: Long? = null,
        val countryIndex: Int? = 0,
        val cityIndex: Int? = null,
        val mobileNumberPrefixIndex: Int = 0,
        val mobileNumber: String? = null,
        val password: String? = null,
        val confirmPassword: String? = null,
        val bonusCode: String? = null,
        val acceptedTerms: Boolean = false,
        val tempAccountId: Int? = null
    )

    /**
     * Each half of isButtonEnabled fills only its own three fields; the others keep their false
     * defaults and are never read.
     */
    data class RegistrationPartialState(
        val isNameValid: Boolean = false,
        val isSurnameValid: Boolean = false,
        val isMobileValid: Boolean = false,
        val isPasswordValid: Boolean = false,
        val isConfirmPasswordValid: Boolean = false,
        val isTermsAccepted: Boolean = false
    )
}
