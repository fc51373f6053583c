package com.zensazo.etopaz.presentation.login

class LoginUserAction(
    private val viewModel: LoginViewModel,
    private val password: String,
    private val login: String,
    private val token: Pair<String, String>?
) {
    suspend fun run() = with(viewModel.dataStoreManager) {
        setPassword(password)
        setLoginString(login)
        setLoginOption(viewModel.state.value.selectedLoginOption.toString())
        setRememberMe(viewModel.state.value.rememberMe)
        setApiToken(token?.first ?: "")
        setApiRefreshToken(token?.second ?: "")
        setIsLoggedIn(true)
        viewModel.getUserData()
    }
}
