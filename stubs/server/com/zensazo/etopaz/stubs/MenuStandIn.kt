// Stand-in for the menu's server side (feed/promotions*, feed/betting-rules*, user/messages*,
// user/account-bonuses/*), which can't be had here: the promotions, the sports' betting rules, and
// each account's messages, free bets and bonuses, seeded from stubs/server-data/menu.json and kept in
// memory.
package com.zensazo.etopaz.stubs

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class MenuStandIn(private val api: ApiStandIn, private val accounts: AccountsStandIn) {

    private val seed = JSONObject(ApiStandIn.data("menu.json").toString())

    val promotions: MutableList<JSONObject> = seed.getJSONArray("promotions").objects().toMutableList()
    /** Each sport's betting rules: its id, key, name and the rules' text (HTML). */
    val bettingRules: List<JSONObject> = seed.getJSONArray("bettingRules").objects()
    /** Chats per account number, each with its latest message. */
    val messages: Map<String, MutableList<JSONObject>> = perAccount("messages")
    val freeBets: Map<String, MutableList<JSONObject>> = perAccount("freeBets")
    val bonuses: Map<String, MutableList<JSONObject>> = perAccount("bonuses")

    init {
        // An account's bonus balance is what its active bonuses were given.
        accounts.bonusBalanceOf = { a -> bonuses[a.accountNumber].orEmpty().filter { active(it) }.sumOf { it.getDouble("givenAmount") } }
        // An account holds the first of its active free bets; it is used up by the ticket placed with it.
        accounts.freeBetOf = { a ->
            freeBets[a.accountNumber]?.firstOrNull { active(it) }?.let {
                kotlinx.serialization.json.Json.parseToJsonElement(JSONObject().put("userBonusId", it.getLong("userBonusId"))
                    .put("bonusId", it.optLong("bonusId", it.getLong("userBonusId"))).put("balance", it.getDouble("givenAmount")).toString())
                    as kotlinx.serialization.json.JsonObject
            }
        }
    }

    /** The account's active free bet of that id, or null. */
    fun activeFreeBet(accountNumber: String, userBonusId: Long): JSONObject? =
        freeBets[accountNumber]?.firstOrNull { it.getLong("userBonusId") == userBonusId && active(it) }

    private fun perAccount(key: String): Map<String, MutableList<JSONObject>> {
        val byAccount = seed.getJSONObject(key)
        return accounts.accounts.associate { a ->
            a.accountNumber to (byAccount.optJSONArray(a.accountNumber)?.objects()?.toMutableList() ?: mutableListOf())
        }
    }

    fun dispatch(request: RecordedRequest, path: String): MockResponse? = synchronized(accounts) {
        val url = request.requestUrl!!
        val offset = url.queryParameter("offset")?.toIntOrNull() ?: 0
        val limit = url.queryParameter("limit")?.toIntOrNull() ?: 20
        val route = "${request.method} $path"
        when {
            // Running promotions (started, not ended), in their order.
            route == "GET /feed/promotions" -> ok("items", JSONArray(promotions.filter { running(it) }
                .sortedBy { it.optInt("orderId") }.drop(offset).take(limit)))
            route.startsWith("GET /feed/promotions/") -> promotions
                .firstOrNull { it.getLong("id").toString() == path.substringAfterLast("/") }
                ?.let { ok("item", it) } ?: api.error(404, "404", "No such promotion")
            route == "GET /feed/betting-rules" -> ok("items", JSONArray(bettingRules))
            route.startsWith("GET /feed/betting-rules/") -> bettingRules.firstOrNull { it.getString("sportKey") == path.substringAfterLast("/") }
                ?.let { ok("item", it) } ?: api.error(404, "RULE_NOT_FOUND", "There are no rules for this sport")
            // The account's chats in that direction, newest first.
            route == "GET /user/messages" -> accounts.signedIn(request) { a ->
                ok("items", JSONArray(messages[a.accountNumber].orEmpty()
                    .filter { it.optString("direction") == url.queryParameter("direction") }
                    .sortedByDescending { it.optLong("date") }.drop(offset).take(limit)))
            }
            // Opening a chat reads it: it and its latest message become READ.
            route.startsWith("GET /user/messages/") -> accounts.signedIn(request) { a ->
                val chat = messages[a.accountNumber].orEmpty().firstOrNull { it.getLong("id").toString() == path.substringAfterLast("/") }
                    ?: return@signedIn api.error(404, "404", "No such message")
                chat.put("messageStatus", "READ")
                chat.optJSONObject("latestMessage")?.put("status", "READ")
                ok("item", JSONObject().put("chat", chat).put("messages", JSONArray(listOfNotNull(chat.optJSONObject("latestMessage")))))
            }
            route == "GET /user/account-bonuses/free-bet" -> accounts.signedIn(request) { a ->
                ok("items", JSONArray(freeBets[a.accountNumber].orEmpty().filter { active(it) == (url.queryParameter("isActive") == "true") }))
            }
            route == "GET /user/account-bonuses/sport-wagering" -> accounts.signedIn(request) { a ->
                ok("items", JSONArray(bonuses[a.accountNumber].orEmpty().filter { active(it) == (url.queryParameter("isActive") == "true") }))
            }
            else -> null
        }
    }

    private fun running(p: JSONObject): Boolean {
        val now = System.currentTimeMillis()
        return p.optString("status") == "ACTIVE" && p.optLong("startTime") <= now && (!p.has("endTime") || p.getLong("endTime") > now)
    }

    // Active: status 1 (bonus-statuses: Active) and not yet expired.
    private fun active(b: JSONObject) = b.optInt("bonusStatus") == 1 && b.optLong("expiresAt", Long.MAX_VALUE) > System.currentTimeMillis()

    private fun ok(key: String, value: Any) = MockResponse().setHeader("Content-Type", "application/json")
        .setBody(JSONObject().put("info", JSONObject().put("success", true)).put(key, value).toString())

    companion object {
        fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }
    }
}
