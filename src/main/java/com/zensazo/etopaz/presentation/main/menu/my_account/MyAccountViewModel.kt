package com.zensazo.etopaz.presentation.main.menu.my_account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zensazo.etopaz.domain.use_case.account.AccountDataUserUseCase

class MyAccountViewModel(
    accountDataUserUseCase: AccountDataUserUseCase
) : ViewModel() {

    init {
        accountDataUserUseCase(scope = viewModelScope)
    }
}
