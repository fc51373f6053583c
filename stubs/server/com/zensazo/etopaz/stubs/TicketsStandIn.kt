// Stand-in for the betting server's tickets (user/tickets*, user/bet-history), which can't be had
// here: a placed ticket is checked against the feed's markets and odds and the account's balance,
// its stake is taken from the balance, and it is kept as an open bet of the account. Its result
// goes to the account's socket clients as ticket-placement-result, and verify answers it too. An
// open ticket offers a cash-out worked out from the feed's current odds while its markets are on,
// can be cancelled while none of its events has started, and is settled when the feed finishes
// its events; each pays into the balance. A ticket's picks can be given again (regenerate).
package com.zensazo.etopaz.stubs

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class TicketsStandIn(
    private val api: ApiStandIn,
    private val accounts: AccountsStandIn,
    private val feed: FeedStandIn,
    private val socket: SocketStandIn,
) {

    class Ticket(val accountId: Long, val requestId: String?, val json: JSONObject)

    /** Every placed ticket, newest last. */
    val tickets: MutableList<Ticket> = java.util.Collections.synchronizedList(mutableListOf())

    /** How long after the request the placement result goes out over the socket. */
    var resultDelayMillis = 500L
    private val results = Executors.newSingleThreadScheduledExecutor { Thread(it, "ticket-results").apply { isDaemon = true } }

    init {
        feed.onFinished += { event, home, away -> synchronized(accounts) { settle(event, home, away) } }
    }

    fun dispatch(request: RecordedRequest, path: String): MockResponse? = synchronized(accounts) {
        val route = "${request.method} $path"
        val code = path.substringAfterLast("/")
        when {
            route == "POST /user/tickets" -> accounts.signedIn(request) { place(it, JSONObject(request.body.readUtf8())) }
            route == "POST /user/tickets/max-stake" -> accounts.signedIn(request) { maxStake(it, JSONObject(request.body.readUtf8())) }
            route.startsWith("GET /user/tickets/verify/") -> accounts.signedIn(request) { account ->
                tickets.lastOrNull { it.accountId == account.id && it.requestId == code }
                    ?.let { ok("item", verification(it.json)) } ?: api.error(404, "TICKET_NOT_FOUND", "No ticket for this request")
            }
            route == "GET /user/bet-history" -> accounts.signedIn(request) { history(it, request) }
            // An empty body asks what the ticket's cash-out pays now; a body with cashOutAmount takes it.
            route.startsWith("PUT /user/tickets/cash-out/") -> accounts.signedIn(request) { account ->
                val ticket = mine(account, code) ?: return@signedIn api.error(404, "TICKET_NOT_FOUND", "No such ticket")
                if (request.bodySize == 0L) cashOutOffer(ticket)
                else cashOut(account, ticket, JSONObject(request.body.readUtf8()).optDouble("cashOutAmount"))
            }
            route.startsWith("PUT /user/tickets/cancel/") -> accounts.signedIn(request) { account ->
                mine(account, code)?.let { cancel(account, it) } ?: api.error(404, "TICKET_NOT_FOUND", "No such ticket")
            }
            // Any ticket's code, as a chat shares it, gives its picks at the feed's odds now.
            route.startsWith("GET /user/tickets/regenerate/") -> accounts.signedIn(request) {
                tickets.lastOrNull { it.json.getString("code") == code }?.let { ok("item", regenerated(it.json)) }
                    ?: api.error(404, "TICKET_NOT_FOUND", "No such ticket")
            }
            // A match's stream is for an account with an open ticket on it.
            route.startsWith("GET /feed/broadcast/stream/") -> accounts.signedIn(request) { account ->
                val eventId = request.requestUrl!!.pathSegments.last()
                val onFeed = synchronized(feed.events) { feed.events.any { it.getString("id") == eventId && it.optBoolean("hasStream") } }
                val hasBet = tickets.any { t ->
                    t.accountId == account.id && t.json.getInt("status") == OPEN &&
                        t.json.getJSONArray("betLines").objects().any { it.getString("eventId") == eventId }
                }
                when {
                    !onFeed -> api.error(404, "STREAM_NOT_FOUND", "This match has no stream")
                    !hasBet -> api.error(403, "STREAM_NEEDS_BET", "Place a bet on this match to watch it")
                    else -> ok("item", JSONObject().put("url", request.requestUrl!!.newBuilder()
                        .encodedPath("/broadcast/").addPathSegment(eventId).addPathSegment("index.m3u8").query(null).build().toString()))
                }
            }
            // The stream itself: a playlist of no segments, as a stream that can't be had here.
            route.startsWith("GET /broadcast/") -> MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl")
                .setBody("#EXTM3U\n#EXT-X-ENDLIST\n")
            else -> null
        }
    }

    private fun mine(account: AccountsStandIn.Account, code: String) =
        tickets.lastOrNull { it.accountId == account.id && it.json.getString("code") == code }?.json

    // A pick of the slip as the feed holds it now: its event's teams, market and outcome, or null.
    private class Pick(val event: JSONObject, val market: JSONObject, val outcome: JSONObject)

    private fun pick(eventId: String, marketHash: String, marketRefId: String, outcomeId: String): Pick? {
        val event = synchronized(feed.events) { feed.events.firstOrNull { it.getString("id") == eventId } }
            ?: feed.outrights.firstOrNull { it.getString("id") == eventId || it.optString("currentSeasonId") == eventId }
            ?: return null
        // The hash names a line of the market; without one, the market's ref id.
        val markets = event.getJSONArray("markets").objects()
        val market = markets.firstOrNull { it.optString("marketHash") == marketHash }
            ?: markets.firstOrNull { it.optString("marketRefId") == marketRefId } ?: return null
        val outcome = market.getJSONArray("outcomes").objects().firstOrNull {
            it.optString("id") == outcomeId || it.optString("outcomeRefId") == outcomeId
        } ?: return null
        return Pick(event, market, outcome)
    }

    private fun pick(bet: JSONObject) =
        pick(bet.optString("eventId"), bet.optString("marketHash"), bet.optString("marketRefId"), bet.optString("outcomeId"))

    // The pick a ticket's line holds, as the feed holds it now.
    private fun pickOf(line: JSONObject) = pick(line.getString("eventId"), line.getString("marketHash"), line.getString("marketRefId"), line.getString("outcomeRefId"))

    private fun Pick.open() = market.optInt("status") == 0 && !market.optBoolean("frozen") && outcome.optInt("status") == 0

    private fun place(account: AccountsStandIn.Account, body: JSONObject): MockResponse {
        val bets = body.optJSONArray("bets")?.objects().orEmpty()
        if (bets.isEmpty()) return api.error(400, "NO_BETS", "The ticket has no selections")
        val ticketType = body.optInt("ticketType", 1)
        // 1 accepts any change, 2 only a higher odd, 3 no change at all.
        val acceptance = body.optInt("acceptanceType", 1)
        val picks = bets.map { bet ->
            val pick = pick(bet) ?: return api.error(400, "SELECTION_NOT_FOUND", "A selection is no longer offered")
            if (!pick.open()) return api.error(400, "SELECTION_CLOSED", "A selection is not available now")
            val odd = pick.outcome.getDouble("odd")
            val asked = bet.optDouble("odd", odd)
            if ((acceptance == 3 && odd != asked) || (acceptance == 2 && odd < asked)) {
                return api.error(400, "ODDS_CHANGED", "The odds have changed")
            }
            bet to pick
        }
        val freeBet = body.optString("bonusType") == "FREE_BET"
        val stake = if (freeBet) body.optDouble("freeBetStakeAmount", 0.0) else body.optDouble("totalStake", 0.0)
        val ks = body.optJSONArray("systemValues")?.let { a -> (0 until a.length()).map { a.getInt(it) } }.orEmpty()
        val id = tickets.size + 1
        val json = JSONObject()
            .put("id", id).put("code", "T%08d".format(id)).put("ticketType", ticketType)
            .put("betCount", body.optInt("expectedBets", bets.size)).put("systemValues", JSONArray(ks))
            .put("status", OPEN).put("subStatus", OPEN).put("createdAt", System.currentTimeMillis())
            .put("bonusType", if (freeBet) "FREE_BET" else null).put("freeBetAmount", if (freeBet) stake else 0.0)
            .put("totalStake", if (freeBet) 0.0 else stake)
            .put("betLines", JSONArray(picks.map { (bet, p) ->
                val teams = p.event.optJSONObject("teams")
                JSONObject().put("sportId", p.event.optString("sportTypeId", p.event.optString("sportTypeRefId")))
                    .put("league", p.event.optString("leagueName", p.event.optString("seasonName")))
                    .put("event", teams?.let { "${it.getJSONObject("home").getString("name")} - ${it.getJSONObject("away").getString("name")}" } ?: p.event.optString("seasonName"))
                    .put("marketName", p.market.optString("marketName", p.market.optString("marketRefId")))
                    .put("outcomeName", p.outcome.optString("outcomeName", p.outcome.optString("outcomeRefId")))
                    .put("outcomeOdd", p.outcome.getDouble("odd")).put("kickStartDate", p.event.optLong("startedAt") * 1000)
                    .put("status", OPEN).put("subStatus", OPEN).put("live", p.event.optBoolean("live"))
                    // What the server keeps to value and settle the pick.
                    .put("eventId", p.event.getString("id")).put("marketRefId", p.market.getString("marketRefId"))
                    .put("marketHash", p.market.getString("marketHash"))
                    .put("outcomeRefId", p.outcome.getString("outcomeRefId")).put("stake", bet.optDouble("stake", 0.0))
                    .put("banco", bet.optBoolean("banco"))
            }))
        if (ticketType == 3) {
            // The ticket's bet count is the number of its combinations: C(non-banco picks, k) for each k.
            val rest = bets.count { !it.optBoolean("banco") }
            val count = ks.filter { it in 1..rest }.sumOf { k -> (1..k).fold(1L) { c, i -> c * (rest - k + i) / i } }
            if (count == 0L || json.getInt("betCount") != count.toInt()) {
                return api.error(400, "BET_COUNT_MISMATCH", "The system's combinations don't give this bet count")
            }
        }
        val possibleWin = payout(json) { it.getDouble("outcomeOdd") }
        if (ticketType == 1 && bets.any { it.optDouble("stake", 0.0) < 0.5 } || stake < 0.5) {
            return api.error(400, "STAKE_TOO_LOW", "The stake is below 0.50 AZN")
        }
        if (possibleWin > 250_000.0) return api.error(400, "MAX_WIN_EXCEEDED", "The possible win is above 250 000 AZN")
        if (!freeBet && stake > account.balance) return api.error(400, "INSUFFICIENT_BALANCE", "The balance is not enough for this stake")
        // A free bet stakes the account's active free bet, up to its amount, and uses it up; the balance stays.
        val bonus = if (freeBet) api.menu.activeFreeBet(account.accountNumber, body.optLong("userBonusId"))
            ?: return api.error(400, "FREE_BET_NOT_FOUND", "There is no such free bet to use") else null
        if (bonus != null && stake > bonus.getDouble("givenAmount")) return api.error(400, "FREE_BET_AMOUNT_EXCEEDED", "The stake is more than the free bet")
        bonus?.put("bonusStatus", 2)?.put("detailedBonusStatus", "USED")
        if (!freeBet) account.balance -= stake

        val odds = picks.map { it.second.outcome.getDouble("odd") }
        val tax = tax(possibleWin, stake)
        json.put("totalOdds", if (ticketType == 1) odds.max() else odds.fold(1.0, Double::times))
            .put("totalWin", possibleWin).put("totalWinningTaxAmount", tax).put("totalPay", possibleWin - tax)
        val requestId = body.optString("requestId").takeIf { it.isNotEmpty() }
        tickets += Ticket(account.id, requestId, json)

        // The ticket is accepted after the request returns; its result reaches the account's clients.
        results.schedule({ sendResult(account.accountNumber, "CREATED", json, requestId) }, resultDelayMillis, TimeUnit.MILLISECONDS)
        return ok("item", JSONObject().put("success", true))
    }

    /**
     * Places a ticket for the account as the app's slip sends one, each bet an event, market and
     * outcome ref id (the tests and the start place theirs so); a single for one bet, else a combo.
     */
    fun place(accountNumber: String, stake: Double, vararg bets: Triple<String, String, String>): JSONObject = synchronized(accounts) {
        val body = JSONObject().put("ticketType", if (bets.size == 1) 1 else 2).put("totalStake", stake).put("expectedBets", 1)
            .put("bets", JSONArray(bets.map { (event, market, outcome) ->
                JSONObject().put("eventId", event).put("marketRefId", market).put("outcomeId", outcome).put("stake", stake)
            }))
        place(accounts.accounts.first { it.accountNumber == accountNumber }, body)
        tickets.last().json
    }

    private fun stakeOf(t: JSONObject) = t.getDouble("totalStake") + t.optDouble("freeBetAmount", 0.0)

    // The tax on a win: 10% of what it makes above the stake and 500 AZN.
    private fun tax(win: Double, stake: Double) = maxOf(win - stake - 500, 0.0) * 0.10

    /**
     * What the ticket pays with each pick at [odd]: a single ticket stakes each pick on its own, a
     * combo the product of its picks, a system each combination of k non-banco picks (k from its
     * system values) with the bancos, every combination an equal share of the stake.
     */
    private fun payout(t: JSONObject, odd: (JSONObject) -> Double): Double {
        val lines = t.getJSONArray("betLines").objects()
        return when (t.getInt("ticketType")) {
            1 -> lines.sumOf { it.getDouble("stake") * odd(it) }
            2 -> stakeOf(t) * lines.fold(1.0) { acc, line -> acc * odd(line) }
            else -> {
                val (banco, rest) = lines.partition { it.optBoolean("banco") }
                // sums[k]: the sum over every k of the rest of their odds' product.
                val sums = DoubleArray(rest.size + 1).also { it[0] = 1.0 }
                rest.forEach { line -> for (k in rest.size downTo 1) sums[k] += sums[k - 1] * odd(line) }
                val ks = t.getJSONArray("systemValues").let { a -> (0 until a.length()).map { a.getInt(it) } }
                stakeOf(t) / maxOf(t.getInt("betCount"), 1) * banco.fold(1.0) { acc, line -> acc * odd(line) } *
                    ks.filter { it in 1..rest.size }.sumOf { sums[it] }
            }
        }
    }

    /**
     * What the ticket's cash-out pays now, or null when it offers none (settled, a free bet, or a
     * pick whose market is off or closed): its picks revalued at the feed's odds, less a 5% margin.
     */
    fun cashOutAmount(t: JSONObject): Double? {
        if (t.getInt("status") != OPEN || t.optString("bonusType") == "FREE_BET") return null
        val now = t.getJSONArray("betLines").objects().associateWith { line ->
            pickOf(line)?.takeIf { it.open() }?.outcome?.getDouble("odd") ?: return null
        }
        return Math.floor(payout(t) { it.getDouble("outcomeOdd") / now.getValue(it) } * 0.95 * 100) / 100
    }

    private fun cashOutOffer(t: JSONObject): MockResponse = cashOutAmount(t)
        ?.let { ok("item", JSONObject().put("id", t.getInt("id")).put("cashOutAmount", it)) }
        ?: api.error(400, "CASH_OUT_UNAVAILABLE", "Cash-out is not available for this ticket now")

    // The amount taken must be the one offered now: odds that moved since refuse it.
    private fun cashOut(account: AccountsStandIn.Account, t: JSONObject, asked: Double): MockResponse {
        val amount = cashOutAmount(t) ?: return api.error(400, "CASH_OUT_UNAVAILABLE", "Cash-out is not available for this ticket now")
        if (amount != asked) return api.error(400, "CASH_OUT_AMOUNT_CHANGED", "The odds have changed; the cash-out amount is now $amount AZN")
        close(account, t, CASH_OUT, amount, amount)
        return ok("item", JSONObject().put("id", t.getInt("id")).put("subStatus", CASH_OUT).put("settledAt", t.getLong("settledAt"))
            .put("finalWinAmount", amount).put("finalPayAmount", amount).put("finalWinTaxAmount", 0.0).put("finalBonusAmount", 0.0))
    }

    // An open ticket can be cancelled while none of its events has started; its stake comes back.
    private fun cancel(account: AccountsStandIn.Account, t: JSONObject): MockResponse {
        if (t.getInt("status") != OPEN) return api.error(400, "TICKET_NOT_OPEN", "The ticket is already settled")
        if (t.getJSONArray("betLines").objects().any { line -> pickOf(line)?.event?.optBoolean("live") != false }) {
            return api.error(400, "TICKET_CANNOT_BE_CANCELLED", "A match of this ticket has already started")
        }
        close(account, t, CANCELED, 0.0, t.getDouble("totalStake"))
        return ok("item", JSONObject.NULL)
    }

    // Ends the ticket with that sub-status: it pays [pay] into the balance, and every pick still open ends alike.
    private fun close(account: AccountsStandIn.Account, t: JSONObject, subStatus: Int, win: Double, pay: Double) {
        val tax = tax(win, stakeOf(t))
        t.put("status", subStatus).put("subStatus", subStatus).put("settledAt", System.currentTimeMillis())
            .put("finalWinAmount", win).put("finalWinTaxAmount", tax).put("finalPayAmount", pay - tax).put("finalBonusAmount", 0.0)
        t.getJSONArray("betLines").objects().filter { it.getInt("subStatus") == OPEN }.forEach { it.put("status", subStatus).put("subStatus", subStatus) }
        account.balance += pay - tax
        sendResult(account.accountNumber, "SETTLED", t, null)
    }

    /**
     * Settles the picks on a finished event from its final score, then each ticket whose picks are
     * all settled: a won ticket pays its win (a free bet's less its stake).
     */
    private fun settle(event: JSONObject, home: Int, away: Int) {
        tickets.filter { it.json.getInt("status") == OPEN }.forEach { ticket ->
            val lines = ticket.json.getJSONArray("betLines").objects()
            lines.filter { it.getString("eventId") == event.getString("id") }.forEach { line ->
                val won = won(event, line, home, away)
                line.put("settlementScore", "$home:$away").put("subStatus", if (won == null) VOID else if (won) WON else LOST)
                line.put("status", line.getInt("subStatus"))
            }
            if (lines.any { it.getInt("subStatus") == OPEN }) return@forEach
            val win = payout(ticket.json) { when (it.getInt("subStatus")) { WON -> it.getDouble("outcomeOdd"); LOST -> 0.0; else -> 1.0 } }
            val subStatus = if (lines.all { it.getInt("subStatus") == VOID }) REFUNDED else if (win > 0) WON else LOST
            close(accounts.accounts.first { it.id == ticket.accountId }, ticket.json, subStatus, win,
                maxOf(win - ticket.json.optDouble("freeBetAmount", 0.0), 0.0))
        }
    }

    // Whether the pick won (true) or lost (false) with that score; null for a market this stand-in can't judge (void).
    private fun won(event: JSONObject, line: JSONObject, home: Int, away: Int): Boolean? {
        val market = event.getJSONArray("markets").objects().firstOrNull { it.getString("marketRefId") == line.getString("marketRefId") }
        return when (line.getString("marketRefId")) {
            // 1X2: 1 the home team, 2 a draw, 3 the away team.
            "1:1" -> line.getString("outcomeRefId") == when { home > away -> "1"; home == away -> "2"; else -> "3" }
            // Total: 12 over, 13 under the line.
            "1:18" -> market?.optJSONObject("specifiers")?.optString("total")?.toDoubleOrNull()?.let { total ->
                if (line.getString("outcomeRefId") == "12") home + away > total else home + away < total
            }
            else -> null
        }
    }

    private fun regenerated(t: JSONObject) = JSONObject().put("totalStake", stakeOf(t))
        .put("ticketType", TYPES[t.getInt("ticketType")])
        .put("betLines", JSONArray(t.getJSONArray("betLines").objects().mapNotNull { line ->
            val p = pickOf(line) ?: return@mapNotNull null
            val teams = p.event.optJSONObject("teams")
            JSONObject().put("eventId", p.event.getString("id")).put("eventType", 1).put("sportTypeId", p.event.optString("sportTypeId"))
                .put("eventName", teams?.let { "${it.getJSONObject("home").getString("name")} vs ${it.getJSONObject("away").getString("name")}" }
                    ?: p.event.optString("seasonName"))
                .put("categoryId", p.event.optString("categoryId")).put("tournamentId", p.event.optString("seasonId"))
                .put("marketRefId", p.market.getString("marketRefId")).put("marketHash", p.market.getString("marketHash"))
                .put("marketName", line.getString("marketName")).put("marketStatus", p.market.optInt("status"))
                .put("frozen", p.market.optBoolean("frozen")).put("mbn", p.market.optInt("mbn", 1))
                .put("outcomeRefId", p.outcome.getString("outcomeRefId")).put("outcomeName", p.outcome.optString("outcomeName"))
                .put("outcomeStatus", p.outcome.optInt("status")).put("odd", p.outcome.getDouble("odd"))
                .put("stake", maxOf(line.getDouble("stake"), 0.5)).put("currentlyLive", p.event.optBoolean("live")).put("finished", false)
        }))

    // The largest stake the balance and the 250 000 AZN win limit allow, per bet of the ticket.
    private fun maxStake(account: AccountsStandIn.Account, body: JSONObject): MockResponse {
        val bets = body.optJSONArray("bets")?.objects().orEmpty()
        val odds = bets.mapNotNull { pick(it)?.outcome?.getDouble("odd") }
        val ticketOdd = if (body.optInt("ticketType", 1) == 1) odds.maxOrNull() ?: 1.0 else odds.fold(1.0, Double::times)
        val perBet = account.balance / maxOf(body.optInt("expectedBets", 1), 1)
        val max = minOf(perBet, 250_000.0 / ticketOdd)
        return ok("item", Math.floor(max * 100) / 100)
    }

    // The app sends a sub-status as status (2 the open tickets); a ticket's status is its sub-status.
    private fun history(account: AccountsStandIn.Account, request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        fun q(name: String) = url.queryParameter(name)
        val offset = q("offset")?.toIntOrNull() ?: 0
        val limit = q("limit")?.toIntOrNull() ?: 30
        val mine = synchronized(tickets) { tickets.filter { it.accountId == account.id }.map { it.json } }.asReversed().filter { t ->
            (q("status")?.toIntOrNull()?.let { t.getInt("status") == it } ?: true) &&
                (q("bonusType")?.let { t.optString("bonusType") == it } ?: true) &&
                (q("startDate")?.toLongOrNull()?.let { t.getLong("createdAt") >= it } ?: true) &&
                (q("endDate")?.toLongOrNull()?.let { t.getLong("createdAt") <= it } ?: true) &&
                (q("startAmount")?.toDoubleOrNull()?.let { stakeOf(t) >= it } ?: true) &&
                (q("endAmount")?.toDoubleOrNull()?.let { stakeOf(t) <= it } ?: true)
        }
        return ok("items", JSONArray(mine.drop(offset).take(limit).map { JSONObject(it.toString()).put("cashOutAvailability", cashOutAmount(it) != null) }))
    }

    private fun sendResult(accountNumber: String, change: String, t: JSONObject, requestId: String?) =
        socket.emitToAccount(accountNumber, "ticket-placement-result", JSONObject().put("ticketChangeType", change)
            .put("requestId", requestId).put("accountNumber", accountNumber).put("ticket", socketTicket(t, requestId)))

    private fun socketTicket(t: JSONObject, requestId: String?) = JSONObject()
        .put("ticketCode", t.getString("code")).put("ticketId", t.getInt("id")).put("requestId", requestId)
        .put("ticketType", TYPES[t.getInt("ticketType")]).put("betCount", t.getInt("betCount"))
        .put("totalStake", stakeOf(t)).put("winAmount", t.optDouble("finalWinAmount", t.getDouble("totalWin")))
        .put("winTaxAmount", t.getDouble("totalWinningTaxAmount")).put("payAmount", t.getDouble("totalPay"))
        .put("finalPayAmount", t.optDouble("finalPayAmount", t.getDouble("totalPay")))

    private fun verification(t: JSONObject) = JSONObject()
        .put("ticketId", t.getInt("id")).put("ticketCode", t.getString("code")).put("verificationStatus", "ACCEPTED")
        .put("ticketType", TYPES[t.getInt("ticketType")]).put("betCount", t.getInt("betCount"))
        .put("totalStake", stakeOf(t)).put("winAmount", t.getDouble("totalWin"))
        .put("payAmount", t.getDouble("totalPay")).put("winTaxAmount", t.getDouble("totalWinningTaxAmount"))

    private fun ok(key: String, value: Any) = MockResponse().setHeader("Content-Type", "application/json")
        .setBody(JSONObject().put("info", JSONObject().put("success", true)).put(key, value).toString())

    private companion object {
        val TYPES = mapOf(1 to "SINGLE", 2 to "EXPRESS", 3 to "SYSTEM")
        // The ticket sub-statuses (user/static/ticket-sub-statuses).
        const val OPEN = 2
        const val CANCELED = 4
        const val WON = 5
        const val LOST = 6
        const val REFUNDED = 7
        const val VOID = 8
        const val CASH_OUT = 9
        fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }
    }
}
