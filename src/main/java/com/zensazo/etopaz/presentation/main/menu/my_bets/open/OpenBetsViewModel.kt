/*
 * Backs the open-bets list screen. It tracks which bet rows are expanded, holds the date and
 * amount filters as state flows, turns those filters into a paged bet-history stream, and polls
 * one ticket's cash-out amount. Changing a filter to a new value collapses every expanded row
 * before the new value is set. Only one cash-out poll job runs at a time: starting a new one
 * cancels the old one, and stopRepeatingRequest or a handled error ends it.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets.open

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.zensazo.etopaz.common.enums.bet.AmountType
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.common.util.SingleLiveEvent
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.CashOutAmountResponse
import com.zensazo.etopaz.data.repository.MenuRepository
import com.zensazo.etopaz.domain.use_case.menu.my_bets.CashOutTicketGetCashOutAmountUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class OpenBetsViewModel @Inject constructor(
    private val cashOutTicketGetCashOutAmountUseCase: CashOutTicketGetCashOutAmountUseCase,
    private val menuRepository: MenuRepository
) : ViewModel() {

    /**
     * Holds the running cash-out polling job, or null when no poll is active.
     */
    private var repeatJob: Job? = null

    /**
     * Indices of the expanded rows. It starts as an empty list and is only ever replaced by
     * another list.
     */
    private val _expandedBetsIndex = MutableLiveData<List<Int>>(listOf())
    val expandedBetsIndex: LiveData<List<Int>> = _expandedBetsIndex

    private val _lastlyExpandedBetIndex = MutableLiveData<Int>()
    val lastlyExpandedBetIndex: LiveData<Int> = _lastlyExpandedBetIndex

    private val _dateFilter = MutableStateFlow(TimeType.ALL_TIME)
    val dateFilter: StateFlow<TimeType> = _dateFilter.asStateFlow()

    private val _amountFilter = MutableStateFlow<AmountType?>(null)
    val amountFilter: StateFlow<AmountType?> = _amountFilter.asStateFlow()

    private val _isLoading = MutableLiveData(false)
    private val isLoading: LiveData<Boolean> = _isLoading

    private val _cashOutAmount = SingleLiveEvent<Pair<String, CashOutAmountResponse>>()
    val cashOutAmount: LiveData<Pair<String, CashOutAmountResponse>> = _cashOutAmount

    private val _isFailure = MutableLiveData(false)
    private val isFailure: LiveData<Boolean> = _isFailure


    /**
     * Toggles a row. If the index is present, every copy of it is removed; otherwise it is
     * appended. For example, [1,3] toggled with 3 gives [1], and toggled with 2 gives [1,3,2]. The
     * index is recorded as the last one toggled even when it collapses.
     */
    fun onBetExpandedStatusChange(index: Int) {
        if (_expandedBetsIndex.value?.contains(index) == true) {
            _expandedBetsIndex.value = _expandedBetsIndex.value?.filter {
                it != index
            }

        } else {
            _expandedBetsIndex.value = _expandedBetsIndex.value?.plus(index)
        }
        _lastlyExpandedBetIndex.value = index
    }


    private fun closeExpandedBets() {
        _expandedBetsIndex.value = listOf()
    }


    fun onDateFilterChange(date: TimeType) {
        // Only a real change collapses the rows, so picking the same date again leaves them open.
        if (date != _dateFilter.value) {
            closeExpandedBets()
        }
        _dateFilter.value = date
    }

    fun onAmountFilterChange(amount: AmountType?) {
        if (amount != _amountFilter.value) {
            closeExpandedBets()
        }
        _amountFilter.value = amount
    }

    /**
     * Pairs the latest date and amount filters. When either one changes, flatMapLatest drops the
     * previous paging stream. cachedIn keeps the loaded pages in viewModelScope, so collectors
     * share them. A null amount filter passes null for both bounds.
     */
    fun getBetHistoryFlow() = combine(dateFilter, amountFilter) { date, amount ->
        return@combine date to amount
    }.flatMapLatest {
        val (startDate, endDate) = TimeType.calculateDates(it.first)
        getBetHistory(
            startDate = startDate,
            endDate = endDate,
            startAmount = it.second?.startAmount,
            endAmount = it.second?.endAmount
        )
    }.cachedIn(viewModelScope)


    /**
     * Always asks for status 2 with no bonus type. The date and amount bounds are passed through
     * unchanged.
     */
    fun getBetHistory(
        startDate: Long?,
        endDate: Long?,
        startAmount: Double?,
        endAmount: Double?,
    ) = menuRepository.getBetHistory(
        bonusType = null,
        startDate = startDate,
        endDate = endDate,
        startAmount = startAmount,
        endAmount = endAmount,
        status = 2
    )

    fun isLoading(): LiveData<Boolean> = isLoading

    fun isFailure(): LiveData<Boolean> = isFailure


    fun cashOutTicketGetCashOutAmount(ticketNumber: String) {
        // Cancelling the earlier job first means only one ticket is polled at a time.
        repeatJob?.cancel()
        // Polls the cash-out amount every 5 seconds until cancelled or a request fails
        repeatJob = viewModelScope.launch {

            while (isActive) {
                cashOutTicketGetCashOutAmountUseCase.invoke(
                    scope = this,
                    params = CashOutTicketGetCashOutAmountUseCase.Params(ticketNumber),
                    onLoading = {
                        _isLoading.value = true
                    },
                    onSuccess = {
                        if (it != null) {
                            // The amount is paired with its ticket number so observers can tell
                            // which row it belongs to. A null result sets no amount, but it still
                            // clears the failure flag.
                            _cashOutAmount.value = Pair(ticketNumber, it)
                        }
                        _isFailure.value = false
                    },
                    onHandledException = {
                        stopRepeatingRequest()
                        _isFailure.value = true
                    },
                    onCompletion = {
                        _isLoading.value = false
                    }
                )
                // This suspending wait is also where a cancelled job leaves the loop.
                delay(5 * 1000)
            }

        }
    }

    /**
     * Cancels the poll and clears the reference, so a later call to cashOutTicketGetCashOutAmount
     * starts from a clean state.
     */
    fun stopRepeatingRequest() {
        repeatJob?.cancel()
        repeatJob = null
    }

}
