/*
 * Holds the filter state for the deposit and withdraw history screens and turns it into paged
 * transaction streams. Each filter is a private MutableStateFlow exposed read-only; the setter
 * methods write to them. The two get methods combine the relevant filters, convert the date choice
 * into start and end bounds, and load a fresh repository stream on every change. On creation, two
 * background checks fetch provider and payment lists if the stored copies are absent or empty.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.common.enums.transaction.TransactionType
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.repository.MenuRepository
import com.zensazo.etopaz.domain.use_case.static_data.GetPaymentsUseCase
import com.zensazo.etopaz.domain.use_case.static_data.GetProvidersUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class TransactionHistoryViewModel @Inject constructor(
    private val getProvidersUseCase: GetProvidersUseCase,
    private val getPaymentsUseCase: GetPaymentsUseCase,
    private val dataStoreManager: DataStoreManager,
    private val menuRepository: MenuRepository,
) : ViewModel() {
    /**
     * deposit filterleri
     */
    private val _depositDateFilter = MutableStateFlow(TimeType.ALL_TIME)
    /**
     * Both date filters start at ALL_TIME and every provider or status filter starts at null, so
     * the first load uses only these defaults.
     */
    val depositDateFilter = _depositDateFilter.asStateFlow()

    private val _depositProviderId = MutableStateFlow<Int?>(null)
    val depositProviderId = _depositProviderId.asStateFlow()

    /**
     * withdraw filterleri
     */
    private val _withdrawStatusId = MutableStateFlow<Int?>(null)
    val withdrawStatusId = _withdrawStatusId.asStateFlow()

    private val _withdrawDateFilter = MutableStateFlow(TimeType.ALL_TIME)
    val withdrawDateFilter = _withdrawDateFilter.asStateFlow()

    private val _withdrawProviderId = MutableStateFlow<Int?>(null)
    val withdrawProviderId = _withdrawProviderId.asStateFlow()

    init {
        // The provider and payment checks run in separate coroutines, so neither waits for the
        // other to finish.
        viewModelScope.launch {
            dataStoreManager.providerTypes().let {
                // Providers are fetched when the stored value is missing, or its items are null or
                // empty.
                if (it?.items.isNullOrEmpty()) {
                    getProvidersUseCase(viewModelScope)
                }
            }
        }
        viewModelScope.launch {
            dataStoreManager.paymentTypes().let {
                // Same rule as providers: a missing, null or empty stored list triggers a fetch.
                if (it?.items.isNullOrEmpty()) {
                    getPaymentsUseCase(viewModelScope)
                }
            }
        }
    }


    /**
     * Passes the caller's filters through to the repository, with the second and third positional
     * arguments always null.
     */
    fun getTransactions(
        transactionType: TransactionType,
        provider: Int?,
        status: Int?,
        startDate: Long?,
        endDate: Long?
    ) = menuRepository.getTransactionHistory(
        transactionType,
        null,
        null,
        provider,
        status,
        startDate,
        endDate
    )


    /**
     * deposit
     */
    fun onDepositDateFilterChange(date: TimeType) {
        // A StateFlow ignores a value equal to its current one, so choosing the same date again
        // does not reload the list.
        _depositDateFilter.value = date
    }

    fun onDepositProviderFilterChange(id: Int?) {
        _depositProviderId.value = id
    }

    /**
     * Each call builds a new combined, cached flow, so a screen should keep one instance rather
     * than calling this repeatedly. For example, changing the provider from null to 5 emits
     * (ALL_TIME, 5). transformLatest then cancels the running stream and starts a new one with the
     * recalculated dates. The deposit status is always 3.
     */
    fun getDepositTransactions() =
        combine(depositDateFilter, depositProviderId) { dateFilter, providerId ->
            dateFilter to providerId
        }.transformLatest { (dateFilter, providerId) ->
            val (startDate, endDate) = TimeType.calculateDates(dateFilter)
            emitAll(
                getTransactions(
                    transactionType = TransactionType.DEPOSIT,
                    provider = providerId,
                    status = 3,
                    startDate = startDate,
                    endDate = endDate
                )
            )
        }.cachedIn(viewModelScope)


    /**
     * withdraw
     */
    fun onWithdrawStatusFilterChange(id: Int?) {
        // A null status means the withdraw query is sent with no status filter.
        _withdrawStatusId.value = id
    }

    fun onWithdrawDateFilterChange(date: TimeType) {
        _withdrawDateFilter.value = date
    }

    fun onWithdrawProviderFilterChange(id: Int?) {
        _withdrawProviderId.value = id
    }

    /**
     * Works like the deposit stream, but it also reloads when the status changes. The chosen
     * status, including null, is passed through instead of a fixed value.
     */
    fun getWithdrawTransactions() =
        combine(
            withdrawDateFilter,
            withdrawProviderId,
            withdrawStatusId
        ) { dateFilter, providerId, statusId ->
            Triple(dateFilter, providerId, statusId)
        }.transformLatest { (dateFilter, providerId, statusId) ->
            val (startDate, endDate) = TimeType.calculateDates(dateFilter)
            emitAll(
                getTransactions(
                    transactionType = TransactionType.WITHDRAW,
                    provider = providerId,
                    status = statusId,
                    startDate = startDate,
                    endDate = endDate
                )
            )
        }.cachedIn(viewModelScope)
}
