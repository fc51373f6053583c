/*
 * Holds the filter and row-expansion state for a paged bet-history screen. Four StateFlows (date,
 * status, bonus type and amount) are merged in getBetHistoryFlow. Any change cancels the running
 * paging stream and requests a new one from MenuRepository, and that stream is cached in
 * viewModelScope. Changing a filter to a different value first clears the expanded rows, so
 * indexes from the old list do not apply to the new results. Expansion state lives in LiveData,
 * apart from the filters.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets.history

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import com.zensazo.etopaz.common.enums.bet.AmountType
import com.zensazo.etopaz.common.enums.bet.BonusType
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.repository.MenuRepository
import com.zensazo.etopaz.domain.use_case.static_data.GetTicketSubStatusesUseCase

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class BetHistoryViewModel @Inject constructor(
    private val menuRepository: MenuRepository,
    private val dataStoreManager: DataStoreManager,
    private val getTicketSubStatusesUseCase: GetTicketSubStatusesUseCase
) : ViewModel() {

    /**
     * Indexes of rows shown expanded. It starts as an empty list, so the calls below get a list,
     * not null, unless it is later set to null.
     */
    private val _expandedBetsIndex = MutableLiveData<List<Int>>(emptyList())
    val expandedBetsIndex: LiveData<List<Int>> = _expandedBetsIndex

    /**
     * The index touched most recently. It is set on both expand and collapse.
     */
    private val _lastlyExpandedBetIndex = MutableLiveData<Int?>()
    val lastlyExpandedBetIndex: LiveData<Int?> = _lastlyExpandedBetIndex

    private val _betStatusId = MutableStateFlow<Int?>(null)
    val betStatusId = _betStatusId.asStateFlow()

    private val _dateFilter = MutableStateFlow<TimeType?>(null)
    val dateFilter = _dateFilter.asStateFlow()

    private val _bonusType = MutableStateFlow<BonusType?>(null)
    val bonusType = _bonusType.asStateFlow()

    private val _amountFilter = MutableStateFlow<AmountType?>(null)
    val amountFilter = _amountFilter.asStateFlow()

    init {
        // Fetch ticket sub-statuses only when none are cached yet
        viewModelScope.launch {
            // A missing store entry gives null through ?.items, and isNullOrEmpty treats that the
            // same as an empty list.
            val ticketStatuses = dataStoreManager.ticketSubStatuses()?.items
            if (ticketStatuses.isNullOrEmpty()) {
                getTicketSubStatusesUseCase(viewModelScope)
            }
        }
    }

    fun getBetHistory(
        startDate: Long?,
        endDate: Long?,
        betStatus: Int?,
        bonusType: String?,
        startAmount: Double?,
        endAmount: Double?
    ) = menuRepository.getBetHistory(
        bonusType = bonusType,
        startDate = startDate,
        endDate = endDate,
        startAmount = startAmount,
        endAmount = endAmount,
        status = betStatus
    )


    fun onBetExpandedStatusChange(index: Int) {
        // Toggles the row. For example, [1, 4] with index 4 becomes [1], and with index 2 becomes
        // [1, 4, 2]. filterNot removes every copy of the index.
        if (_expandedBetsIndex.value?.contains(index) == true) {
            _expandedBetsIndex.value = _expandedBetsIndex.value?.filterNot { it == index }
        } else {
            _expandedBetsIndex.value = _expandedBetsIndex.value?.plus(index)
        }

        _lastlyExpandedBetIndex.value = index
    }

    fun closeExpandedBets() {
        _expandedBetsIndex.value = emptyList()
    }

    fun onStatusFilterChange(betStatus: Int?) {
        // Only a real change clears the rows; choosing the same status again leaves them open.
        // StateFlow skips equal values, so no new query runs either.
        if (betStatus != betStatusId.value)
            closeExpandedBets()
        _betStatusId.value = betStatus
    }

    fun onDateFilterChange(date: TimeType?) {
        if (date != dateFilter.value)
            closeExpandedBets()
        _dateFilter.value = date
    }

    fun onBonusTypeChange(bonusType: BonusType?) {
        if (bonusType != _bonusType.value)
            closeExpandedBets()
        _bonusType.value = bonusType
    }

    fun onAmountFilterChange(amount: AmountType?) {
        if (amount != _amountFilter.value)
            closeExpandedBets()
        _amountFilter.value = amount
    }

    /**
     * Each call builds a new flow with its own cache. combine emits at once, because every
     * StateFlow already holds a value, starting with null.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getBetHistoryFlow() = combine(
        dateFilter,
        betStatusId,
        bonusType,
        amountFilter
    ) { date, status, bonus, amount -> listOf(date, status, bonus, amount) }.transformLatest {

        // The combined list is untyped, so safe casts recover each filter. An unset filter comes
        // back as null.
        val dateFilter = it[0] as? TimeType
        val statusFilter = it[1] as? Int
        val bonusType = it[2] as? BonusType
        val betAmountFilter = it[3] as? AmountType

        // Turns the chosen period, or null, into the start and end dates for the request.
        val (startDate, endDate) = TimeType.calculateDates(dateFilter)

        // Keeps collecting the repository's paging flow until a filter changes. transformLatest
        // then cancels it and starts a new request.
        return@transformLatest emitAll(
            getBetHistory(
                startDate = startDate,
                endDate = endDate,
                betStatus = statusFilter,
                bonusType = bonusType?.apiValue,
                startAmount = betAmountFilter?.startAmount,
                endAmount = betAmountFilter?.endAmount
            )
        )
    }.cachedIn(viewModelScope)

}
