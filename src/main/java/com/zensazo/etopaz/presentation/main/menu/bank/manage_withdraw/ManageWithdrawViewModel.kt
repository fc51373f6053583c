/*
 * Holds the list of withdraw orders for a management screen and a loading flag, both exposed
 * read-only as LiveData. History is fetched once when the view model is created. Each successful
 * cancel, CIB or AzeriCard, fetches it again so the list reflects the change. All use-case calls
 * are handed viewModelScope as their scope.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.manage_withdraw

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensazo.etopaz.data.remote.dto.menu.bank.OrderHistoryResponse
import com.zensazo.etopaz.domain.use_case.menu.bank.CancelWithdrawAzeriCardUseCase
import com.zensazo.etopaz.domain.use_case.menu.bank.CancelWithdrawCibUseCase
import com.zensazo.etopaz.domain.use_case.menu.bank.GetWithdrawManagerHistoryUseCase

@HiltViewModel
class ManageWithdrawViewModel @Inject constructor(
    private val cancelWithdrawCibUseCase: CancelWithdrawCibUseCase,
    private val cancelWithdrawAzeriCardUseCase: CancelWithdrawAzeriCardUseCase,
    private val getWithdrawManagerHistoryUseCase: GetWithdrawManagerHistoryUseCase
) : ViewModel() {

    private val _orderHistory = MutableLiveData<List<OrderHistoryResponse>>()
    val orderHistory: LiveData<List<OrderHistoryResponse>> = _orderHistory

    /**
     * Starts as false so observers see not-loading before the first fetch begins.
     */
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    init {
        getWithdrawManagerHistory()
    }

    private fun getWithdrawManagerHistory() {
        Log.d("ManageWithdrawViewModel", "getWithdrawManagerHistory")
        // The flag is raised in onStart and lowered in both onSuccess and onFinish, so it returns
        // to false on a path that reaches only one of them.
        getWithdrawManagerHistoryUseCase.invoke(
            scope = viewModelScope,
            params = Unit,
            onStart = { _isLoading.value = true },
            onSuccess = {
                _orderHistory.value = it
                _isLoading.value = false
            },
            onFinish = { _isLoading.value = false }
        )
    }

    fun cancelWithdrawCib(orderId: String) {
        cancelWithdrawCibUseCase.invoke(
            scope = viewModelScope,
            params = CancelWithdrawCibUseCase.Params(orderId),
            onSuccess = { getWithdrawManagerHistory() }
        )
    }

    fun cancelWithdrawAzeriCard(orderId: String) {
        cancelWithdrawAzeriCardUseCase.invoke(
            scope = viewModelScope,
            params = CancelWithdrawAzeriCardUseCase.Params(orderId),
            onSuccess = { getWithdrawManagerHistory() }
        )
    }

}
