/*
 * Backs the personal-information screen. At startup it loads the city list. It keeps the user's
 * email, gender, birth date and city index in one state object and revalidates them on every edit
 * to drive the submit button's enabled flag. It can verify the email with the server before the
 * account update is sent, and the result of that check can block the submit. The city load reports
 * loading through state.isLoading, while email verification and the update report it through the
 * separate isLoading flow. A successful update is delivered once, as an event through a channel.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.personal_information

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

@HiltViewModel
class PersonalInformationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getCitiesUseCase: GetCitiesUseCase,
    private val updateAccountDataUseCase: UpdateAccountDataUseCase,
    private val emailVerificationUseCase: EmailVerificationUseCase
) : BaseViewModel<PersonalInformationViewModel.PersonalInformationState>(savedStateHandle) {

    /**
     * Validators are built here rather than injected, and they are shared by validateInputs and
     * verifyEmail.
     */
    private val validateEmailUseCase: ValidateEmailUseCase = ValidateEmailUseCase()
    private val validateBirthDayUseCase: ValidateBirthDayUseCase = ValidateBirthDayUseCase()

    /**
     * Only updateUserInfoState writes this flag, so it stays false until the user first edits a
     * field.
     */
    private val _isButtonEnabled = MutableStateFlow(false)
    val isButtonEnabled: StateFlow<Boolean> = _isButtonEnabled.asStateFlow()

    /**
     * Initializers and init blocks run in declaration order, so this block may only touch members
     * declared above it or in the base class. Both calls go through updateState only. At this
     * point every field is still null, so all read-only flags come out false.
     */
    init {
        getCities()
        updateReadOnlyState()
    }

    // Loading stateFlow
    private val _isLoading = MutableStateFlow(false)
    /**
     * Set only by verifyEmail and updateAccountInfo, and cleared in their onComplete callbacks.
     */
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    // Channel to signal success
    private val _updateAccountSuccess = Channel<Boolean>()
    /**
     * Send suspends until a collector takes the value, and WhileSubscribed collects only while the
     * screen is subscribed, so a success sent while no screen is subscribed waits rather than being
     * dropped.
     */
    val updateAccountSuccess: SharedFlow<Boolean> =
        _updateAccountSuccess.receiveAsFlow().shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    override fun getInitialState(): PersonalInformationState = PersonalInformationState()

    /**
     * emailVerificationSuccess has three states: null means not yet checked or the email has
     * changed since the check, true means verified, and false means the server rejected it.
     */
    data class PersonalInformationState(
        val isLoading: Boolean = false,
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
        val isGenderReadOnly: Boolean = false,
        val isCityReadOnly: Boolean = false,
        val emailVerificationSuccess: Boolean? = null
    )

    private fun getCities() {
        getCitiesUseCase.invoke(
            scope = viewModelScope,
            onLoading = { updateState { copy(isLoading = true) } },
            onSuccess = { citiesResponse ->
                val cityAndTowns = citiesResponse?.items ?: emptyList()
                updateState {
                    // A null response or null items list becomes an empty list, the same result as
                    // a failure.
                    copy(
                        isLoading = false,
                        cityAndTowns = cityAndTowns
                    )
                }
            },
            onFailure = {
                updateState { copy(isLoading = false, cityAndTowns = emptyList()) }
            }
        )
    }

    fun updateAccountInfo() {
        // Only an explicit failed verification blocks the update. With null, whether never checked
        // or reset by an edit, the update still goes ahead.
        if (state.value.emailVerificationSuccess == false) return

        viewModelScope.launch {
            // The state is read inside the coroutine, so it reflects the values when the coroutine
            // runs, not when the button was pressed.
            val currentState = state.value
            // Gender is sent as its enum constant name, and any field the user never set is passed
            // as null.
            val updateAccountParams = UpdateAccountDataUseCase.Params(
                email = currentState.email,
                gender = currentState.gender?.name,
                birthDate = currentState.birthDate,
                city = currentState.cityIndex
            )

            // A BadRequestException message goes into emailErrorFromServer. shouldHandleError
            // returns false for exactly that exception type.
            updateAccountDataUseCase.invoke(
                scope = viewModelScope,
                params = updateAccountParams,
                onLoading = {
                    _isLoading.value = true
                },
                onSuccess = {
                    viewModelScope.launch {
                        // send suspends until the shared flow takes the value, so it runs in its
                        // own coroutine instead of inside the callback.
                        _updateAccountSuccess.send(true)
                    }
                },
                onFailure = { throwable ->
                    val message = if (throwable is NetworkException.BadRequestException) {
                        // Any other failure sets emailErrorFromServer to null, clearing an earlier
                        // server message.
                        throwable.message
                    } else null
                    updateState { copy(emailErrorFromServer = message) }
                },
                shouldHandleError = { throwable ->
                    throwable !is NetworkException.BadRequestException
                },
                onComplete = { _isLoading.value = false }
            )
        }
    }

    fun updateUserInfoState(
        gender: GenderType? = null,
        birthDate: Long? = null,
        email: String? = null,
        cityIndex: Int? = null
    ) {
        updateState {
            val newState = copy(
                cityIndex = cityIndex ?: this.cityIndex,
                birthDate = birthDate ?: this.birthDate,
                email = email ?: this.email,
                gender = gender ?: this.gender,
                emailVerificationSuccess = if (email != null && email != this.email) null else this.emailVerificationSuccess
            )

            // The button is enabled only when no present field fails validation and at least one
            // field is set.
            val isValid = validateInputs(newState) && atLeastOneFieldFilled(newState)
            _isButtonEnabled.value = isValid

            newState
        }
    }

    fun atLeastOneFieldFilled(state: PersonalInformationState): Boolean {
        // An empty email string counts as unset, but a whitespace-only email counts as filled.
        return !state.email.isNullOrEmpty() || state.gender != null || state.birthDate != null || state.cityIndex != null
    }

    fun validateInputs(state: PersonalInformationState): Boolean {
        // A blank email is not validated, so it produces no error.
        val emailResult = state.email?.takeIf { it.isNotBlank() }?.let {
            validateEmailUseCase.invoke(it)
        }

        val birthDateResult = state.birthDate?.let {
            validateBirthDayUseCase.invoke(it)
        }

        // A null result, meaning the field is absent, counts as passing.
        val hasUnsuccessfulResult = listOf(emailResult, birthDateResult).any { it?.isSuccessful == false }

        // Absent fields also clear their earlier error here.
        updateState {
            copy(
                emailError = emailResult?.errorMessage,
                birthDateError = birthDateResult?.errorMessage
            )
        }

        return !hasUnsuccessfulResult
    }

    fun verifyEmail() {
        val email = state.value.email ?: return
        // All inputs are validated, not just the email, so an invalid birth date also blocks
        // verification.
        if (validateInputs(state.value)) {
            emailVerificationUseCase.invoke(
                scope = viewModelScope,
                params = email,
                onLoading = { _isLoading.value = true },
                onSuccess = {
                    clearEmailErrors()
                    updateState { copy(emailVerificationSuccess = true) }
                },
                onFailure = { handleEmailVerificationError(it) },
                onComplete = { _isLoading.value = false }
            )
        }
    }

    private fun handleEmailVerificationError(throwable: Throwable) {
        val errorMessage = when (throwable) {
            is NetworkException.BadRequestException -> throwable.message
            else -> null
        }
        // Failures other than BadRequestException leave no server message but still mark
        // verification as failed, which blocks updateAccountInfo.
        updateState { copy(emailErrorFromServer = errorMessage, emailVerificationSuccess = false) }
    }

    private fun clearEmailErrors() {
        updateState { copy(emailError = null, emailErrorFromServer = null) }
    }

    /**
     * A field is read-only once it has a value. An empty email string stays editable.
     */
    fun updateReadOnlyState() {
        updateState {
            copy(
                isEmailReadOnly = !email.isNullOrEmpty(),
                isBirthDateReadOnly = birthDate != null,
                isGenderReadOnly = gender != null,
                isCityReadOnly = cityIndex != null
            )
        }
    }
}
