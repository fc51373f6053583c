/*
 * Connects the bet slip screen to the stored slip and to bet placement. Stake edits, deletions,
 * banco toggles and bet type changes go to BetSlipHandler on background coroutines. Placement
 * builds a PlaceBetBody, sends it through PlaceBetUseCase and then waits on the socket for the
 * ticket result. If no socket result arrives before a timeout, the ticket is looked up over the
 * API by the same request id. Whichever path finishes first sets the success, error and loading
 * flows the UI observes. Max stake lookups use the same body format and write the returned amount
 * back into the slip.
 */
package com.zensazo.etopaz.presentation.betslip

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.zensazo.etopaz.common.base.BaseViewModel
import com.zensazo.etopaz.common.util.enums.AcceptanceTypes
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.common.util.utility.gson
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarData
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarHandler
import com.zensazo.etopaz.data.local.database.RoomDatabase
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.data.remote.dto.bet_slip.PlaceBetBody
import com.zensazo.etopaz.data.remote.socket.SocketEvents
import com.zensazo.etopaz.data.remote.socket.Ticket
import com.zensazo.etopaz.data.remote.socket.TicketCreationData
import com.zensazo.etopaz.data.remote.utils.AppsFlyerEventBuilder
import com.zensazo.etopaz.data.remote.utils.AppsFlyerManager
import com.zensazo.etopaz.data.remote.utils.BetSlipHandler
import com.zensazo.etopaz.domain.use_case.account.AccountDataUserUseCase
import com.zensazo.etopaz.domain.use_case.betslip.GetMaxStakeUseCase
import com.zensazo.etopaz.domain.use_case.betslip.PlaceBetUseCase
import com.zensazo.etopaz.domain.use_case.betslip.VerifyTicketUseCase
import com.zensazo.etopaz.presentation.util.enums.BetType

import com.google.gson.reflect.TypeToken

import io.socket.client.Socket

import java.math.BigDecimal

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

import timber.log.Timber

/**
 * The injected Socket is used only to listen for the ticket placement result event. Every path
 * that ends a placement removes that listener, and so does onCleared.
 */
