/*
 * Hilt view model that, once per instance on construction, runs the account data use case in
 * viewModelScope, tying that work to this view model's lifetime.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zensazo.etopaz.domain.use_case.account.AccountDataUserUseCase

@HiltViewModel
class MyAccountViewModel @Inject constructor(
    accountDataUserUseCase: AccountDataUserUseCase
) : ViewModel() {

    init {
        accountDataUserUseCase(scope = viewModelScope)
    }
}
