/*
 * Holds the bet slip: picks are stored in Room through betSlipDao, and every derived value is a
 * flow built from betSlipItemsFlow. The bet type is either set by hand or inferred from the pick
 * count and banco flags, and flatMapLatest and combine use it to choose the coefficient, bet
 * count, total stake, win amounts and validation flags. Shared mutable state is the stake for
 * express and system bets, the acceptance type, the available and selected system combinations,
 * the manual bet type and the last outright outcome id. Writes mostly run on an IO scope; add and
 * remove paths report touched event ids on betChanges. Socket market updates are collected into
 * MarketUpdateCollector from construction onward.
 */
package com.zensazo.etopaz.data.remote.utils

import com.zensazo.etopaz.common.enums.general.SportType
import com.zensazo.etopaz.common.util.StaticDataHolder
import com.zensazo.etopaz.common.util.enums.AcceptanceTypes
import com.zensazo.etopaz.common.util.network.SocketHandler
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.common.util.utility.determineMarketName
import com.zensazo.etopaz.common.util.utility.formatMoreMarketOutcomeDisplayName
import com.zensazo.etopaz.data.local.database.RoomDatabase
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.data.local.entity.latestOdd
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.feed.events.EventMarket
import com.zensazo.etopaz.data.remote.dto.more_market.EventOutcomeData
import com.zensazo.etopaz.presentation.main.more_market.name
import com.zensazo.etopaz.presentation.util.enums.BetType
import java.math.BigInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A singleton, so every screen shares the same stake, combination, acceptance and manual-type
 * state; the opt-in covers flatMapLatest.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Singleton
