/*
 * Declares the Retrofit HTTP contract for the app's menu screens: messages, promotions, bonuses,
 * document upload, password change, results, payment history, bet history, cash-out, alerts, and
 * deposits and withdrawals. Each method is a suspend call that returns a Retrofit Response, so a
 * non-2xx status comes back as a value rather than an exception, and callers must check it before
 * reading the body. Most payloads are wrapped in BaseResponseData. Several request bodies are the
 * Params classes of the domain use cases, passed through as they are. List endpoints page with
 * limit and offset.
 */
package com.zensazo.etopaz.data.remote.api.menu

import com.zensazo.etopaz.data.remote.dto.account.RejectStatusData
import com.zensazo.etopaz.data.remote.dto.common.base.BaseResponseData
import com.zensazo.etopaz.data.remote.dto.menu.bank.DepositAzeriCardResponse
import com.zensazo.etopaz.data.remote.dto.menu.bank.DepositCibPayResponse
import com.zensazo.etopaz.data.remote.dto.menu.bank.M10WithDrawResponse
import com.zensazo.etopaz.data.remote.dto.menu.bank.MakeWithDrawM10UseCase
import com.zensazo.etopaz.data.remote.dto.menu.bank.OrderHistoryResponse
import com.zensazo.etopaz.data.remote.dto.menu.bank.WithDrawAzeriCardResponse
import com.zensazo.etopaz.data.remote.dto.menu.bank.WithDrawCibPayResponse
import com.zensazo.etopaz.data.remote.dto.menu.bet_rule.BettingRuleResponse
import com.zensazo.etopaz.data.remote.dto.menu.bonus_free_bet.BonusFreeBetDto
import com.zensazo.etopaz.data.remote.dto.menu.message.ChatDto
import com.zensazo.etopaz.data.remote.dto.menu.message.MessagesDto
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.BetHistoryTicketDto
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.CashOutAmountDto
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.CashOutAmountResponse
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.CashOutResponse
import com.zensazo.etopaz.data.remote.dto.menu.promotion.PromotionDto
import com.zensazo.etopaz.data.remote.dto.menu.results.CategoryAndTournamentDto
import com.zensazo.etopaz.data.remote.dto.menu.results.ResultDto
import com.zensazo.etopaz.data.remote.dto.menu.settings.notification.NotificationDto
import com.zensazo.etopaz.domain.use_case.menu.bank.DepositWithAzeriCardUseCase
import com.zensazo.etopaz.domain.use_case.menu.bank.MakeDepositCibPayUseCase
import com.zensazo.etopaz.domain.use_case.menu.bank.MakeWithdrawCibPayUseCase
import com.zensazo.etopaz.domain.use_case.menu.bank.WithDrawAzeriCardUseCase
import com.zensazo.etopaz.domain.use_case.menu.message.SendMessageUseCase
import com.zensazo.etopaz.domain.use_case.menu.my_account.change_password.ChangePasswordUseCase
import com.zensazo.etopaz.domain.use_case.menu.settings.UpdateAlertsUseCase

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface MenuServices {

    @POST("user/messages/new")
    suspend fun sendMessage(@Body params: SendMessageUseCase.Params): Response<BaseResponseData<Unit>>

    /**
     * directionType is sent as raw text, so the caller must supply a value the server accepts. For
     * example, limit 20 with offset 40 asks for the third page of twenty.
     */
    @GET("user/messages")
    suspend fun getMessages(
        @Query("direction") directionType: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<BaseResponseData<ChatDto>>

    @GET("feed/promotions")
    suspend fun getPromotions(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<BaseResponseData<PromotionDto>>

    /**
     * The id is placed into the path as a Long, whereas getPromotionById takes an Int.
     */
    @GET("user/messages/{id}")
    suspend fun getMessage(@Path("id") id: Long): Response<BaseResponseData<MessagesDto>>

    @GET("feed/promotions/{id}")
    suspend fun getPromotionById(@Path("id") promotionId: Int): Response<BaseResponseData<PromotionDto>>

    /**
     * getFreeBets and getBonuses share BonusFreeBetDto as their response type and differ only in
     * path. isActive is always sent because it is a non-null Boolean.
     */
    @GET("user/account-bonuses/free-bet")
    suspend fun getFreeBets(@Query("isActive") isActive: Boolean): Response<BaseResponseData<BonusFreeBetDto>>

    @GET("user/account-bonuses/sport-wagering")
    suspend fun getBonuses(@Query("isActive") isActive: Boolean): Response<BaseResponseData<BonusFreeBetDto>>

    @GET("user/documents/rejected")
    suspend fun getRejectedReason(): Response<BaseResponseData<RejectStatusData>>

    /**
     * Each element of documents becomes its own multipart part. documentType goes in the query
     * string, not in the form body. A successful response carries no body to read, so isSuccessful
     * is the only result.
     */
    @Multipart
    @POST("user/documents/upload")
    suspend fun uploadDocuments(
        @Query("documentType") documentType: String,
        @Part documents: List<MultipartBody.Part>
    ): Response<Unit>

    /**
     * The result is Response<Unit>, so success is judged by status code alone. The server's error
     * body is still available through errorBody().
     */
    @POST("security/auth/change-password")
    suspend fun changePassword(@Body params: ChangePasswordUseCase.Params): Response<Unit>

    /**
     * Retrofit leaves out a query parameter whose value is null, so null startDate or endDate
     * removes that date bound. A Kotlin caller that omits eventType sends 1. The categoryId
     * argument is sent under the name sportTypeId.
     */
    @GET("feed/category-and-tournament/by-sportType")
    suspend fun getCategoryAndTournaments(
        @Query("endDate") endDate: Long?,
        @Query("startDate") startDate: Long?,
        @Query("eventType") eventType: Int = 1,
        @Query("sportTypeId") categoryId: String,
        @Query("live") live: Boolean
    ): Response<BaseResponseData<CategoryAndTournamentDto>>

    /**
     * Every nullable filter is dropped from the URL when null, so passing only limit, offset and
     * orderId asks for unfiltered results.
     */
    @GET("feed/events/results")
    suspend fun getResults(
        @Query("categoryId") categoryId: String?,
        @Query("endDate") endDate: Long?,
        @Query("leagueId") leagueId: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("orderId") orderId: Int,
        @Query("search") search: String?,
        @Query("sportTypeId") sportTypeId: String?,
        @Query("startDate") startDate: Long?
    ): Response<BaseResponseData<ResultDto>>

    /**
     * Unlike the deposit and withdraw history calls below, this one takes no filters or paging,
     * and it returns the same OrderHistoryResponse type.
     */
    @GET("payment/orders/history/withdraw-manager")
    suspend fun getWithdrawManagerHistory(): Response<BaseResponseData<OrderHistoryResponse>>

    /**
     * The parameter order differs from getWithdrawHistory, and the query names are what the server
     * sees. Callers should use named arguments to avoid swapping the Int filters method, provider
     * and status.
     */
    @GET("payment/orders/history/deposit")
    suspend fun getDepositHistory(
        @Query("amount") amount: Double?,
        @Query("endDate") endDate: Long?,
        @Query("limit") limit: Int,
        @Query("method") method: Int?,
        @Query("offset") offset: Int,
        @Query("provider") provider: Int?,
        @Query("startDate") startDate: Long?,
        @Query("status") status: Int?
    ): Response<BaseResponseData<OrderHistoryResponse>>

    @GET("payment/orders/history/withdraw")
    suspend fun getWithdrawHistory(
        @Query("amount") amount: Double?,
        @Query("endDate") endDate: Long?,
        @Query("method") method: Int?,
        @Query("provider") provider: Int?,
        @Query("startDate") startDate: Long?,
        @Query("status") status: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<BaseResponseData<OrderHistoryResponse>>

    /**
     * startAmount and endAmount bound the amount range. Either one can be null to leave that side
     * open, and a null value is not sent.
     */
    @GET("user/bet-history")
    suspend fun getBetHistory(
        @Query("bonusType") bonusType: String?,
        @Query("endDate") endDate: Long?,
        @Query("startDate") startDate: Long?,
        @Query("startAmount") startAmount: Double?,
        @Query("endAmount") endAmount: Double?,
        @Query("status") status: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<BaseResponseData<BetHistoryTicketDto>>

    @GET("feed/betting-rules")
    suspend fun getBettingRules(): Response<BaseResponseData<BettingRuleResponse>>

    /**
     * sportKey is path-encoded by Retrofit, so a slash inside it is escaped rather than adding a
     * path segment.
     */
    @GET("feed/betting-rules/{sport-key}")
    suspend fun getBettingRuleByKey(@Path("sport-key") sportKey: String): Response<BaseResponseData<BettingRuleResponse>>

    /**
     * This uses the same PUT URL as cashOutTicket but sends no body. The two calls differ only in
     * the CashOutAmountDto body and in the response type they expect.
     */
    @PUT("user/tickets/cash-out/{ticketNumber}")
    suspend fun cashOutTicketGetCashOutAmount(@Path("ticketNumber") ticketNumber: String): Response<BaseResponseData<CashOutAmountResponse>>

    /**
     * The CashOutAmountDto body is serialised by the converter configured for this Retrofit
     * instance.
     */
    @PUT("user/tickets/cash-out/{ticketNumber}")
    suspend fun cashOutTicket(@Path("ticketNumber") ticketNumber: String,@Body cashOutAmountDto: CashOutAmountDto): Response<BaseResponseData<CashOutResponse>>

    @PUT("user/tickets/cancel/{ticketNumber}")
    suspend fun cancelTicket(@Path("ticketNumber") ticketNumber: String): Response<BaseResponseData<Unit>>

    /**
     * PATCH sends only what UpdateAlertsUseCase.Params serialises. The returned NotificationDto
     * has the same type as the one getAlerts returns.
     */
    @PATCH("user/accounts/alerts")
    suspend fun updateAlerts(@Body params : UpdateAlertsUseCase.Params): Response<BaseResponseData<NotificationDto>>

    @GET("user/accounts/alerts")
    suspend fun getAlerts(): Response<BaseResponseData<NotificationDto>>

    @POST("payment/orders")
    suspend fun makeDepositCibPay(@Body params: MakeDepositCibPayUseCase.Params): Response<BaseResponseData<DepositCibPayResponse>>

    /**
     * The body is parsed straight into DepositAzeriCardResponse with no BaseResponseData wrapper,
     * so callers cannot reuse the wrapper-handling path used elsewhere.
     */
    @POST("ac-payment/orders")
    suspend fun makeDepositAzeriCard(@Body params : DepositWithAzeriCardUseCase.Params): Response<DepositAzeriCardResponse>

    /**
     * orderId is substituted into the order_id path segment. The response is read as
     * DepositCibPayResponse.
     */
    @GET("ac-payment/orders/details/{order_id}")
    suspend fun checkCibPayStatus(@Path("order_id") orderId: String): Response<BaseResponseData<DepositCibPayResponse>>

    /**
     * The two cancel calls share the same shape and differ only in the provider segment of the
     * path.
     */
    @PUT("common-payment/cib/orders/cancel/{orderId}")
    suspend fun cancelWithdrawCib(@Path("orderId") orderId : String): Response<BaseResponseData<Unit>>

    @PUT("common-payment/azericard/orders/cancel/{orderId}")
    suspend fun cancelWithdrawAzeriCard(@Path("orderId") orderId: String): Response<BaseResponseData<Unit>>

    @POST("payment/orders/withdraw")
    suspend fun makewithdrawCibPay(@Body params: MakeWithdrawCibPayUseCase.Params): Response<BaseResponseData<WithDrawCibPayResponse>>

    /**
     * As with makeDepositAzeriCard, the response has no BaseResponseData wrapper.
     */
    @POST("ac-payment/withdraw")
    suspend fun makeWithdrawAzeriCard(@Body params: WithDrawAzeriCardUseCase.Params): Response<WithDrawAzeriCardResponse>

    /**
     * MakeWithDrawM10UseCase is imported from the dto package, unlike the other use-case Params,
     * which come from the domain package.
     */
    @POST("m10/orders/payout")
    suspend fun makeWithdrawM10(@Body params: MakeWithDrawM10UseCase.Params): Response<BaseResponseData<M10WithDrawResponse>>
}
