/*
 * Stores the password, login and token pair, writing a null half as an empty string and skipping
 * both token writes when the pair is null, then marks the user logged in and loads user data.
 */
package com.zensazo.etopaz.presentation.register

internal suspend fun loginUser(
    model: RegisterViewModel,
    password: String,
    login: String,
    token: Pair<String?, String?>?
) {
    model.dataStoreManager.setPassword(password)
    model.dataStoreManager.setLoginString(login)
    token?.let { model.dataStoreManager.setApiToken(it.first ?: "") }
    token?.let { model.dataStoreManager.setApiRefreshToken(it.second ?: "") }
    model.dataStoreManager.setIsLoggedIn(true)
    model.getUserData()
}
