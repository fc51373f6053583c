/*
 * Gives the menu screens one entry point to the MenuServices API. List screens get Flows of paged
 * data from Pager objects whose factories build paging sources over the same service with the
 * caller's filters. Single requests are suspend functions that call the service and pass its
 * response through the inherited handleResponse. The repository holds no mutable state or cache
 * besides the injected menuServices, so its calls need no set order. Among the suspend calls,
 * uploadDocuments alone returns the service result without handleResponse.
 */
package com.zensazo.etopaz.data.repository

import javax.inject.Inject

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.zensazo.etopaz.common.base.BaseRepository
import com.zensazo.etopaz.common.constant.ChatConstants
import com.zensazo.etopaz.common.enums.transaction.TransactionType
import com.zensazo.etopaz.data.remote.api.menu.MenuServices
import com.zensazo.etopaz.data.remote.dto.common.base.BaseResponseData
import com.zensazo.etopaz.data.remote.dto.menu.bank.DepositAzeriCardResponse
import com.zensazo.etopaz.data.remote.dto.menu.bank.MakeWithDrawM10UseCase
import com.zensazo.etopaz.data.remote.dto.menu.bank.WithDrawAzeriCardResponse
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.CashOutAmountDto
import com.zensazo.etopaz.data.remote.dto.menu.promotion.PromotionDto
import com.zensazo.etopaz.data.remote.dto.menu.results.CategoryAndTournamentDto
import com.zensazo.etopaz.data.remote.dto.menu.results.ResultDto
import com.zensazo.etopaz.domain.use_case.menu.bank.DepositWithAzeriCardUseCase
import com.zensazo.etopaz.domain.use_case.menu.bank.MakeDepositCibPayUseCase
import com.zensazo.etopaz.domain.use_case.menu.bank.MakeWithdrawCibPayUseCase
import com.zensazo.etopaz.domain.use_case.menu.bank.WithDrawAzeriCardUseCase
import com.zensazo.etopaz.domain.use_case.menu.message.GetMessageUseCase
import com.zensazo.etopaz.domain.use_case.menu.message.SendMessageUseCase
import com.zensazo.etopaz.domain.use_case.menu.my_account.change_password.ChangePasswordUseCase
import com.zensazo.etopaz.domain.use_case.menu.settings.UpdateAlertsUseCase
import com.zensazo.etopaz.presentation.main.menu.messages.pagination.MessagePagingSource
import com.zensazo.etopaz.presentation.main.menu.my_bets.pagination.BetPagingSource
import com.zensazo.etopaz.presentation.main.menu.promotions.pagination.PromotionPagingSource
import com.zensazo.etopaz.presentation.main.menu.results.pagination.ResultPagingSource
import com.zensazo.etopaz.presentation.main.menu.transaction.pagination.TransactionPagingSource

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody

/**
 * Only the injected service is stored. handleResponse, used by most methods, comes from
 * BaseRepository.
 */
