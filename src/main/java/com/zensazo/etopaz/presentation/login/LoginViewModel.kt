/*
 * View model for a login screen with three login options: email, user ID and mobile number. Its
 * single LoginState keeps a separate identifier and password for each option. On creation it
 * restores remembered credentials from DataStoreManager and exposes each field as its own flow
 * mapped from state. The login and account-data use cases set isLoading before they run and clear
 * it when they finish. Their success results go to loginWithToken and handleUserAccount, which
 * receive this view model.
 */
package com.zensazo.etopaz.presentation.login

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zensazo.etopaz.common.base.BaseViewModel
import com.zensazo.etopaz.common.constant.listOfPrefixes
import com.zensazo.etopaz.common.util.SingleLiveEvent
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.domain.use_case.account.AccountDataUserUseCase
import com.zensazo.etopaz.domain.use_case.authentication.login.LoginUserUseCase
import com.zensazo.etopaz.domain.use_case.menu.settings.GetAlertsUseCase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginUserUseCase: LoginUserUseCase,
    internal val dataStoreManager: DataStoreManager,
    private val accountDataUserCase: AccountDataUserUseCase,
    private val getAlertsUseCase: GetAlertsUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<LoginViewModel.LoginState>(savedStateHandle = savedStateHandle) {

    /**
     * Internal, so code in the same module can post to it; observers get only the read-only
     * successEvent view.
     */
    internal val _successEvent = SingleLiveEvent<Boolean>()
    val successEvent: LiveData<*> get() = _successEvent

    /**
     * Each option keeps its own identifier and password, so switching options keeps what was
     * typed. selectedLoginOption holds a LoginOption ordinal, and mobileNumberPrefixIndex indexes
     * listOfPrefixes.
     */
    data class LoginState(
        val emailLogin: String = "",
        val emailLoginError: String? = null,
        val userIdLogin: String = "",
        val mobileNumberLogin: String = "",
        val emailLoginPassword: String = "",
        val userIdLoginPassword: String = "",
        val mobileNumberLoginPassword: String = "",
        val selectedLoginOption: Int = LoginOption.USER_ID.ordinal,
        val mobileNumberPrefixIndex: Int = 0,
        val rememberMe: Boolean = false,
        val isLoading: Boolean = false,
        val isInitialized: Boolean = false
    )

    /**
     * Initializers run in declaration order, so this starts before the mapped properties below are
     * assigned.
     */
    init {
        initializeLoginState()
    }

    /**
     * Flow.map emits on every state emission, even when this field did not change.
     */
    val isLoading = state.map { it.isLoading }

    val emailLogin = state.map { it.emailLogin }
    val userIdLogin = state.map { it.userIdLogin }
    val mobileNumberLogin = state.map { it.mobileNumberLogin }
    val emailLoginPassword = state.map { it.emailLoginPassword }
    val userIdLoginPassword = state.map { it.userIdLoginPassword }
    val mobileNumberLoginPassword = state.map { it.mobileNumberLoginPassword }
    val selectedLoginOption = state.map { it.selectedLoginOption }
    val mobileNumberPrefixIndex = state.map { it.mobileNumberPrefixIndex }


    val rememberMe = state.map { it.rememberMe }

    /**
     * Errors are only logged, so the state changes only through isLoading.
     */
    fun getUserData() {

        accountDataUserCase(
            scope = viewModelScope,
            params = Unit,
            onStart = {
                updateState { copy(isLoading = true) }
            },
            onSuccess = { result ->


                viewModelScope.launch {
                    // Runs in a coroutine in viewModelScope, so it is cancelled together with the
                    // view model.
                    result.handleUserAccount(this@LoginViewModel)
                }
            },
            onError = { it ->
                Timber.e(it)

            },
            onFinish = {
                updateState { copy(isLoading = false) }
            }
        )
    }

    fun initializeLoginState() {
        viewModelScope.launch {
            if (dataStoreManager.rememberMe()) {
                // The option is stored as a string; if it is missing, the user ID option is used.
                val savedLoginOption = dataStoreManager.loginOption()?.toInt() ?: LoginOption.USER_ID.ordinal
                val savedLoginString = dataStoreManager.loginString() ?: ""
                val savedPassword = dataStoreManager.password() ?: ""

                // Parse mobile number components if needed
                val mobileData = if (savedLoginOption == LoginOption.MOBILE_NUMBER.ordinal) {
                    // For example, "994501234567" becomes "501234567", then prefix "50" and number
                    // "1234567". A prefix that is not in listOfPrefixes falls back to index 0.
                    if (savedLoginString.startsWith("994")) {
                        val numberWithoutPrefix = savedLoginString.removePrefix("994")
                        val prefix = numberWithoutPrefix.take(2)
                        val number = numberWithoutPrefix.drop(2)
                        val prefixListIndex = listOfPrefixes.indexOf(prefix)
                        Pair(number, if (prefixListIndex >= 0) prefixListIndex else 0)
                    } else {
                        // A saved mobile login without the "994" start restores an empty number
                        // and the first prefix.
                        Pair("", 0)
                    }
                } else {
                    Pair("", 0)
                }

                // Only the saved option's fields get the saved identifier and password; the other
                // options are set to empty.
                updateState {
                    copy(
                        emailLogin = if (savedLoginOption == LoginOption.EMAIL.ordinal) savedLoginString else "",
                        userIdLogin = if (savedLoginOption == LoginOption.USER_ID.ordinal) savedLoginString else "",
                        mobileNumberLogin = if (savedLoginOption == LoginOption.MOBILE_NUMBER.ordinal) mobileData.first else "",
                        emailLoginPassword = if (savedLoginOption == LoginOption.EMAIL.ordinal) savedPassword else "",
                        userIdLoginPassword = if (savedLoginOption == LoginOption.USER_ID.ordinal) savedPassword else "",
                        mobileNumberLoginPassword = if (savedLoginOption == LoginOption.MOBILE_NUMBER.ordinal) savedPassword else "",
                        selectedLoginOption = savedLoginOption,
                        mobileNumberPrefixIndex = mobileData.second,
                        rememberMe = true,
                        isInitialized = true
                    )
                }
            } else {
                // With nothing remembered, the defaults stay and only the option and the
                // initialized flag are set.
                updateState {
                    copy(
                        selectedLoginOption = LoginOption.USER_ID.ordinal,
                        isInitialized = true
                    )
                }
            }
        }
    }

    override fun getInitialState() = LoginState()

    /**
     * Returns null for empty input, so no error shows before typing. Otherwise it returns an error
     * message only when the address pattern fails.
     */
    fun validateEmail(email: String): String? {
        return when {
            email.isEmpty() -> null
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> "Düzgün email daxil edin"
            else -> null
        }
    }

    /**
     * No onError is passed here, unlike getUserData.
     */
    fun loginUser(login: String, password: String) {
        loginUserUseCase(
            scope = viewModelScope,
            params = LoginUserUseCase.Params(login, password),
            onStart = {
                updateState { copy(isLoading = true) }
            },
            onSuccess = { it ->
                viewModelScope.launch {
                    // The argument order is password then login, the reverse of Params.
                    it.loginWithToken(viewModel = this@LoginViewModel, password, login)
                }

            },
            onFinish = {
                updateState { copy(isLoading = false) }

            }
        )
    }

}
