// Stand-in for the betting server's tickets (user/tickets*, user/bet-history), which can't be had
// here: a placed ticket is checked against the feed's markets and odds and the account's balance,
// its stake is taken from the balance, and it is kept as an open bet of the account. Its result
// goes to the account's socket clients as ticket-placement-result, and verify answers it too.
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

    fun dispatch(request: RecordedRequest, path: String): MockResponse? = synchronized(accounts) {
        val route = "${request.method} $path"
        when {
            route == "POST /user/tickets" -> accounts.signedIn(request) { place(it, JSONObject(request.body.readUtf8())) }
            route == "POST /user/tickets/max-stake" -> accounts.signedIn(request) { maxStake(it, JSONObject(request.body.readUtf8())) }
            route.startsWith("GET /user/tickets/verify/") -> accounts.signedIn(request) { account ->
                val requestId = path.removePrefix("/user/tickets/verify/")
                tickets.lastOrNull { it.accountId == account.id && it.requestId == requestId }
                    ?.let { ok("item", verification(it.json)) } ?: api.error(404, "TICKET_NOT_FOUND", "No ticket for this request")
            }
            route == "GET /user/bet-history" -> accounts.signedIn(request) { history(it, request) }
            else -> null
        }
    }

    // A pick of the slip as the feed holds it now: its event's teams, market and outcome, or null.
    private class Pick(val event: JSONObject, val market: JSONObject, val outcome: JSONObject)

    private fun pick(bet: JSONObject): Pick? {
        val eventId = bet.optString("eventId")
        val event = synchronized(feed.events) { feed.events.firstOrNull { it.getString("id") == eventId } }
            ?: feed.outrights.firstOrNull { it.getString("id") == eventId || it.optString("currentSeasonId") == eventId }
            ?: return null
        val market = event.getJSONArray("markets").objects().firstOrNull {
            it.optString("marketHash") == bet.optString("marketHash") || it.optString("marketRefId") == bet.optString("marketRefId")
        } ?: return null
        val outcome = market.getJSONArray("outcomes").objects().firstOrNull {
            it.optString("id") == bet.optString("outcomeId") || it.optString("outcomeRefId") == bet.optString("outcomeId")
        } ?: return null
        return Pick(event, market, outcome)
    }

    private fun place(account: AccountsStandIn.Account, body: JSONObject): MockResponse {
        val bets = body.optJSONArray("bets")?.objects().orEmpty()
        if (bets.isEmpty()) return api.error(400, "NO_BETS", "The ticket has no selections")
        val ticketType = body.optInt("ticketType", 1)
        // 1 accepts any change, 2 only a higher odd, 3 no change at all.
        val acceptance = body.optInt("acceptanceType", 1)
        val picks = bets.map { bet ->
            val pick = pick(bet) ?: return api.error(400, "SELECTION_NOT_FOUND", "A selection is no longer offered")
            if (pick.market.optInt("status") != 0 || pick.market.optBoolean("frozen") || pick.outcome.optInt("status") != 0) {
                return api.error(400, "SELECTION_CLOSED", "A selection is not available now")
            }
            val odd = pick.outcome.getDouble("odd")
            val asked = bet.optDouble("odd", odd)
            if ((acceptance == 3 && odd != asked) || (acceptance == 2 && odd < asked)) {
                return api.error(400, "ODDS_CHANGED", "The odds have changed")
            }
            bet to pick
        }
        val freeBet = body.optString("bonusType") == "FREE_BET"
        val stake = if (freeBet) body.optDouble("freeBetStakeAmount", 0.0) else body.optDouble("totalStake", 0.0)
        val odds = picks.map { it.second.outcome.getDouble("odd") }
        // A single ticket stakes each selection on its own; combo and system tickets stake the total.
        val possibleWin = when (ticketType) {
            1 -> picks.sumOf { (bet, p) -> bet.optDouble("stake", 0.0) * p.outcome.getDouble("odd") }
            2 -> stake * odds.fold(1.0, Double::times)
            else -> {
                // Each combination of k non-banco picks (k from systemValues) carries an equal share of the stake.
                val (banco, rest) = picks.partition { it.first.optBoolean("banco") }
                val bancoOdd = banco.fold(1.0) { acc, p -> acc * p.second.outcome.getDouble("odd") }
                val sums = DoubleArray(rest.size + 1).also { it[0] = 1.0 }
                rest.forEach { p -> for (k in rest.size downTo 1) sums[k] += sums[k - 1] * p.second.outcome.getDouble("odd") }
                val ks = body.optJSONArray("systemValues")?.let { a -> (0 until a.length()).map { a.getInt(it) } }.orEmpty()
                // The ticket's bet count is the number of its combinations: C(non-banco picks, k) for each k.
                val count = ks.filter { it in 1..rest.size }.sumOf { k -> (1..k).fold(1L) { c, i -> c * (rest.size - k + i) / i } }
                if (count == 0L || body.optInt("expectedBets") != count.toInt()) {
                    return api.error(400, "BET_COUNT_MISMATCH", "The system's combinations don't give this bet count")
                }
                stake / count * bancoOdd * ks.filter { it in 1..rest.size }.sumOf { sums[it] }
            }
        }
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

        val id = tickets.size + 1
        val tax = maxOf(possibleWin - stake - 500, 0.0) * 0.10
        val json = JSONObject()
            .put("id", id).put("code", "T%08d".format(id)).put("ticketType", ticketType)
            .put("betCount", body.optInt("expectedBets", bets.size)).put("systemValues", body.optJSONArray("systemValues") ?: JSONArray())
            .put("status", 2).put("subStatus", 2).put("cashOutAvailability", false)
            .put("createdAt", System.currentTimeMillis()).put("totalOdds", if (ticketType == 1) odds.max() else odds.fold(1.0, Double::times))
            .put("totalStake", stake).put("totalWin", possibleWin).put("totalWinningTaxAmount", tax).put("totalPay", possibleWin - tax)
            .put("betLines", JSONArray(picks.map { (_, p) ->
                val teams = p.event.optJSONObject("teams")
                JSONObject().put("sportId", p.event.optString("sportTypeId", p.event.optString("sportTypeRefId")))
                    .put("league", p.event.optString("leagueName", p.event.optString("seasonName")))
                    .put("event", teams?.let { "${it.getJSONObject("home").getString("name")} - ${it.getJSONObject("away").getString("name")}" } ?: p.event.optString("seasonName"))
                    .put("marketName", p.market.optString("marketName", p.market.optString("marketRefId")))
                    .put("outcomeName", p.outcome.optString("outcomeName", p.outcome.optString("outcomeRefId")))
                    .put("outcomeOdd", p.outcome.getDouble("odd")).put("kickStartDate", p.event.optLong("startedAt"))
                    .put("status", 2).put("live", p.event.optBoolean("live"))
            }))
        val requestId = body.optString("requestId").takeIf { it.isNotEmpty() }
        tickets += Ticket(account.id, requestId, json)

        // The ticket is accepted after the request returns; its result reaches the account's clients.
        val result = JSONObject().put("ticketChangeType", "CREATED").put("requestId", requestId)
            .put("accountNumber", account.accountNumber).put("ticket", socketTicket(json, requestId))
        results.schedule({ socket.emitToAccount(account.accountNumber, "ticket-placement-result", result) }, resultDelayMillis, TimeUnit.MILLISECONDS)
        return ok("item", JSONObject().put("success", true))
    }

    // The largest stake the balance and the 250 000 AZN win limit allow, per bet of the ticket.
    private fun maxStake(account: AccountsStandIn.Account, body: JSONObject): MockResponse {
        val bets = body.optJSONArray("bets")?.objects().orEmpty()
        val odds = bets.mapNotNull { pick(it)?.outcome?.getDouble("odd") }
        val ticketOdd = if (body.optInt("ticketType", 1) == 1) odds.maxOrNull() ?: 1.0 else odds.fold(1.0, Double::times)
        val perBet = account.balance / maxOf(body.optInt("expectedBets", 1), 1)
        val max = minOf(perBet, 250_000.0 / ticketOdd)
        return ok("item", Math.floor(max * 100) / 100)
    }

    private fun history(account: AccountsStandIn.Account, request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        fun q(name: String) = url.queryParameter(name)
        val offset = q("offset")?.toIntOrNull() ?: 0
        val limit = q("limit")?.toIntOrNull() ?: 30
        val mine = synchronized(tickets) { tickets.filter { it.accountId == account.id }.map { it.json } }.asReversed().filter { t ->
            (q("status")?.toIntOrNull()?.let { t.getInt("status") == it } ?: true) &&
                (q("startDate")?.toLongOrNull()?.let { t.getLong("createdAt") >= it } ?: true) &&
                (q("endDate")?.toLongOrNull()?.let { t.getLong("createdAt") <= it } ?: true) &&
                (q("startAmount")?.toDoubleOrNull()?.let { t.getDouble("totalStake") >= it } ?: true) &&
                (q("endAmount")?.toDoubleOrNull()?.let { t.getDouble("totalStake") <= it } ?: true)
        }
        return ok("items", JSONArray(mine.drop(offset).take(limit)))
    }

    private fun socketTicket(t: JSONObject, requestId: String?) = JSONObject()
        .put("ticketCode", t.getString("code")).put("ticketId", t.getInt("id")).put("requestId", requestId)
        .put("ticketType", TYPES[t.getInt("ticketType")]).put("betCount", t.getInt("betCount"))
        .put("totalStake", t.getDouble("totalStake")).put("winAmount", t.getDouble("totalWin"))
        .put("winTaxAmount", t.getDouble("totalWinningTaxAmount")).put("payAmount", t.getDouble("totalPay"))
        .put("finalPayAmount", t.getDouble("totalPay"))

    private fun verification(t: JSONObject) = JSONObject()
        .put("ticketId", t.getInt("id")).put("ticketCode", t.getString("code")).put("verificationStatus", "ACCEPTED")
        .put("ticketType", TYPES[t.getInt("ticketType")]).put("betCount", t.getInt("betCount"))
        .put("totalStake", t.getDouble("totalStake")).put("winAmount", t.getDouble("totalWin"))
        .put("payAmount", t.getDouble("totalPay")).put("winTaxAmount", t.getDouble("totalWinningTaxAmount"))

    private fun ok(key: String, value: Any) = MockResponse().setHeader("Content-Type", "application/json")
        .setBody(JSONObject().put("info", JSONObject().put("success", true)).put(key, value).toString())

    private companion object {
        val TYPES = mapOf(1 to "SINGLE", 2 to "EXPRESS", 3 to "SYSTEM")
        fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }
    }
}