class MenuRepository @Inject constructor(
    private val menuServices: MenuServices
) : BaseRepository() {

    /**
     * The lambda is a factory. The Paging library calls it for each new paging generation, such as
     * after a refresh, so every generation gets a fresh PromotionPagingSource. Pages hold 10
     * items, and with placeholders off the list holds only loaded items.
     */
    fun getPromotions() = Pager(
        PagingConfig(
            pageSize = 10,
            enablePlaceholders = false
        )
    ) {
        PromotionPagingSource(menuServices)
    }.flow

    /**
     * Fetches one promotion by id, outside the paged list.
     */
    suspend fun getPromotionById(id: Int): BaseResponseData<PromotionDto> {
        return handleResponse(menuServices.getPromotionById(id))
    }

    /**
     * The filters are captured by the factory lambda, so every regenerated ResultPagingSource
     * reuses them. To change a filter, call this again and collect the new flow. Pages hold 30
     * items.
     */
    fun getResults(
        categoryId: String?,
        endDate: Long?,
        leagueId: String?,
        orderId: Int,
        search: String?,
        sportTypeId: String,
        startDate: Long?
    ) = Pager(
        PagingConfig(
            pageSize = 30,
            enablePlaceholders = false
        )
    ) {
        ResultPagingSource(
            menuServices,
            categoryId,
            endDate,
            leagueId,
            orderId,
            search,
            sportTypeId,
            startDate
        )
    }.flow

    /**
     * The service takes its arguments in a different order from this method. page and pageSize go
     * after league, outcome follows them, and sportsType and startDate come last. Swapping two
     * same-typed arguments here would not be caught by the compiler.
     */
    suspend fun getResults(
        category: String?,
        endDate: Long?,
        league: String?,
        outcome: Int,
        sportsType: String,
        startDate: Long?,
        page: Int,
        pageSize: Int
    ): BaseResponseData<ResultDto> {
        // No search text is sent for this request
        return handleResponse(
            menuServices.getResults(
                category,
                endDate,
                league,
                page,
                pageSize,
                outcome,
                null,
                sportsType,
                startDate
            )
        )
    }

    /** The account's open tickets (sub-status 2), the first page of them. */
    suspend fun getOpenTickets() = handleResponse(menuServices.getBetHistory(null, null, null, null, null, 2, 30, 0))

    /**
     * Same 30-item page size as the results list. A null status passes no status filter value to
     * BetPagingSource, unlike getOpenTickets, which fixes it at 2.
     */
    fun getBetHistory(
        bonusType: String?,
        startDate: Long?,
        endDate: Long?,
        startAmount: Double?,
        endAmount: Double?,
        status: Int?
    ) = Pager(
        PagingConfig(
            pageSize = 30,
            enablePlaceholders = false
        )
    ) {
        BetPagingSource(
            menuServices,
            bonusType,
            startDate,
            endDate,
            startAmount,
            endAmount,
            status
        )
    }.flow

    /**
     * page is passed before sportType in the service call, the reverse of this method's parameter
     * order.
     */
    suspend fun getCategoryAndTournaments(
        categoryId: Long?,
        tournamentId: Long?,
        sportType: String,
        page: Int,
        live: Boolean
    ) : BaseResponseData<CategoryAndTournamentDto>  =
        handleResponse(menuServices.getCategoryAndTournaments(categoryId, tournamentId, page, sportType, live))

    /**
     * Pages hold 20 messages. The direction is captured, so listing the other direction needs a
     * separate call and flow.
     */
    fun getMessages(direction: ChatConstants.Direction) = Pager(
        PagingConfig(
            pageSize = 20,
            enablePlaceholders = false
        )
    ) {
        MessagePagingSource(menuServices, direction)
    }.flow

    /**
     * Only the id from params reaches the service. Any other fields in GetMessageUseCase.Params
     * are not used here.
     */
    suspend fun getMessage(params: GetMessageUseCase.Params) =
        handleResponse(menuServices.getMessage(params.id))


    /**
     * The whole params object is handed to the service as it is.
     */
    suspend fun sendMessage(params: SendMessageUseCase.Params) =
        handleResponse(menuServices.sendMessage(params))

    /**
     * The service result is returned as is, not passed through handleResponse. Callers get
     * whatever type uploadDocuments yields.
     */
    suspend fun uploadDocuments(
        documentType: String,
        parts: List<MultipartBody.Part>
    ) = menuServices.uploadDocuments(documentType, parts)


    suspend fun changePassword(params: ChangePasswordUseCase.Params) =
        handleResponse(menuServices.changePassword(params))

    suspend fun getRejectedReason() =
        handleResponse(menuServices.getRejectedReason())

    suspend fun updateAlerts(params: UpdateAlertsUseCase.Params) =
        handleResponse(menuServices.updateAlerts(params))

    suspend fun getAlerts() = handleResponse(menuServices.getAlerts())

    suspend fun getWithdrawManagerHistory() =
        handleResponse(menuServices.getWithdrawManagerHistory())

    /**
     * Cancels a pending CIB withdrawal by its order id. The AzeriCard variant below calls a
     * separate service method.
     */
    suspend fun cancelWithdrawCib(orderId: String) =
        handleResponse(menuServices.cancelWithdrawCib(orderId))

    suspend fun cancelWithDrawAzeriCard(orderId: String) =
        handleResponse(menuServices.cancelWithdrawAzeriCard(orderId))

    /**
     * TransactionPagingSource takes the dates before the amount. The arguments are reordered here,
     * so that order must be kept if either signature changes. Pages hold 20 items.
     */
    fun getTransactionHistory(
        transactionType: TransactionType,
        amount: Double?,
        method: Int?,
        provider: Int?,
        status: Int?,
        startDate: Long?,
        endDate: Long?
    ) = Pager(
        PagingConfig(
            pageSize = 20,
            enablePlaceholders = false
        )
    ) {
        TransactionPagingSource(
            menuServices,
            transactionType,
            startDate,
            endDate,
            amount,
            method,
            provider,
            status
        )
    }.flow

    suspend fun getBonuses(
        bonusRequired: Boolean
    ) = handleResponse(menuServices.getBonuses(bonusRequired))

    suspend fun getFreeBets(
        freeBetRequired: Boolean
    ) = handleResponse(menuServices.getFreeBets(freeBetRequired))

    /**
     * Fetches the cash-out amount for a ticket by id. cashOutTicket below sends a CashOutAmountDto
     * for the same kind of ticket id.
     */
    suspend fun cashOutTicketGetCashOutAmount(ticketId: String) =
        handleResponse(menuServices.cashOutTicketGetCashOutAmount(ticketId))

    suspend fun cashOutTicket(ticketId: String,param: CashOutAmountDto) =
        handleResponse(menuServices.cashOutTicket(ticketId,param))

    suspend fun cancelTicket(ticketId: String) =
        handleResponse(menuServices.cancelTicket(ticketId))

    /**
     * The explicit return type fixes the handled result to DepositAzeriCardResponse, so the call
     * must yield that type to compile.
     */
    suspend fun makeDepositAzeriCard(params: DepositWithAzeriCardUseCase.Params) : DepositAzeriCardResponse =
        handleResponse(menuServices.makeDepositAzeriCard(params))

    /**
     * Queries a CIB payment's status by its order id.
     */
    suspend fun checkCibPayStatus(orderId:String)  =
        handleResponse(menuServices.checkCibPayStatus(orderId))

    suspend fun makeDepositCipPay(
        params: MakeDepositCibPayUseCase.Params
    ) = handleResponse(menuServices.makeDepositCibPay(params))

    suspend fun makeWithDrawCibPay(
        params: MakeWithdrawCibPayUseCase.Params
    ) = handleResponse(menuServices.makewithdrawCibPay(params))

    /**
     * Like the AzeriCard deposit, the result type is declared explicitly as
     * WithDrawAzeriCardResponse.
     */
    suspend fun makeWithdrawAzeriCard(
        params: WithDrawAzeriCardUseCase.Params
    ) : WithDrawAzeriCardResponse = handleResponse(menuServices.makeWithdrawAzeriCard(params))

    suspend fun makeWithdrawM10(params: MakeWithDrawM10UseCase.Params) =
        handleResponse(menuServices.makeWithdrawM10(params))

    /**
     * Looks up one betting rule by its string key. getBettingRules below fetches all of them with
     * no arguments.
     */
    suspend fun getBettingRuleByKey(ruleKey:String) =
        handleResponse(menuServices.getBettingRuleByKey(ruleKey))

    suspend fun getBettingRules() =
        handleResponse(menuServices.getBettingRules(  ))
}
