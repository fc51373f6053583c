/*
 * Saves the password, login, current login option, remember-me choice and both tokens to the data
 * store, marks the user logged in, and only then asks the view model for user data.
 */
package com.zensazo.etopaz.presentation.login

class LoginUserAction(
    private val viewModel: LoginViewModel,
    private val password: String,
    private val login: String,
    private val token: Pair<String?, String?>?
) {
    suspend fun run() = with(viewModel.dataStoreManager) {
        setPassword(password)
        setLoginString(login)
        setLoginOption(viewModel.state.value.selectedLoginOption.toString())
        setRememberMe(viewModel.state.value.rememberMe)
        // A missing pair or a missing token is stored as an empty string.
        setApiToken(token?.first ?: "")
        setApiRefreshToken(token?.second ?: "")
        setIsLoggedIn(true)
        viewModel.getUserData()
    }
}

// The log-in's answer, the access and refresh tokens, is stored with what the user typed.
internal suspend fun Pair<*, *>?.loginWithToken(viewModel: LoginViewModel, password: String, login: String) {
    // The cast does not check the element types at run time.
    @Suppress("UNCHECKED_CAST")
    LoginUserAction(viewModel, password, login, this as Pair<String?, String?>?).run()
}