class BetSlipHandler @Inject constructor(
    roomDatabase: RoomDatabase,
    private val socketHandler: SocketHandler
) {

    var hasMbnError = false
        private set
    /**
     * Launches here are not tied to any caller's lifecycle, and nothing here cancels this scope.
     * The SupervisorJob keeps one failed child from cancelling the scope, so later launches still
     * run.
     */
    private val coroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Every read and write of slip rows goes through this DAO, including the snapshot reads taken
     * with first().
     */
    internal val betSlipDao = roomDatabase.betSlipDao()

    /**
     * One stake shared by EXPRESS and SYSTEM bets. It starts at 0.50, the lowest value
     * hasBetAmountError accepts, and deleteAllBets sets it back to 0.50.
     */
    private val _betStakeExpressSystem = MutableStateFlow(0.50)
    val betStakeExpressSystem = _betStakeExpressSystem.asStateFlow()

    private val _acceptanceType = MutableStateFlow(AcceptanceTypes.ACCEPT_ANY_CHANGE)
    val acceptanceType: StateFlow<AcceptanceTypes> = _acceptanceType.asStateFlow()

    /**
     * Rewritten by generateSystemCombinations each time nonBancoBetItems emits. That map is cold,
     * so this list only changes while something collects a flow built on nonBancoBetItems
     * (hasMinBancoError or betCountSystem).
     */
    private val _availableCombinations = MutableStateFlow<List<SystemCombinationData>>(emptyList())
    val availableCombinations: StateFlow<List<SystemCombinationData>> =
        _availableCombinations.asStateFlow()

    /**
     * The combinations the user has ticked. Adding a pick, toggling banco and removing a pick from
     * a SYSTEM slip all clear this list, and removeUnavailableCombinations trims it.
     */
    private val _selectedCombinations = MutableStateFlow<List<SystemCombinationData>>(emptyList())
    val selectedCombinations: StateFlow<List<SystemCombinationData>> =
        _selectedCombinations.asStateFlow()

    /**
     * number is the picks per combination (k), size is the non-banco pick count (n), and
     * combinations is C(n, k). For example, n = 4 and k = 2 gives 6. Equality compares all three
     * fields, so removal and availability checks only match identical values.
     */
    data class SystemCombinationData(
        var number: Int,
        val size: Int,
        val combinations: Int
    )

    /**
     * This flow emits the full item list again after each change to the table, and every derived
     * flow below recomputes from it.
     */
    val betSlipItemsFlow = betSlipDao.getBetSlipItems()

    // Emits the changed event ids together with the latest added outcome id
    internal val _betChanges = MutableSharedFlow<Pair<List<String>, String>>()
    /**
     * The first value lists the affected event ids. The second is an outcome id or empty; only the
     * outright path in addToBetSlip fills it.
     */
    val betChanges: SharedFlow<Pair<List<String>, String>> = _betChanges.asSharedFlow()
    /**
     * As a side effect, each emission refreshes the available combinations. For example, 4
     * non-banco picks with no mbn 3 give a minimum of 2, so the entries are (2, 4, 6) and (3, 4,
     * 4).
     */
    private val nonBancoBetItems = betSlipItemsFlow.map { betSlipItems ->
        val nonBancoBetItems = betSlipItems.filter { betItem -> !betItem.banco }

        generateSystemCombinations(minimumSystemBetSize(nonBancoBetItems), nonBancoBetItems.size)

        nonBancoBetItems
    }

    /**
     * The product of every pick's latest odd, banco picks included. An empty slip yields 1.0.
     */
    internal val singleCoefficient = betSlipItemsFlow.map {
        it.fold(1.0) { acc, item -> acc * item.latestOdd }
    }

    /**
     * Banco picks are skipped. For example, non-banco odds 1.5 and 2.0 with a banco at 3.0 give
     * 3.0.
     */
    val expressCoefficient = betSlipItemsFlow.map {
        it.fold(1.0) { acc, item ->
            if (!item.banco) acc * item.latestOdd else acc
        }
    }

    init {
        // Collection runs for the life of the scope, from the moment the singleton is constructed.
        coroutineScope.launch {
            socketHandler.socketMarketUpdates.collect(MarketUpdateCollector(this@BetSlipHandler))
        }
    }

    // State variable to store the current bet type (manually selected)
    private val _manualBetType = MutableStateFlow<BetType?>(null)

    // Computed bet type that combines automatic detection with manual override
    val betType = combine(betSlipItemsFlow, _manualBetType) { betSlipItems, manualBetType ->
        // If user has manually selected a bet type, use that
        manualBetType ?: run {
            // Otherwise, automatically determine the bet type
            if (betSlipItems.size == 1) BetType.SINGLE
            else when (betSlipItems.count { it.banco }) {
                // With no banco pick the type is EXPRESS (an empty slip too); a banco makes it SYSTEM.
                0 -> BetType.EXPRESS
                else -> BetType.SYSTEM
            }
        }
    }

    /**
     * Updates the bet type manually when user selects a different bet type.
     */
    fun updateBetType(betType: BetType) {
        // The value stays until resetBetType runs, and every add path through addToBetSlip,
        // addToBannerBetSlip or addWidgetBet calls it.
        _manualBetType.value = betType
    }

    /**
     * Resets manual bet type selection, allowing automatic detection to take over again.
     */
    fun resetBetType() {
        // Null makes betType fall back to automatic detection from pick count and banco flags.
        _manualBetType.value = null
    }


    val systemCoefficient = combine(
        betSlipItemsFlow,
        selectedCombinations
    ) { betSlipItems, selectedCombinations ->
        betSlipItems.fold(0.0) { acc, betSlipItem ->
            if (!betSlipItem.banco) {
                acc + betSlipItem.latestOdd
            } else acc
        }
    }


    /**
     * The smallest system size to offer. An empty list gives 3, picks of both mbn 3 and mbn 2 give
     * 3, and otherwise at most one mbn-3 pick gives 2 and more give 3. For example, mbn values [3,
     * 1, 1] give 2. Values other than 2 and 3 count toward neither tier.
     */
    internal fun minimumSystemBetSize(nonBancoBetItems: List<BetSlipItem>): Int {
        val result = if (nonBancoBetItems.isEmpty()) {
            3 // Minimum possible, show 3+ options
        } else if (nonBancoBetItems.any { it.mbn == 3 } && nonBancoBetItems.any { it.mbn == 2 }) {
            3 // If both tiers are present, maintain minimum 3
        } else {
            val mbn3Count = nonBancoBetItems.count { it.mbn == 3 }
            if (mbn3Count <= 1) {
                2
            } else {
                3
            }
        }
        return result
    }

    internal fun generateSystemCombinations(minimumSystemSize: Int, nonBancoBetItemsSize: Int) {
        // until leaves out the full size n, so a system using every pick is never offered. For
        // example, minimum 3 with 5 picks gives sizes 3 and 4 (10 and 5 combinations), and minimum
        // 2 with 2 picks gives an empty list.
        val allCombinations = (minimumSystemSize until nonBancoBetItemsSize).map { number ->
            SystemCombinationData(
                number,
                nonBancoBetItemsSize,
                getCombinations(number, nonBancoBetItemsSize)
            )
        }
        updateAvailableSystemCombinations(allCombinations)
    }


    /**
     * Reports a missing-banco condition that depends on the bet type and on how many picks carry
     * mbn 3.
     */
    val hasMinBancoError = combine(
        betType,
        betSlipItemsFlow,
        nonBancoBetItems
    ) { betType, betSlipItems, nonBancoBetItems ->
        when (betType) {
            BetType.SINGLE -> {
                // SINGLE is an error only when some pick has mbn 3, some pick is not banco, and
                // fewer than three mbn-3 picks are marked banco.
                val minimumBancoCount = betSlipItems.count { betSlipItem ->
                    betSlipItem.banco && betSlipItem.mbn == 3
                }

                if (betSlipItems.any { betSlipItem -> betSlipItem.mbn == 3 }) {
                    if (nonBancoBetItems.isNotEmpty()) {
                        if (minimumBancoCount >= 3)
                            false
                        else true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }

            BetType.EXPRESS -> false
            BetType.SYSTEM -> {

                // SYSTEM is judged only by non-banco mbn-3 picks; without any, there is no error.
                if (nonBancoBetItems.any { it.mbn == 3 }) {
                    val bancoCount = betSlipItems.count { it.banco }

                    if (bancoCount > 0) {
                        // With bancos present, two or more non-banco mbn-3 picks need at least two
                        // bancos.
                        if (nonBancoBetItems.count { it.mbn == 3 } > 1) {
                            when {
                                bancoCount >= 2 -> false
                                else -> true
                            }

                        } else {
                            when {
                                bancoCount >= 1 -> false
                                else -> true
                            }
                        }

                    } else {
                        // Without bancos, at most one non-banco mbn-3 pick is an error. For
                        // example, one such pick gives true and two give false.
                        nonBancoBetItems.count { it.mbn == 3 } <= 1
                    }
                } else {
                    false
                }
            }
        }
    }

    /**
     * Flags odds under 1.20. SINGLE and EXPRESS check every pick, while SYSTEM checks only banco
     * picks. For example, a banco at 1.15 in a system is an error, but a non-banco at 1.15 is not.
     */
    val hasCoefficientError = combine(
        betType,
        betSlipItemsFlow,
        expressCoefficient,
        systemCoefficient
    ) { betType, betSlipItems, expressCoefficient, systemCoefficient ->
        val threshold = 1.20

        when (betType) {
            BetType.SINGLE -> {
                betSlipItems.any { betSlipItem ->
                    betSlipItem.latestOdd < threshold
                }
            }

            BetType.EXPRESS -> {
                betSlipItems.any { betSlipItem ->
                    betSlipItem.latestOdd < threshold
                }
            }

            BetType.SYSTEM -> {
                betSlipItems.any { betSlipItem ->
                    if (betSlipItem.banco) {
                        betSlipItem.latestOdd < threshold
                    } else false
                }
            }
        }
    }

    /**
     * A slip of zero or one pick never errors; from two picks up, any pick with eventType 2 (the
     * outright path in addToBetSlip) sets the flag.
     */
    val hasOutrightWithRegularError = betSlipItemsFlow.map { betSlipItems ->
        if (betSlipItems.size <= 1) return@map false
        
        val hasOutrightBet = betSlipItems.any{
            it.eventType == 2
        }
        return@map hasOutrightBet
    }

    /**
     * flatMapLatest drops the inner flow of the previous type when betType changes. Each branch
     * also combines a count flow, so it emits again when that count changes.
     */
    val coefficient = betType.flatMapLatest { type ->
        when (type) {
            BetType.SINGLE -> combine(singleCoefficient, betCountSingle) { coefficient, _ -> 1.0 }
            BetType.EXPRESS -> combine(expressCoefficient, betCountExpress) { coefficient, _ -> coefficient }
            BetType.SYSTEM -> combine(systemCoefficient, betCountSystem) { coefficient, _ -> coefficient }
        }
    }


    internal val betCountSingle = betSlipItemsFlow.map { it.size }

    /**
     * Never below 1, so an empty slip gives 1 here.
     */
    internal val betCountExpress = betSlipItemsFlow.map {
        it.size.coerceAtLeast(1)
    }

    /**
     * Sums C(n, k) over the selected combinations, with n as the current non-banco count rather
     * than the stored size. For example, n = 4 with 2 and 3 selected gives 6 + 4 = 10.
     */
    internal val betCountSystem = combine(
        selectedCombinations,
        nonBancoBetItems
    ) { selectedCombinations, nonBancoBetItems ->
        if (selectedCombinations.isEmpty()) {
            0
        } else {
            selectedCombinations.sumOf { getCombinations(it.number, nonBancoBetItems.size) }
        }
    }

    val betSize = betSlipItemsFlow.map { it.size }

    /**
     * SINGLE gives the pick count. EXPRESS gives min(size, max(size, 1)), which is 0 for an empty
     * slip and the pick count otherwise. SYSTEM gives the combination total.
     */
    val betCount = betType.flatMapLatest { type ->
        when (type) {
            BetType.SINGLE -> combine(
                betCountSingle, betSize
            ) { betCountSingle, betSize ->
                minOf(betSize, betCountSingle)
            }

            BetType.EXPRESS -> combine(
                betCountExpress,
                betSize
            ) { expressCount, betSize ->
                minOf(betSize, expressCount)  // <-- limit to actual bets
            }

            BetType.SYSTEM -> betCountSystem
        }
    }

    /**
     * SINGLE sums each pick's own stake, and EXPRESS is the shared stake alone. SYSTEM multiplies
     * the bet count by the shared stake, so 10 combinations at 0.50 give 5.0.
     */
    val totalStake = combine(
        betType,
        betStakeExpressSystem,
        betSlipItemsFlow,
        betCount
    ) { betType, betStakeExpressSystem, betSlipItems, betCount ->
        when (betType) {
            BetType.SINGLE -> {
                calculateSingleTotalStake(betSlipItems)
            }
            BetType.EXPRESS -> {
                betStakeExpressSystem
            }
            BetType.SYSTEM -> {
                betCount * betStakeExpressSystem
            }
        }
    }

    /**
     * True only for an empty slip.
     */
    val hasBetSizeError = betSlipItemsFlow.map { betSlipItems ->
        betSlipItems.isEmpty()
    }

    /**
     * SINGLE needs every stake at 0.50 or more. EXPRESS flags any pick under 0.10 or a total
     * outside 0.50 to 250000. With an empty list, any() is false, so an empty slip never trips
     * these two branches.
     */
    val hasBetAmountError = combine(
        betType,
        betSlipItemsFlow,
        totalStake
    ) { betType, betSlipItems, totalStake ->
        when (betType) {
            BetType.SINGLE -> betSlipItems.any {
                it.stake < 0.50
            }
            BetType.EXPRESS -> betSlipItems.any {
                it.stake < 0.10 || totalStake < 0.50 || totalStake > 250_000.00
            }
            BetType.SYSTEM -> {
                // Every pick counts here, banco picks included.
                val allStakesAboveMinimum = betSlipItems.all { betSlipItem ->
                    betSlipItem.stake >= 0.50
                }

                // Check if any combination has insufficient stake accounting for possible return limit
                val hasCombinationError = selectedCombinations.value.any { combination ->
                    
                    val nonBancoBetItems = betSlipItems.filter { !it.banco }
                    
                    // For systems, we need to get the k smallest stakes and calculate combinations
                    val kSmallestStakes = nonBancoBetItems
                        .sortedBy { it.stake }
                        .take(combination.number)
                    
                    // Multiplies the latest odds of the k picks with the smallest stakes. For
                    // example, k = 2 with odds 2.0 and 3.0 gives 6.0, and a shared stake of 0.50
                    // then gives a possible return of 3.0.
                    val product = kSmallestStakes.fold(1.0) { acc, item -> acc * item.latestOdd }
                    val possibleReturn = product * betStakeExpressSystem.value
                    
                    // Only check stake error - coefficient errors are handled by hasCoefficientError
                    possibleReturn > 250_000.0 || betStakeExpressSystem.value < 0.50
                }
                
                // Any one condition is enough: a pick under 0.50, a shared stake under 0.50, a
                // total over 250000, or a failing combination.
                !allStakesAboveMinimum || 
                betStakeExpressSystem.value < 0.50 || 
                totalStake > 250_000.0 || 
                hasCombinationError
            }
        }
    }

    /**
     * SINGLE sums odd times stake using each pick's latest odd. The other types use the
     * coefficient times the shared stake. All are capped at 250000.
     */
    val possibleWinAmount =
        combine(betType, betSlipItemsFlow, betStakeExpressSystem, betCount, coefficient) { betType, betSlipItems,
                                                                                           betStakeExpressSystem,
                                                                                           betCount,
                                                                                           coefficient ->
            when (betType) {
                BetType.SINGLE -> calculatePossibleWinAmount(betSlipItems)
                BetType.EXPRESS -> calculatePossibleWinAmountExpress(
                    coefficient,
                    betStakeExpressSystem
                )

                BetType.SYSTEM -> calculatePossibleWinAmountExpress(
                    coefficient,
                    betStakeExpressSystem
                )
            }
        }

    /**
     * totalStake and possibleWinAmount are read with first(), which collects each flow again for
     * one value on every emission. Profit above 500 loses 10% of the excess. For example, possible
     * 1200 and total 100 give a profit of 1100; the excess of 600 costs 60, leaving 1140.
     */
    val totalWinAmount =
        combine(
            betType,
            betSlipItemsFlow,
            betStakeExpressSystem,
            coefficient,
            betCount
        ) { type, slipItems, stake, coefficient, count ->
            val total = totalStake.first()
            val possible = possibleWinAmount.first()
            if (possible.minus(total) > 500) {
                possibleWinAmount.first() - ((possibleWinAmount.first() - total - 500) * 0.10)
            } else possibleWinAmount.first()
        }

    /**
     * Returns false whenever the outright-with-regular flag is already set, so the two flags do
     * not fire together. Otherwise the error is a mix of e-sport picks (the four E_ sport types)
     * and other picks, with no outrights, unless the bet is SINGLE with more than one pick.
     */
    val hasESportError = combine(
        betType,
        betSlipItemsFlow,
        hasOutrightWithRegularError
    ) { betType, betSlipItems, hasOutrightWithRegularErrorValue ->
        if (hasOutrightWithRegularErrorValue) return@combine false

        val hasESports = betSlipItems.any {
            it.sportTypeId == SportType.E_SOCCER.id || it.sportTypeId == SportType.E_BASKETBALL.id || it.sportTypeId == SportType.E_TENNIS.id || it.sportTypeId == SportType.E_ICE_HOCKEY.id
        }
        val hasRegulars = betSlipItems.any {
            it.sportTypeId != SportType.E_SOCCER.id && it.sportTypeId != SportType.E_BASKETBALL.id && it.sportTypeId != SportType.E_TENNIS.id && it.sportTypeId != SportType.E_ICE_HOCKEY.id
        }
        val hasOutrights = betSlipItems.any {
            it.eventType == 2
        }
        val isNotMultiSingle = if (betType == BetType.SINGLE) {
            // This is a fresh one-shot read of the table, not the betSlipItems value passed in.
            betSlipItemsFlow.first().size <= 1
        } else true
        
        
        hasESports && hasRegulars && isNotMultiSingle && !hasOutrights
    }

    /**
     * True only when the outright-with-regular flag is set and every pick is one of the four
     * e-sport types.
     */
    val hasESportAndOutrightError = combine(
        betType,
        betSlipItemsFlow,
        hasOutrightWithRegularError
    ) { type, betSlipItems, hasOutrightWithRegularErrorValue ->
        val hasOutright = betSlipItems.any { it.eventType == 2 }
        val hasESports = betSlipItems.any {
            it.sportTypeId == SportType.E_SOCCER.id || it.sportTypeId == SportType.E_BASKETBALL.id || it.sportTypeId == SportType.E_ICE_HOCKEY.id || it.sportTypeId == SportType.E_TENNIS.id
        }
        val hasRegulars = betSlipItems.any {
            it.sportTypeId != SportType.E_SOCCER.id && it.sportTypeId != SportType.E_BASKETBALL.id && it.sportTypeId != SportType.E_ICE_HOCKEY.id && it.sportTypeId != SportType.E_TENNIS.id
        }
        hasOutrightWithRegularErrorValue && hasESports && !hasRegulars
    }

    val hasMaxPossibleAmountError = possibleWinAmount.map { possibleWinAmount ->
        possibleWinAmount > 250_000.00
    }

    /**
     * Read and written under latestAddedOutcomeIdMutex in the outright path of addToBetSlip; after
     * each outright add it holds that add's outcome id.
     */
    var latestAddedOutcomeId = ""

    /**
     * Serialises the check, emit and overwrite of latestAddedOutcomeId across overlapping outright
     * adds.
     */
    private val latestAddedOutcomeIdMutex = Mutex()




    private fun updateAvailableSystemCombinations(allCombinations: List<SystemCombinationData>) {
        // Replaces the whole list; earlier entries are not merged.
        _availableCombinations.update { allCombinations }
    }

    /**
     * Does nothing unless event, market and outcome are all non-null. Names go through
     * formatMoreMarketOutcomeDisplayName. Specifiers come from the argument, then the market's
     * own, then an empty map.
     */
    fun addToBannerBetSlip(
        event: Event?,
        market: EventMarket?,
        marketSpecifiers: Map<String, String>?,
        outcome: EventOutcomeData?
    ) {
        if (event != null && market != null && outcome != null) {
            val betSlipItem = BetSlipItem(
                "",
            )

            val matchDescription = if (event.live == true) {
                StaticDataHolder.matchDescriptionsData?.live
            }
            else
                StaticDataHolder.matchDescriptionsData?.preMatch

            println("betslip: outcome : $outcome")
            val outcomeFormatName = formatMoreMarketOutcomeDisplayName(
                event,
                outcome.outcomeName,
                marketSpecifiers ?: market.specifiers ?: emptyMap()
            )

            val marketTemplateName = formatMoreMarketOutcomeDisplayName(
                event,
                market.marketName,
                marketSpecifiers ?: market.specifiers ?: emptyMap()
            )

            betSlipItem.teams = event.teams?.toTeams()
            betSlipItem.eventId = event.id.toString()
            betSlipItem.mbn = market.mbn
            betSlipItem.closed = false
            // A missing odd falls back to 1.0, which is neutral in the coefficient products.
            betSlipItem.odd = outcome.odd ?: 1.0
            betSlipItem.currentOdd = outcome.odd ?: 1.0
            // The market id is the event id followed by the market hash, with no separator.
            betSlipItem.marketId = "${event.id}${market.marketHash}"
            betSlipItem.tournamentId = event.seasonRefId
            betSlipItem.seasonId = event.currentSeasonId
            betSlipItem.outcomeId = outcome.id
            betSlipItem.marketRefId = market.marketRefId
            // This overrides the false set above: the pick is closed unless the market status is
            // exactly 0.
            betSlipItem.closed = market.status == null || market.status != 0
            betSlipItem.outcomeStatus = outcome.status
            betSlipItem.outcomeName = outcomeFormatName
            betSlipItem.outcomeRaw = betSlipItem.outcomeName
            betSlipItem.outcomeTemplateName = outcomeFormatName
            betSlipItem.marketTemplateName = marketTemplateName
            betSlipItem.marketName = marketTemplateName
            betSlipItem.marketLabel = market.names?.name(AppSettings.language)
            betSlipItem.marketHash = market.marketHash
            betSlipItem.stake = 0.50
            betSlipItem.betIsLive = event.live
            betSlipItem.live = event.live
            // The producer is 2 for live events and 1 otherwise. A null live flag counts as not
            // live.
            betSlipItem.producerType = if(event.live == true) 2 else 1
            betSlipItem.marketVersion = "string"
            betSlipItem.frozen = market.frozen
            betSlipItem.sportTypeId = event.sportTypeId ?: event.sportTypeRefId
            betSlipItem.homeScore = event.liveStatistics?.homeTeamScore?.toInt().toString()
            betSlipItem.awayScore = event.liveStatistics?.awayTeamScore?.toInt().toString()
            betSlipItem.startedAt = event.startedAt?.toInt()
            betSlipItem.eventType = event.eventType
            betSlipItem.marketStatus = market.status

            // The insert runs asynchronously, so the clear of selected combinations below can
            // finish before the row exists.
            coroutineScope.launch {
                betSlipDao.addToBetSlip(betSlipItem)
                resetBetType()
            }
        }
        // Runs even when nothing was added because an argument was null.
        _selectedCombinations.update { emptyList() }

    }


    /**
     * A fractional stake drops to its whole part, so 2.75 becomes 2.0. A whole stake above 1 loses
     * 1, and 1.0 becomes 0.5. Any result under 0.50 keeps the old value, so 0.75 and 0.5 stay
     * unchanged.
     */
    fun betStakeExpressSystemMinus() {
        _betStakeExpressSystem.update { currentStake ->
            val isFractional = currentStake % 1 != 0.0
            val decrement = if (isFractional) {
                currentStake % 1
            } else when {
                currentStake > 1.0 -> 1.0
                currentStake == 1.0 -> 0.5  // 1.0 -> 0.5
                else -> 0.0  // prevent going below 0.5
            }
            val newStake = currentStake - decrement
            if (newStake >= 0.50) {
                newStake
            } else {
                currentStake
            }
        }
    }

    fun betStakeExpressSystemPlus() {
        // A fractional stake rounds up to the next whole number, so 0.5 becomes 1.0 and 2.3
        // becomes 3.0. A whole stake gains 1. There is no upper bound here; hasBetAmountError
        // checks 250000.
        _betStakeExpressSystem.update { currentStake ->
            val isFractional = currentStake % 1 != 0.0
            val increment = if (isFractional) {
                1.0 - (currentStake % 1)
            } else 1.0

            val newStake = currentStake + increment
            newStake
        }
    }

    suspend fun onBancoClicked(item: BetSlipItem, banco: Boolean){
        // The update is keyed by the item's eventId.
        betSlipDao.updateBetSlipItemBanco(item.eventId, banco)

        // Banco changes the non-banco count and so the available sizes, which is why the selection
        // is cleared.
        _selectedCombinations.update { emptyList() }
    }

    fun onCombinationSelected(combination: SystemCombinationData, selected: Boolean) {
        // Selecting the same combination twice adds a second copy, which betCountSystem then
        // counts twice. Deselecting removes only the first equal entry.
        _selectedCombinations.update { previousCombinations ->
            if(selected) {
                previousCombinations + combination
            }
            else {
                previousCombinations - combination
            }
        }
    }

    suspend fun removeFromBetSlip(eventId: String) {
        betSlipDao.removeFromBetSlip(eventId)

        // betType is read after the delete, so the type is taken from the slip as the flow now
        // reports it.
        if (betType.first() == BetType.SYSTEM) {
            _selectedCombinations.update { emptyList() }
        }


        // Reports the removed event with an empty outcome id.
        _betChanges.emit(Pair(listOf(eventId),""))
    }

    fun removeUnavailableCombinations() {
        // Keeps only selections equal to a current available entry. For example, after a removal
        // the pick count changes, so entries with the old size drop out.
        _selectedCombinations.update { selectedCombinations ->
            selectedCombinations.filter { selectedCombination ->
                availableCombinations.value.any {
                    it == selectedCombination
                }
            }
        }
    }

    fun updateAcceptanceType(acceptanceType: AcceptanceTypes) {
        _acceptanceType.update { acceptanceType }
    }

    /**
     * Stored as given, with no minimum or rounding; range checks happen in hasBetAmountError.
     */
    fun updateBetStakeExpressSystem(betStakeExpressSystem: Double) {
        _betStakeExpressSystem.update { betStakeExpressSystem }
    }

    /**
     * Like addToBannerBetSlip, but resolves names from several sources and handles outrights. With
     * isOutright the pick is keyed by season id, and outright picks with eventType 2 report a
     * change once inserted.
     */
    fun addToBetSlip(
        event: Event?,
        market: EventMarket?,
        marketSpecifiers: Map<String, String>?,
        isOutright: Boolean = false,
        outcome: EventOutcomeData?,
        belongingEventId: String? = null
    ) {
        if (event != null && market != null && outcome != null) {
            val betSlipItem = BetSlipItem(
                "",
            )

            val matchDescription = if (event.live == true) {
                StaticDataHolder.matchDescriptionsData?.live
            }
            else
                StaticDataHolder.matchDescriptionsData?.preMatch

            // Match events look up by outcome.id, and eventType 2 looks up by outcomeRefId. The
            // order is player names, then the market's localised outcome names, then the static
            // match-description outcome, whose English and Azerbaijani draw wording is replaced by
            // "X".
            val outcomeFormatName = if (event.eventType != 2) {
                // Match events - try playerNames first, then marketOutcomeNames
                event.playerNames?.get(outcome.id) ?:
                market.outcomeNames?.get(outcome.id)?.name(AppSettings.language) ?:
                matchDescription?.outcomes?.firstOrNull {
                    it?.id == outcome.id
                }?.copy(
                    names = matchDescription.outcomes?.firstOrNull {
                        it?.id == outcome.id
                    }?.names?.copy(
                        eng = matchDescription.outcomes?.firstOrNull {
                            it?.id == outcome.id
                        }?.names?.eng?.replace("draw", "X", ignoreCase = true),
                        aze = matchDescription.outcomes?.firstOrNull {
                            it?.id == outcome.id
                        }?.names?.aze?.replace("heç-heçə", "X", ignoreCase = true)
                    )
                )?.names?.name(AppSettings.language)
            } else {
                // Outright events - use outcomeRefId instead of id
                event.playerNames?.get(outcome.outcomeRefId) ?:
                market.outcomeNames?.get(outcome.outcomeRefId)?.name(AppSettings.language) ?:
                matchDescription?.outcomes?.firstOrNull {
                    it?.id == outcome.outcomeRefId
                }?.copy(
                    names = matchDescription.outcomes?.firstOrNull {
                        it?.id == outcome.outcomeRefId
                    }?.names?.copy(
                        eng = matchDescription.outcomes?.firstOrNull {
                            it?.id == outcome.outcomeRefId
                        }?.names?.eng?.replace("draw", "X", ignoreCase = true),
                        aze = matchDescription.outcomes?.firstOrNull {
                            it?.id == outcome.outcomeRefId
                        }?.names?.aze?.replace("heç-heçə", "X", ignoreCase = true)
                    )
                )?.names?.name(AppSettings.language)
            }

            println("betslip: outcome format name: $outcomeFormatName")

            println("betslip: outcome : $outcome")

            println("betslip: market names : ${market.names}")

            println("betslip: outcome event type : ${betSlipItem.eventType}")

            val outcomeTemplateName = formatMoreMarketOutcomeDisplayName(
                event,
                outcomeFormatName,
                marketSpecifiers ?: market.specifiers ?: emptyMap()
            )

            // The description market is matched by marketRefId and handed to determineMarketName
            // with the market and event.
            val matchDescriptionMarket = matchDescription?.markets?.firstOrNull { it?.id == market.marketRefId }
            val marketName = determineMarketName(market, matchDescriptionMarket, event)

            betSlipItem.teams = event.teams?.toTeams()
            // Outright picks from one season share this eventId, and removal, banco and stake
            // updates are all keyed by eventId.
            betSlipItem.eventId = if (isOutright) event.seasonId.toString() else event.id.toString()
            betSlipItem.mbn = market.mbn
            betSlipItem.closed = false
            betSlipItem.odd = outcome.odd ?: 1.0
            betSlipItem.currentOdd = outcome.odd ?: 1.0
            betSlipItem.marketId = "${event.id}${market.marketHash}"
            betSlipItem.tournamentId = event.seasonRefId
            betSlipItem.seasonId = event.currentSeasonId
            betSlipItem.outcomeId = outcome.id
            betSlipItem.marketRefId = market.marketRefId
            betSlipItem.closed = market.status == null || market.status != 0
            betSlipItem.outcomeStatus = outcome.status
            betSlipItem.outcomeName = outcomeTemplateName
            betSlipItem.outcomeRaw = betSlipItem.outcomeName
            betSlipItem.outcomeTemplateName = outcomeTemplateName
            // Outrights use the league name as the market template name; other picks use the
            // resolved market name.
            betSlipItem.marketTemplateName = if(isOutright) event.leagueName else marketName
            betSlipItem.marketName = marketName
            betSlipItem.marketLabel = market.names?.name(AppSettings.language)
            betSlipItem.marketHash = market.marketHash
            betSlipItem.stake = 0.50
            betSlipItem.betIsLive = event.live
            betSlipItem.live = event.live
            betSlipItem.producerType = if(event.live == true) 2 else 1
            betSlipItem.marketVersion = "string"
            betSlipItem.frozen = market.frozen
            betSlipItem.sportTypeId = event.sportTypeId ?: event.sportTypeRefId
            betSlipItem.homeScore = event.liveStatistics?.homeTeamScore?.toInt().toString()
            betSlipItem.awayScore = event.liveStatistics?.awayTeamScore?.toInt().toString()
            betSlipItem.startedAt = event.startedAt?.toInt()
            betSlipItem.eventType = event.eventType
            betSlipItem.belongingEventName = belongingEventId


            coroutineScope.launch {

                // This path always stores a null market status, unlike addToBannerBetSlip.
                betSlipItem.marketStatus = null

                betSlipDao.addToBetSlip(betSlipItem)

                resetBetType()

                println("item in update added id: ${outcome.id}")

                // The change event for outrights is emitted 100 ms after the insert and the
                // bet-type reset.
                delay(100)


                if(isOutright) {
                    latestAddedOutcomeIdMutex.withLock {
                        // The first outright since the app started has no previous id, so the pair
                        // carries the new id. After that, the emitted id is the one from the
                        // previous outright add. For example, adding A and then B emits (season,
                        // A) twice.
                        if(latestAddedOutcomeId.isEmpty()) {
                            latestAddedOutcomeId = outcome.id ?: ""
                        }

                        _betChanges.emit(Pair(listOf(event.seasonId.toString()), latestAddedOutcomeId))

                        latestAddedOutcomeId = outcome.id ?: ""
                    }
                }

            }

        }
        // Runs immediately, whether or not a pick was added.
        _selectedCombinations.update { emptyList() }

    }

    /**
     * Adds a bet from widget to the bet slip
     */
    fun addWidgetBet(
        eventId: String,
        marketId: String,
        outcomeId: String,
        outcomeStatus: Int,
        marketStatus: Int,
        odds: Double,
        eventName: String,
        closed: Boolean,
        frozen: Boolean,
        marketHash: String,
        marketRefId: String,
        marketName: String?,
        marketLabel: String?,
        outcomeName: String?,
        sportTypeId: String? = null,
        tournamentId: String? = null,
        live: Boolean = false,
        eventType: Int = 1,
        mbn: Int? = null
    ) {
        // The whole build and insert runs in the IO scope. Exceptions are logged with Timber and
        // not rethrown, so callers never see a failure. Selected combinations are left untouched.
        coroutineScope.launch {
            try {
                val betSlipItem = BetSlipItem(
                    "",
                )
                betSlipItem.eventId = eventId
                betSlipItem.outcomeId = outcomeId
                betSlipItem.odd = odds
                betSlipItem.currentOdd = odds
                betSlipItem.marketId = marketId
                betSlipItem.marketRefId = marketRefId
                betSlipItem.marketHash = marketHash
                betSlipItem.marketName = marketName
                betSlipItem.marketTemplateName = marketName
                betSlipItem.marketLabel = marketLabel
                betSlipItem.outcomeName = outcomeName
                betSlipItem.outcomeTemplateName = outcomeName
                betSlipItem.outcomeStatus = outcomeStatus
                betSlipItem.marketStatus = marketStatus
                betSlipItem.closed = closed
                betSlipItem.frozen = frozen
                betSlipItem.betIsLive = live
                betSlipItem.live = live
                // The producer is 2 for live bets and 1 otherwise, as in the other add paths.
                betSlipItem.producerType = if (live) 2 else 1
                betSlipItem.eventType = eventType
                betSlipItem.sportTypeId = sportTypeId
                betSlipItem.tournamentId = tournamentId
                betSlipItem.mbn = mbn
                betSlipItem.stake = 0.50

                betSlipDao.addToBetSlip(betSlipItem)
                resetBetType()
                _betChanges.emit(Pair(listOf(eventId), ""))
                Timber.d("Widget bet added: $eventName")
            } catch (e: Exception) {
                Timber.e(e, "Error adding widget bet")
            }
        }
    }

    /**
     * Removes a bet from widget from the bet slip
     */
    fun removeWidgetBet(eventId: String) {
        // Runs asynchronously, with failures logged. Unlike removeFromBetSlip, selected
        // combinations are not cleared.
        coroutineScope.launch {
            try {
                betSlipDao.removeFromBetSlip(eventId)
                _betChanges.emit(Pair(listOf(eventId),""))
                Timber.d("Widget bet removed: $eventId")
            } catch (e: Exception) {
                Timber.e(e, "Error removing widget bet")
            }
        }
    }

    private fun combinations(n: Int, k: Int): Int {
        // Computes n!/((n−k)!·k!) in BigInteger, then converts to Int. For example, n = 5 and k =
        // 3 give 60 / 6 = 10. When k is 0 or 1, the divisor range is empty and the divisor is 1.
        return (permutations(n, k) / (2..k).fold(BigInteger.ONE) { acc, i -> acc * i.toBigInteger() }).toInt()
    }

    private fun getCombinations(r: Int, n: Int): Int {
        // The arguments are swapped: r picks chosen from n.
        return combinations(n, r)
    }

    private fun permutations(n: Int, k: Int): BigInteger {
        // The falling product n·(n−1)…(n−k+1). When k is 0 the range is empty and the result is 1.
        return (n - k + 1..n).fold(BigInteger.ONE) { acc, i -> acc * i.toBigInteger() }
    }

    private fun calculateBetCountExpress(): Int {
        return 1
    }

    private fun calculatePossibleWinAmount(betSlipItems: List<BetSlipItem>): Double {
        // Sums each pick's latest odd times its stake. For example, 2.0×0.5 + 3.0×1.0 = 4.0,
        // capped at 250000.
        val possibleWinAmount = betSlipItems.sumOf { it.latestOdd * it.stake }
        return possibleWinAmount.coerceAtMost(250_000.0)
    }

    private fun calculatePossibleWinAmountExpress(
        coefficient: Double,
        expressStake: Double,
    ): Double {
        // For example, a coefficient of 3.0 times a stake of 0.50 gives 1.5.
        val possibleWinAmount = coefficient * expressStake
        return possibleWinAmount.coerceAtMost(250_000.0)
    }

    private fun calculatePossibleWinAmountSystem(
        coefficient: Double,
        expressStake: Double,
        betCount: Int
    ): Double {
        return coefficient * expressStake * betCount
    }

    private fun calculateSingleTotalStake(betSlipItems: List<BetSlipItem>): Double {
        // An empty slip gives 0.0.
        return betSlipItems.sumOf { it.stake }

    }

    suspend fun updateBetItemAmount(betSlipItem: BetSlipItem, amount: Double){
        // Writes the amount as given, with no range check, for the item's eventId.
        betSlipDao.updateBetSlipItemAmount(betSlipItem.eventId, amount)
    }

    /**
     * Steps the same way as betStakeExpressSystemMinus, but on the item's stored stake. When the
     * result would fall under 0.50, nothing is written.
     */
    suspend fun updateBetItemStakeMinus(betItem: BetSlipItem) {

        val currentStake = betItem.stake
        val isFractional = currentStake % 1 != 0.0
        val decrement = if (isFractional) {
            currentStake % 1
        } else when {
            currentStake > 1.0 -> 1.0
            currentStake == 1.0 -> 0.5  // 1.0 -> 0.5
            else -> 0.0  // prevent going below 0.5
        }
        val newStake = currentStake - decrement

        if (newStake >= 0.50) {
            betSlipDao.updateBetSlipItemAmount(betItem.eventId, newStake)
        }
    }

    suspend fun updateBetItemStakePlus(betItem: BetSlipItem) {


        val currentStake = betItem.stake
        val isFractional = currentStake % 1 != 0.0
        val increment = if (isFractional) {
            1.0 - (currentStake % 1)
        } else 1.0

        // The same round-up as betStakeExpressSystemPlus; the write happens every time.
        val newStake = currentStake + increment

        betSlipDao.updateBetSlipItemAmount(betItem.eventId, newStake)
    }

    suspend fun deleteAllBets() {
        // Ids are captured before the delete so the change event can list what was removed.
        val affectedEvents = betSlipItemsFlow.first().map { it.eventId }
        println("affectedEvents: $affectedEvents")
        betSlipDao.deleteAllBets()
        // Only the shared stake is reset; the manual bet type and selected combinations stay as
        // they were.
        _betStakeExpressSystem.value = 0.50
        // An empty slip produces no change event.
        if (affectedEvents.isNotEmpty()) {
            _betChanges.emit(Pair(affectedEvents,""))
        }
    }

    fun addToBetSlipItems(list: List<BetSlipItem>){
        // A bulk insert with no bet-type reset and no change event.
        coroutineScope.launch {
            betSlipDao.addToBetSlipList(list)
        }
    }

    fun updateMarketStatusByEventId(eventId: String, status: Int){
        coroutineScope.launch {
            betSlipDao.updateMarketStatusByEventId(eventId, status)
        }
    }

    /**
     * Freezes a specific bet item by eventId
     * 
     * @param eventId The event ID of the bet item to freeze
     * @param marketRefId The market reference ID
     * @param outcomeId The outcome ID
     */
    fun freezeBetItemByOutcome(eventId: String?, marketRefId: String?, outcomeId: String?) {
        // Any null argument returns at once, without launching.
        if (eventId == null || marketRefId == null || outcomeId == null) return
        coroutineScope.launch {
            try {
                // Takes a one-shot snapshot of the table through a new query.
                val currentBetItems = betSlipDao.getBetSlipItems().first()
                // All three ids must match to find the row, but the write below is keyed by
                // eventId alone.
                val targetBetItem = currentBetItems.find { 
                    it.eventId == eventId && 
                    it.marketRefId == marketRefId && 
                    it.outcomeId == outcomeId 
                }
                
                if (targetBetItem == null) {
                    println("Bet item not found in betslip: eventId=$eventId, marketRefId=$marketRefId, outcomeId=$outcomeId")
                    return@launch
                }
                
                if (targetBetItem.outcomeFreeze!!) {
                    println("Bet item already frozen: eventId=$eventId")
                    return@launch
                }

                // The freeze flag is written only when the item exists and is not already frozen.
                betSlipDao.updateBetSlipItemOutcomeFreeze(eventId, true)
                println("Bet item frozen: eventId=$eventId, marketRefId=$marketRefId, outcomeId=$outcomeId")
            } catch (e: Exception) {
                println("Error freezing bet item: ${e.message}")
            }
        }
    }
    
    /**
     * Unfreezes a specific bet item by eventId
     * 
     * @param eventId The event ID of the bet item to unfreeze
     * @param marketRefId The market reference ID
     * @param outcomeId The outcome ID
     */
    fun unfreezeBetItemByOutcome(eventId: String?, marketRefId: String?, outcomeId: String?) {
        if (eventId == null || marketRefId == null || outcomeId == null) return
        coroutineScope.launch {
            try {
                // Takes the same one-shot snapshot and applies the same three-id match as the
                // freeze path.
                val currentBetItems = betSlipDao.getBetSlipItems().first()
                val targetBetItem = currentBetItems.find { 
                    it.eventId == eventId && 
                    it.marketRefId == marketRefId && 
                    it.outcomeId == outcomeId 
                }
                if (targetBetItem == null) {
                    println("Bet item not found in betslip: eventId=$eventId, marketRefId=$marketRefId, outcomeId=$outcomeId")
                    return@launch
                }
                
                // A null flag counts as unfrozen, so only an explicit true leads to a write.
                if (targetBetItem.outcomeFreeze != true) {
                    println("Bet item already unfrozen: eventId=$eventId")
                    return@launch
                }

                betSlipDao.updateBetSlipItemOutcomeFreeze(eventId, false)
                println("Bet item unfrozen: eventId=$eventId, marketRefId=$marketRefId, outcomeId=$outcomeId")
            } catch (e: Exception) {
                println("Error unfreezing bet item: ${e.message}")
            }
        }
    }
}
