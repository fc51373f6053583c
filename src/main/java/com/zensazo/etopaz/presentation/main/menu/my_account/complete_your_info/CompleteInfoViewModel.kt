/*
 * Backs the screen where a user completes their account details: gender, birth date, email and
 * city. Creating it starts loading the city list. Each field edit goes through
 * updateUserInfoState, which revalidates the form and recomputes whether the button is enabled.
 * The email is verified separately through verifyEmail. updateAccountInfo then submits the form
 * and sends a success event on a channel. Order matters: a failed verification blocks submission
 * until the email changes, and every network call toggles the one shared loading flag.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.complete_your_info

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.zensazo.etopaz.common.base.BaseViewModel
import com.zensazo.etopaz.common.enums.general.GenderType
import com.zensazo.etopaz.common.util.exceptions.NetworkException
import com.zensazo.etopaz.data.remote.dto.static_data.CityDto
import com.zensazo.etopaz.domain.use_case.account.UpdateAccountDataUseCase
import com.zensazo.etopaz.domain.use_case.authentication.verification.EmailVerificationUseCase
import com.zensazo.etopaz.domain.use_case.static_data.GetCitiesUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidateBirthDayUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidateEmailUseCase

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class CompleteInfoViewModel @Inject constructor(
    private val getCitiesUseCase: GetCitiesUseCase,
    private val updateAccountDataUseCase: UpdateAccountDataUseCase,
    private val emailVerificationUseCase: EmailVerificationUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<CompleteInfoViewModel.CompleteInfoState>(savedStateHandle) {

    /**
     * emailVerificationSuccess has three states: null means not yet verified (or reset by an email
     * change), true means verified, and false means verification failed.
     */
    data class CompleteInfoState(
        val cityAndTowns: List<CityDto> = emptyList(),
        val cityIndex: Int? = null,
        val birthDate: Long? = null,
        val birthDateError: Int? = null,
        val email: String? = null,
        val emailError: Int? = null,
        val emailErrorFromServer: String? = null,
        val gender: GenderType? = null,
        val isEmailReadOnly: Boolean = false,
        val isBirthDateReadOnly: Boolean = false,
        val isCityReadOnly: Boolean = false,
        val isGenderReadOnly: Boolean = false,
        val emailVerificationSuccess: Boolean? = null
    )

    /**
     * Each validator is called with one value and returns a result whose isSuccessful and
     * errorMessage fields are read below.
     */
    private val validateEmailUseCase = ValidateEmailUseCase()
    private val validateBirthDayUseCase = ValidateBirthDayUseCase()

    private val _updateAccountSuccess = Channel<Boolean>()
    /**
     * Each send is delivered once through the channel. shareIn collects only while a screen is
     * subscribed, so an event sent while none is waits in the channel for the next one.
     */
    val updateAccountSuccess: SharedFlow<Boolean> = _updateAccountSuccess.receiveAsFlow()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    // Loading state
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Recomputed only inside updateUserInfoState, so it stays false until the user edits a field.
     */
    private val _isButtonEnabled = MutableStateFlow(false)
    val isButtonEnabled: StateFlow<Boolean> = _isButtonEnabled.asStateFlow()

    init {
        fetchCities()
    }

    override fun getInitialState(): CompleteInfoState = CompleteInfoState()

    /**
     * A null or blank email and a null birth date are not validated, and their null results count
     * as no error. The method also writes both error fields into state, clearing an error whose
     * field is now empty. For example, email "a" with no birth date sets emailError, clears
     * birthDateError and returns false.
     */
    fun validateInputs(state: CompleteInfoState): Boolean {
        val emailValidation = state.email?.takeIf { it.isNotBlank() }?.let {
            validateEmailUseCase(it)
        }
        val birthDateValidation =
            state.birthDate?.let { validateBirthDayUseCase(it) }

        val hasErrors = listOf(emailValidation, birthDateValidation)
            .any { it != null && !it.isSuccessful }

        updateState {
            it.copy(
                emailError = emailValidation?.errorMessage,
                birthDateError = birthDateValidation?.errorMessage
            )
        }

        println("error email coming: $emailValidation")
        return !hasErrors
    }


    /**
     * The loading flag is switched on at start and off on success, error and completion. A null
     * result or null items gives an empty city list rather than keeping the old one.
     */
    fun fetchCities() {
        getCitiesUseCase(
            scope = viewModelScope,
            onStart = { setLoadingState(true) },
            onSuccess = { result ->
                updateState {
                    it.copy(cityAndTowns = result?.items ?: listOf())
                }
                setLoadingState(false)
            },
            onError = { setLoadingState(false) },
            onComplete = { setLoadingState(false) }
        )
    }


    /**
     * A null argument keeps the current value, so this method can set a field but never clear it.
     * Passing an email different from the stored one resets emailVerificationSuccess to null,
     * forcing a new verification. Passing the same email keeps the earlier outcome.
     */
    fun updateUserInfoState(
        gender: GenderType? = null,
        birthDate: Long? = null,
        email: String? = null,
        cityIndex: Int? = null
    ) {
        updateState {
            val newState = it.copy(
                gender = gender ?: it.gender,
                birthDate = birthDate ?: it.birthDate,
                email = email ?: it.email,
                cityIndex = cityIndex ?: it.cityIndex,
                emailVerificationSuccess = if (email != null && email != it.email) null else it.emailVerificationSuccess
            )

            // The button needs both a valid form and all four fields present, judged on the state
            // being built here rather than the current one.
            _isButtonEnabled.value = validateInputs(newState) && isAllFieldsFilled(newState)

            newState
        }
    }

    /**
     * Only an explicit verification failure blocks submission. An email that was never verified
     * (null) still goes through.
     */
    fun updateAccountInfo() {
        Timber.tag("CompleteInfoViewModel").d("State: ${state.value}")

        if(state.value.emailVerificationSuccess == false){
            return
        }
        if (validateInputs(state.value)) {
            Timber.tag("CompleteInfoViewModel").d("Updating account data")
            Timber.tag("CompleteInfoViewModel").d("State: $state")

            viewModelScope.launch {
                // Gender is sent as the enum constant's name and the city as the selected index,
                // read from state when the coroutine runs.
                updateAccountDataUseCase(
                    scope = viewModelScope,
                    params = UpdateAccountDataUseCase.Params(
                        email = state.value.email,
                        gender = state.value.gender?.name,
                        birthDate = state.value.birthDate,
                        city = state.value.cityIndex
                    ),
                    onStart = { setLoadingState(true) },
                    onSuccess = {
                        viewModelScope.launch { notifyUpdateSuccess()  }
                    },
                    onError = { handleAccountUpdateError(it) },
                    onComplete = { setLoadingState(false) }
                )
            }

        }
    }

    fun clearEmailErrors() {
        updateState {
            it.copy(
                emailErrorFromServer = null,
                emailError = null
            )
        }
    }


    /**
     * Locks every field that already has a value. The email is locked only if it is non-empty and
     * has been verified.
     */
    fun updateReadOnlyState() {
        updateState { currentState ->
            currentState.copy(
                isEmailReadOnly = !currentState.email.isNullOrEmpty() && currentState.emailVerificationSuccess == true,
                isBirthDateReadOnly = currentState.birthDate != null,
                isCityReadOnly = currentState.cityIndex != null,
                isGenderReadOnly = currentState.gender != null
            )
        }
    }

    /**
     * Does nothing when the email is locked or absent.
     */
    fun verifyEmail() {
        if (state.value.isEmailReadOnly) {
            return
        }

       val email = state.value.email ?: return
            // Runs the full form validation, so an invalid birth date also prevents email
            // verification.
            if (validateInputs(state.value)) {
                emailVerificationUseCase(
                    scope = viewModelScope,
                    params = email,
                    onStart = { setLoadingState(true) },
                    onSuccess = {
                        clearEmailErrors()
                        updateState {
                            it.copy(emailVerificationSuccess = true)
                        }
                    },
                    onError = { handleEmailVerificationError(it) },
                    onComplete = { setLoadingState(false) }
                )
            }

    }


    /**
     * Any failure, bad request or not, sets emailVerificationSuccess to false. A different email
     * passed to updateUserInfoState resets it to null, which lets updateAccountInfo submit again.
     */
    fun handleEmailVerificationError(e: Throwable) {
        // Only bad-request errors carry a message meant for the user
        val error = e as? NetworkException.BadRequestException
        updateState {
            it.copy(emailErrorFromServer = error?.message, emailVerificationSuccess = false)
        }
    }

    fun handleAccountUpdateError(e: Throwable) {
        Timber.tag("CompleteInfoViewModel").e(e)
    }

    /**
     * Unlike validateInputs, this counts a whitespace-only email as filled.
     */
    fun isAllFieldsFilled(state: CompleteInfoState): Boolean {
        return state.gender != null &&
                state.birthDate != null &&
                !state.email.isNullOrEmpty() &&
                state.cityIndex != null
    }

    private fun setLoadingState(isLoading: Boolean) {
        Timber.tag("CompleteInfoViewModel").d("Setting loading state: $isLoading")
        _isLoading.value = isLoading
    }

    /**
     * On a channel built with default settings, send suspends until the shared flow's collector
     * takes the value.
     */
    suspend fun notifyUpdateSuccess() {
        _updateAccountSuccess.send(true)
    }
}