@HiltViewModel
class BetSlipViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val dataStore: DataStoreManager,
    val betSlipHandler: BetSlipHandler,
    val roomDatabase: RoomDatabase,
    private val placeBetUseCase: PlaceBetUseCase,
    private val verifyTicketUseCase: VerifyTicketUseCase,
    private val accountDataUserUseCase: AccountDataUserUseCase,
    private val getMaxStakeUseCase: GetMaxStakeUseCase,
    private val socketService: Socket
) :
    BaseViewModel<BetSlipViewModel.BetSlipState>(savedStateHandle) {

    /**
     * isLoading covers only the HTTP placement call (onLoading to onFinish). The longer wait for
     * the ticket result is tracked separately in betLoading.
     */
    data class BetSlipState(
        val isLoading: Boolean = false,
    )

    override fun getInitialState() = BetSlipState()

    /**
     * The success dialog flag is kept apart from isSuccessful so that onSaveClicked can clear the
     * success state without hiding the dialog.
     */
    private val _showSuccessDialog: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showSuccessDialog = _showSuccessDialog.asStateFlow()
    private val _showErrorDialog: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showErrorDialog = _showErrorDialog.asStateFlow()
    /**
     * betLoading is true from the moment placeBet starts until a ticket result, a parse failure,
     * an API error or the end of verification clears it. placeBet also uses it to refuse a second
     * submission while one is still running.
     */
    private val _betLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val betLoading = _betLoading.asStateFlow()

    fun onExpressSystemStakeMinus() {
        viewModelScope.launch(Dispatchers.IO) {
            betSlipHandler.betStakeExpressSystemMinus()
        }
    }

    private val _isSuccessful: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isSuccessful = _isSuccessful.asStateFlow()

    private val _placeBetResponse: MutableStateFlow<Ticket?> = MutableStateFlow(null)
    val placeBetResponse = _placeBetResponse.asStateFlow()

    /**
     * Sets both the success state and the dialog flag together, so passing false also hides the
     * dialog.
     */
    fun updateSuccessfulState(state: Boolean) {
        _isSuccessful.value = state
        _showSuccessDialog.value = state
    }

    fun onSaveClicked() {
        _isSuccessful.value = false
    }

    fun updateBetItemStakeMinus(betItem: BetSlipItem) {
        viewModelScope.launch(Dispatchers.IO) {
            betSlipHandler.updateBetItemStakeMinus(betItem)
        }
    }

    fun updateBetItemStakePlus(betItem: BetSlipItem) {
        viewModelScope.launch(Dispatchers.IO) {
            betSlipHandler.updateBetItemStakePlus(betItem)
        }
    }

    fun updateBetItemAmount(betItem: BetSlipItem, amount: Double) {
        viewModelScope.launch(Dispatchers.IO) {
            betSlipHandler.updateBetItemAmount(betItem, amount)
        }
    }

    fun onExpressSystemStakePlus() {
        viewModelScope.launch(Dispatchers.IO) {
            betSlipHandler.betStakeExpressSystemPlus()
        }
    }

    fun onExpressSystemStakeAmountChanged(amount: Double) {
        viewModelScope.launch(Dispatchers.IO) {
            betSlipHandler.updateBetStakeExpressSystem(amount)
        }
    }

    fun updateBetType(betType: BetType) {
        viewModelScope.launch(Dispatchers.Default) {
            // Only bet types allowed for the current number of selections are applied
            val betSize = betSlipHandler.betSize.first()
            // Example: with two selections only SINGLE and EXPRESS are accepted, and any other
            // requested type leaves the current type unchanged. With three or more selections
            // every BetType entry is allowed, and with an empty slip nothing is.
            val betTypes = when {
                betSize == 0 -> emptyList()
                betSize == 1 -> listOf(BetType.SINGLE)
                betSize < 3 -> listOf(BetType.SINGLE, BetType.EXPRESS)
                else -> BetType.entries
            }
            if (betType in betTypes) {
                betSlipHandler.updateBetType(betType)
            }
        }
    }

    fun deleteBetItem(betItem: BetSlipItem) {
        viewModelScope.launch(Dispatchers.IO) {
            betSlipHandler.removeFromBetSlip(betItem.eventId)
        }
    }

    /**
     * Both success flags are reset after the slip is emptied, so an old success dialog does not
     * stay over an empty slip.
     */
    fun deleteAllBets() {
        viewModelScope.launch(Dispatchers.IO) {
            betSlipHandler.deleteAllBets()
            _isSuccessful.value = false
            _showSuccessDialog.value = false
        }
    }

    fun onBancoClicked(betSlipItem: BetSlipItem, banco: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            betSlipHandler.onBancoClicked(betSlipItem, banco)
        }
    }

    fun placeBet(
        freeBetEnabled: Boolean,
        userBonusId: Long?,
        bonusId: Long?,
        betType: BetType,
        totalStake: Double,
        totalOdds: Double,
        acceptanceType: AcceptanceTypes,
        betAmount: Int,
        betSlipItems: List<BetSlipItem>,
        systemValues: List<BetSlipHandler.SystemCombinationData>,
    ) {
        // Drops taps that arrive while a placement is still pending, which stops a second ticket
        // from being sent.
        if (_betLoading.value) {
            return
        }
        // Removes any listener left from an earlier attempt before a new one is registered after
        // the HTTP call succeeds.
        socketService.off(SocketEvents.TICKET_PLACEMENT_RESULT.event)
        _betLoading.value = true
        // Request id used to match the placement result and to verify the ticket later
        val random = Random.Default.nextDouble()
        // Example: a time of 1.7e12 ms times a random 0.5 times 1e7 gives about 8.5e18, whose
        // plain digits are cut to 13 and prefixed with three zeros, making a 16-character id. When
        // the product has fewer than 13 integer digits, the cut also includes the decimal point
        // and fraction digits.
        val unique = System.currentTimeMillis() * random * 1e7
        val stringUnique = BigDecimal(unique).toPlainString()
        val requestId = "000" + stringUnique.take(13)

        // The ticket type sent is the enum position plus one, so the first BetType entry goes out
        // as 1. Reordering the BetType entries changes the wire values.
        val ticketTypeValue = betType.ordinal
        Timber.tag("place bet").d("total stake: ${totalStake}")
        // With a free bet, totalStake is sent as 0.0 and the real stake moves to
        // freeBetStakeAmount. The bonus ids and bonus type are sent only in that case and are null
        // otherwise.
        val body = PlaceBetBody(
            bets = betSlipItems,
            totalOdds = totalOdds,
            totalStake = if (freeBetEnabled) 0.0 else totalStake,
            ticketType = ticketTypeValue + 1,
            acceptanceType = when (acceptanceType) {
                // The acceptance codes are 1 for any change, 2 for odds increase only and 3 for no
                // change. The same mapping appears in getMaxStake, so keep the two in sync;
                // because the when is exhaustive, adding an enum constant fails to compile until
                // both are updated.
                AcceptanceTypes.DO_NOT_ACCEPT_CHANGE -> 3
                AcceptanceTypes.ACCEPT_ANY_CHANGE -> 1
                AcceptanceTypes.ACCEPT_IF_ODDS_INCREASE -> 2
            },
            expectedBets = betAmount,
            systemValues = systemValues.map { it.number },
            requestId = requestId,
            userBonusId = if (freeBetEnabled) userBonusId else null,
            bonusId = if (freeBetEnabled) bonusId else null,
            freeBetStakeAmount = if (freeBetEnabled) totalStake else null,
            bonusType = if (freeBetEnabled) "FREE_BET" else null
        )

        // The use case runs on viewModelScope. onSuccess here means only that the placement
        // request was accepted; the ticket outcome comes later from the socket or from
        // verification.
        placeBetUseCase(
            coroutineScope = viewModelScope,
            params = PlaceBetUseCase.PlaceBetParams(
                event = body,
            ), onLoading = {
                updateState {
                    it.copy(isLoading = true)
                }
            }, onSuccess = {
                System.out.println("saddle onSuccess ")
                socketService.off(SocketEvents.TICKET_PLACEMENT_RESULT.event)
                // Verifies the ticket over the API if the socket result does not arrive in time
                val socketCallTimeout = viewModelScope.launch {
                    System.out.println("saddle onLoading before delay ")
                    // Live selections get 35 seconds instead of 10 before the fallback runs. The
                    // socket listener below cancels this job, so verification runs only when no
                    // socket result came in time.
                    delay(if (anyLiveInBets(betSlipItems)) 35000L else 10000L)
                    System.out.println("saddle onLoading after delay ")
                    if (this.isActive) {
                        System.out.println("ticket creation: is active")
                        verifyTicket(requestId, totalOdds, betType, betSlipItems, totalStake)
                    }
                    System.out.println("saddle onLoading false")
                }
                socketService.once(SocketEvents.TICKET_PLACEMENT_RESULT.event) { data ->
                    socketCallTimeout.cancel()
                    // The first socket argument carries the JSON payload. A payload that fails to
                    // parse is logged and clears the loading flag.
                    data?.let { it ->
                        it[0]?.let { str ->
                            val jsonString = str.toString()
                            val ticketCreationModel = try {
                                gson.fromJson<TicketCreationData>(
                                    jsonString,
                                    object : TypeToken<TicketCreationData>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                _betLoading.update { false }
                                null
                            }
                            ticketCreationModel?.let {
                                // Only the CREATED change type counts as success. Any other value
                                // shows a snackbar and clears the loading flag without setting a
                                // placed ticket.
                                if (ticketCreationModel.ticketChangeType == "CREATED") {
                                    _isSuccessful.value = true
                                    _placeBetResponse.value = ticketCreationModel.ticket
                                    _betLoading.update { false }
                                    _showSuccessDialog.value = true

                                    // The analytics event reports the stake, odds, bet type and
                                    // live flag. The prematch flag is true when any selection has
                                    // eventType 1 and live explicitly false, so a null live value
                                    // counts as neither live nor prematch.
                                    AppsFlyerManager.logEvent(
                                        "af_bet_placed",
                                        AppsFlyerEventBuilder()
                                            .addStake(totalStake)
                                            .addCurrency("AZN")
                                            .addBetType(betType.name)
                                            .addOdds(totalOdds)
                                            .addIsLive(anyLiveInBets(betSlipItems))
                                            .addPrematch(betSlipItems.any { it.eventType == 1 && it.live == false })
                                            .build()
                                    )
                                }else{
                                    System.out.println("mts canceled triggered")
                                    SnackbarHandler.showSnackbar(SnackbarData("MTS Canceled",false))
                                    _betLoading.update { false }
                                }
                            }
                        }
                    }
                }
                getUserData()
            }, onError = {
                _betLoading.value = false
                socketService.off(SocketEvents.TICKET_PLACEMENT_RESULT.event)
            }, onFinish = {
                updateState {
                    it.copy(isLoading = false)
                }
            }
        )
    }

    private fun getUserData() {
        accountDataUserUseCase.invoke(viewModelScope)
    }

    /**
     * live is nullable, and only an explicit true counts, so items with a null live value are
     * treated as not live.
     */
    fun anyLiveInBets(betSlipItems: List<BetSlipItem>): Boolean {
        return betSlipItems.any { it.live == true }
    }

    fun verifyTicket(
        requestId: String,
        totalOdds: Double,
        betType: BetType,
        betList: List<BetSlipItem>,
        totalStake: Double
    ) {
        // Looks up the ticket by the same requestId sent with the placement. This is the fallback
        // used when the socket result does not arrive before the timeout.
        verifyTicketUseCase.invoke(
            coroutineScope = viewModelScope,
            params = requestId,
            onSuccess = { data ->
                data?.let {
                    viewModelScope.launch {
                        _isSuccessful.value = true
                        _placeBetResponse.value = data.toTicketData()
                        _betLoading.update { false }
                        _showSuccessDialog.value = true
                        // The socket listener is removed here so that a socket result arriving
                        // late cannot apply the same outcome a second time.
                        socketService.off(SocketEvents.TICKET_PLACEMENT_RESULT.event)
                        AppsFlyerManager.logEvent(
                            "af_bet_placed",
                            AppsFlyerEventBuilder()
                                .addStake(totalStake)
                                .addCurrency("AZN")
                                .addBetType(betType.name)
                                .addOdds(totalOdds)
                                .addIsLive(anyLiveInBets(betList))
                                .addPrematch(betList.any { it.eventType == 1 && it.live == false })
                                .build()
                        )
                    }
                }
            },
            onError = {
                System.out.println("mts canceled triggered")
                _showErrorDialog.update { true }
                _betLoading.update { false }
            },
            onFinish = {
                System.out.println("mts canceled triggered")
                _betLoading.update { false }
            }
        )
    }

    /**
     * Sends the same body as placeBet, without request id or bonus fields, and applies the
     * returned maximum to the slip.
     */
    fun getMaxStake(
        betType: BetType,
        totalStake: Double,
        totalOdds: Double,
        betItem: BetSlipItem? = null,
        acceptanceType: AcceptanceTypes,
        betAmount: Int,
        betSlipItems: List<BetSlipItem>,
        systemValues: List<BetSlipHandler.SystemCombinationData>,
    ) {
        val ticketTypeValue = betType.ordinal
        val body = PlaceBetBody(
            bets = betSlipItems,
            totalOdds = totalOdds,
            totalStake = totalStake,
            ticketType = ticketTypeValue + 1,
            acceptanceType = when (acceptanceType) {
                AcceptanceTypes.DO_NOT_ACCEPT_CHANGE -> 3
                AcceptanceTypes.ACCEPT_ANY_CHANGE -> 1
                AcceptanceTypes.ACCEPT_IF_ODDS_INCREASE -> 2
            },
            expectedBets = betAmount,
            systemValues = systemValues.map { it.number }
        )

        getMaxStakeUseCase.invoke(
            coroutineScope = viewModelScope,
            params = GetMaxStakeUseCase.PlaceBetParams(
                body = body,
            ),
            onSuccess = { maxStakeAmount ->
                viewModelScope.launch {
                    // A null amount is ignored. When betItem is given the maximum goes to that
                    // single selection; otherwise it becomes the combined express or system stake.
                    // Errors are only logged and leave the stakes unchanged.
                    if (maxStakeAmount != null) {
                        if (betItem != null)
                            betSlipHandler.updateBetItemAmount(
                                betItem,
                                maxStakeAmount
                            )
                        else {
                            println("update bet stake express system")
                            betSlipHandler.updateBetStakeExpressSystem(maxStakeAmount)
                        }
                    }
                }
            }, onError = { error ->
                Timber.tag("BetSlipViewModel")
                    .e("Error getting max stake amount: $error")
            }
        )
    }


    /**
     * A rendezvous channel; receiveAsFlow hands each value to only one collector.
     */
    private val _maxStakeAmount = Channel<Double>()
    val maxStakeAmount = _maxStakeAmount.receiveAsFlow()

    override fun onCleared() {
        // Removes the result listener so a message arriving after the screen is gone cannot write
        // into this ViewModel's flows.
        socketService.off(SocketEvents.TICKET_PLACEMENT_RESULT.event)
        super.onCleared()
    }

}
