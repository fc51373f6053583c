/*
 * Starts ticket cancellation and cash-out through injected use cases on viewModelScope, passing
 * lambdas that the use cases invoke at start, completion and success. Both actions share one
 * loading flag and one success flag. Cash-out also drives its own StateFlow loading flag.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets.open.cashout_cancel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.CashOutAmountDto
import com.zensazo.etopaz.data.remote.utils.AppsFlyerEventBuilder
import com.zensazo.etopaz.data.remote.utils.AppsFlyerManager
import com.zensazo.etopaz.domain.use_case.menu.my_bets.CancelTicketUseCase
import com.zensazo.etopaz.domain.use_case.menu.my_bets.CashOutTicketUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class CashOutCancelViewModel @Inject constructor(
    private val cancelTicketUseCase: CancelTicketUseCase,
    private val cashOutTicketUseCase: CashOutTicketUseCase
) : ViewModel() {

    /**
     * Raised in onStart and lowered in onComplete by both actions, so it covers either request.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Used only by cash-out. As a StateFlow it always holds a value, starting at false.
     */
    private val _isLoadingCashOut = MutableStateFlow(false)
    val isLoadingCashOut: StateFlow<Boolean> = _isLoadingCashOut.asStateFlow()

    /**
     * Only ever set to true here, so observers see no false reset after a success.
     */
    private val _successEvent = MutableLiveData<Boolean>()
    val successEvent: LiveData<Boolean> = _successEvent


    /**
     * Params carries just the ticket number, and this path leaves isLoadingCashOut untouched.
     */
    fun cancelTicket(ticketNumber: String) {
        cancelTicketUseCase(
            scope = viewModelScope,
            params = CancelTicketUseCase.Params(
                ticketNumber = ticketNumber
            ),
            onStart = {
                _isLoading.value = true
            },
            onComplete = {
                _isLoading.value = false
            },
            onSuccess = {
                _successEvent.value = true
            }
        )
    }

    /**
     * The amount is wrapped in CashOutAmountDto. On success an analytics event carrying the same
     * amount is logged before successEvent fires.
     */
    fun cashOutTicket(ticketNumber: String, cashOutAmount: Double) {
        cashOutTicketUseCase(
            scope = viewModelScope,
            params = CashOutTicketUseCase.Params(
                ticketNumber = ticketNumber,
                cashOutAmount = CashOutAmountDto(
                    cashOutAmount = cashOutAmount
                )
            ),
            onStart = {
                _isLoading.value = true
                _isLoadingCashOut.value = true
            },
            onComplete = {
                _isLoading.value = false
                _isLoadingCashOut.value = false
            },
            onSuccess = {
                AppsFlyerManager.logEvent(
                    "af_cashout_used",
                    AppsFlyerEventBuilder()
                        .addCustomParam("cashout_amount", cashOutAmount).build()
                )
                _successEvent.value = true
                _isLoadingCashOut.value = true
            }
        )
    }


}
