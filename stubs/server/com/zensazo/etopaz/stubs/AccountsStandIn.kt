// Stand-in for the betting server's accounts and sign-in (security/auth/*, user/accounts*, user/otp/*),
// which can't be had here: accounts, passwords, sessions and one-time codes kept in memory, seeded from
// accounts.json. Sessions travel as the cookies token= and refresh-token=; one-time codes are "sent" by
// keeping them where a test can read them (otpCodes).
package com.zensazo.etopaz.stubs

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.UUID

class AccountsStandIn(private val api: ApiStandIn) {

    inner class Account(
        val id: Long,
        val accountNumber: String,
        var name: String?,
        var surname: String?,
        var email: String?,
        val phone: String?,
        var password: String,
        balance: Double = 0.0,
        /** VERIFIED once the account's documents are checked; only then may it withdraw. */
        var kycVerificationStatus: String? = null,
    ) {
        /** The money the account can bet with; each change is told to [onBalance]. */
        var balance: Double = balance
            set(value) { field = value; onBalance(this) }
        var gender: String? = null
        var birthday: Long? = null
        var city: Int? = null
        /** The type of the documents last sent for verification. */
        var documentType: String? = null
        /** Why the documents sent were refused: documentType, documentSideType, note each. */
        val rejectedDocuments: MutableList<JsonObject> = mutableListOf()
        /** Which notices the account takes: eventAlerts, mail, phoneCall, sms, winningBets. */
        val alerts = mutableMapOf("eventAlerts" to true, "mail" to true, "phoneCall" to false, "sms" to true, "winningBets" to true)

        fun json() = buildJsonObject {
            put("id", id); put("accountNumber", accountNumber); put("name", name); put("surname", surname)
            put("email", email); put("phone", phone); put("currency", "AZN"); put("currentBalance", balance)
            put("active", true); put("status", "ACTIVE"); put("kycVerificationStatus", kycVerificationStatus)
            put("gender", gender); put("birthday", birthday); put("city", city); put("countryId", 1)
            // All of the balance can be withdrawn.
            put("withdrawableAmount", balance)
        }
    }

    private class Session(val accountId: Long, val expiresAt: Long)

    val accounts: MutableList<Account> = ApiStandIn.data("accounts.json").jsonArray.map { it.jsonObject }.map {
        Account(
            it.long("id"), it.str("accountNumber")!!, it.str("name"), it.str("surname"), it.str("email"),
            it.str("phone"), it.str("password")!!, it["balance"]?.jsonPrimitive?.content?.toDouble() ?: 0.0,
            it.str("kycVerificationStatus")
        )
    }.toMutableList()

    /** Told of each change of an account's balance (ticket, cash-out, settlement, payment). */
    var onBalance: (Account) -> Unit = {}

    /** The account's free bet as user/accounts carries it (userBonusId, bonusId, balance), when it holds one. */
    var freeBetOf: (Account) -> JsonObject? = { null }

    /** The account's bonus balance as user/accounts carries it: what its active bonuses hold. */
    var bonusBalanceOf: (Account) -> Double = { 0.0 }

    /** How long an access token lives. */
    var tokenLifetimeMillis = 15 * 60 * 1000L
    private val tokens = mutableMapOf<String, Session>()
    private val refreshTokens = mutableMapOf<String, Long>()
    /** The match widgets' tokens handed out, each to its account. */
    val widgetTokens: MutableMap<String, Long> = mutableMapOf()

    /** The last one-time code sent to each address: an e-mail, a phone ("994..."), or "temp:<id>". */
    val otpCodes: MutableMap<String, String> = java.util.Collections.synchronizedMap(mutableMapOf())
    private val resetIdentifications = mutableMapOf<String, Account>()
    private val tempAccounts = mutableMapOf<Int, Account>()

    /** Every access token ends now, as after the lifetime; refresh tokens stay good. */
    @Synchronized
    fun expireAccessTokens() = tokens.replaceAll { _, s -> Session(s.accountId, 0) }

    /** The server forgets every session, so refreshing is refused too. */
    @Synchronized
    fun endAllSessions() {
        tokens.clear(); refreshTokens.clear()
    }

    @Synchronized
    fun dispatch(request: RecordedRequest, path: String): MockResponse? {
        val body by lazy { request.body.readUtf8().takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject } }
        val route = "${request.method} $path"
        return when {
            route == "POST /security/auth/login" -> login(body?.str("loginHandler"), body?.str("password"))
            route == "POST /security/auth/refresh-token" -> refresh(cookie(request, "refresh-token"))
            route == "POST /security/auth/logout" -> {
                cookie(request, "token")?.let { tokens.remove(it) }
                MockResponse().setResponseCode(200)
            }
            route == "GET /user/accounts" -> signedIn(request) { a ->
                ok(JsonObject(a.json() + listOfNotNull(freeBetOf(a)?.let { "freeBet" to it }) +
                    ("bonusBalance" to kotlinx.serialization.json.JsonPrimitive(bonusBalanceOf(a)))))
            }
            route == "PATCH /user/accounts" -> signedIn(request) { updateAccount(it, body!!) }
            route == "POST /security/auth/change-password" -> signedIn(request) {
                changePassword(it, body?.str("oldPassword"), body?.str("newPassword"), body?.str("confirmationPassword"))
            }
            // An address is free unless another account has it (the signed-in one's own counts as free).
            route == "POST /user/verification/email" -> {
                val current = cookie(request, "token")?.let { tokens[it] }?.accountId
                if (accounts.any { it.id != current && it.email.equals(body?.str("data")?.trim(), ignoreCase = true) })
                    api.error(400, "EMAIL_TAKEN", "This e-mail is already registered")
                else MockResponse().setResponseCode(200)
            }
            route == "GET /user/documents/rejected" -> signedIn(request) { api.ok(items = JsonArray(it.rejectedDocuments)) }
            // The documents go to review: the account waits as PENDING and earlier refusals are dropped.
            route == "POST /user/documents/upload" -> signedIn(request) {
                it.documentType = request.requestUrl?.queryParameter("documentType")
                it.kycVerificationStatus = "PENDING"
                it.rejectedDocuments.clear()
                MockResponse().setResponseCode(200)
            }
            route == "POST /security/auth/widget/sr/generate/token" -> signedIn(request) { a ->
                val token = UUID.randomUUID().toString()
                widgetTokens[token] = a.id
                ok(buildJsonObject { put("token", token) })
            }
            route == "GET /user/accounts/alerts" -> signedIn(request) { ok(alertsJson(it)) }
            // The notices given in the request replace the account's; the answer is the whole set.
            route == "PATCH /user/accounts/alerts" -> signedIn(request) { account ->
                account.alerts.keys.forEach { key -> body?.get(key)?.jsonPrimitive?.booleanOrNull?.let { account.alerts[key] = it } }
                ok(alertsJson(account))
            }
            route.startsWith("GET /security/auth/forgot-password/") && path.endsWith("/recovery-options") ->
                recoveryOptions(path.removePrefix("/security/auth/forgot-password/").removeSuffix("/recovery-options"))
            route == "POST /security/auth/forgot-password" || route == "POST /security/auth/resend-otp" ->
                sendResetCode(body?.str("handlerData"))
            route == "POST /security/auth/check-otp" -> checkResetCode(body?.str("loginHandler"), body?.str("otpCode"))
            route == "POST /security/auth/reset-password" ->
                resetPassword(body?.str("identification"), body?.str("password"), body?.str("confirmPassword"))
            route == "POST /user/accounts/register" -> register(body!!)
            route.startsWith("POST /user/otp/") -> {
                val (id, action) = path.removePrefix("/user/otp/").split("/")
                val account = tempAccounts[id.toInt()] ?: return api.error(404, "404", "Unknown registration")
                when (action) {
                    "send", "resend" -> { newCode("temp:$id"); ok(buildJsonObject { put("sent", true) }) }
                    "check" -> if (otpCodes["temp:$id"] == body?.str("otpCode")) {
                        tempAccounts.remove(id.toInt()); otpCodes.remove("temp:$id"); accounts += account
                        MockResponse().setResponseCode(200)
                    } else api.error(400, "OTP_INVALID", "The code is not correct")
                    else -> null
                }
            }
            else -> null
        }
    }

    private fun find(handler: String?): Account? = handler?.trim()?.let { h ->
        accounts.firstOrNull { it.accountNumber == h || it.phone == h || it.email.equals(h, ignoreCase = true) }
    }

    private fun login(handler: String?, password: String?): MockResponse {
        val account = find(handler)?.takeIf { it.password == password }
            ?: return api.error(400, "INVALID_CREDENTIALS", "Login or password is not correct")
        return issueSession(account.id)
    }

    private fun refresh(refreshToken: String?): MockResponse {
        // A refresh token stays good until the session ends: the app keeps the one it logged in with.
        val accountId = refreshToken?.let { refreshTokens[it] }
            ?: return api.error(401, "401", "Session has ended")
        return issueSession(accountId)
    }

    private fun issueSession(accountId: Long): MockResponse {
        val token = UUID.randomUUID().toString()
        val refreshToken = UUID.randomUUID().toString()
        tokens[token] = Session(accountId, System.currentTimeMillis() + tokenLifetimeMillis)
        refreshTokens[refreshToken] = accountId
        return MockResponse().setResponseCode(200)
            .addHeader("Set-Cookie", "token=$token; Path=/; Max-Age=${tokenLifetimeMillis / 1000}; HttpOnly")
            .addHeader("Set-Cookie", "refresh-token=$refreshToken; Path=/; HttpOnly")
    }

    internal fun signedIn(request: RecordedRequest, answer: (Account) -> MockResponse): MockResponse {
        val session = cookie(request, "token")?.let { tokens[it] }
        val account = session?.takeIf { it.expiresAt > System.currentTimeMillis() }
            ?.let { s -> accounts.firstOrNull { it.id == s.accountId } }
            ?: return api.error(401, "401", "Unauthorized")
        return answer(account)
    }

    private fun recoveryOptions(accountNumber: String): MockResponse {
        val account = accounts.firstOrNull { it.accountNumber == accountNumber }
            ?: return api.error(404, "ACCOUNT_NOT_FOUND", "No account with this user id")
        return ok(buildJsonObject { put("email", account.email?.let(::maskEmail)); put("phone", account.phone?.let(::maskPhone)) })
    }

    private fun sendResetCode(handler: String?): MockResponse {
        find(handler) ?: return api.error(400, "ACCOUNT_NOT_FOUND", "No account with this e-mail or number")
        newCode(handler!!.trim())
        return api.json(200, buildJsonObject { put("sent", true) })
    }

    private fun checkResetCode(handler: String?, code: String?): MockResponse {
        val account = find(handler)
        if (account == null || code == null || otpCodes[handler!!.trim()] != code) {
            return api.error(400, "OTP_INVALID", "The code is not correct")
        }
        otpCodes.remove(handler.trim())
        val identification = UUID.randomUUID().toString()
        resetIdentifications[identification] = account
        return api.json(200, buildJsonObject { put("identification", identification) })
    }

    private fun resetPassword(identification: String?, password: String?, confirmPassword: String?): MockResponse {
        val account = identification?.let { resetIdentifications[it] }
            ?: return api.error(400, "RESET_EXPIRED", "Start the password reset again")
        if (password.isNullOrEmpty() || password != confirmPassword) return api.error(400, "PASSWORD_MISMATCH", "Passwords differ")
        account.password = password
        resetIdentifications.remove(identification)
        return api.json(200, buildJsonObject { put("sent", true) })
    }

    private fun register(params: JsonObject): MockResponse {
        val phone = params.str("phone")
        if (phone == null || find(phone) != null || tempAccounts.values.any { it.phone == phone }) {
            return api.error(400, "PHONE_TAKEN", "This mobile number is already registered")
        }
        if (params.str("password").isNullOrEmpty() || params.str("password") != params.str("confirmPassword")) {
            return api.error(400, "PASSWORD_MISMATCH", "Passwords differ")
        }
        val id = (accounts.maxOf { it.id } + tempAccounts.size + 1)
        val tempId = tempAccounts.size + 1
        tempAccounts[tempId] = Account(
            id, (10000000 + id).toString(), params.str("name"), params.str("surname"), params.str("email"), phone,
            params.str("password")!!
        )
        return ok(buildJsonObject { put("tempAccountId", tempId) })
    }

    // Fields the request carries replace the account's; the e-mail must not be another account's.
    private fun updateAccount(account: Account, params: JsonObject): MockResponse {
        val email = params.str("email")
        if (email != null && accounts.any { it !== account && it.email.equals(email, ignoreCase = true) }) {
            return api.error(400, "EMAIL_TAKEN", "This e-mail is already registered")
        }
        email?.let { account.email = it }
        params.str("name")?.let { account.name = it }
        params.str("surname")?.let { account.surname = it }
        params.str("gender")?.let { account.gender = it }
        params["birthday"]?.jsonPrimitive?.longOrNull?.let { account.birthday = it }
        params["city"]?.jsonPrimitive?.intOrNull?.let { account.city = it }
        return ok(account.json())
    }

    private fun alertsJson(account: Account) = buildJsonObject {
        put("id", account.id); put("userId", account.id)
        account.alerts.forEach { (key, on) -> put(key, on) }
    }

    private fun changePassword(account: Account, old: String?, new: String?, confirmation: String?): MockResponse {
        if (old != account.password) return api.error(400, "WRONG_PASSWORD", "The current password is not correct")
        if (new.isNullOrEmpty() || new != confirmation) return api.error(400, "PASSWORD_MISMATCH", "Passwords differ")
        account.password = new
        return MockResponse().setResponseCode(200)
    }

    private fun newCode(address: String) {
        otpCodes[address] = (1000..9999).random().toString()
    }

    private fun ok(item: JsonObject) = api.ok(item = item)

    companion object {
        private fun cookie(request: RecordedRequest, name: String): String? =
            request.headers.values("Cookie").flatMap { it.split(";") }.map { it.trim() }
                .firstOrNull { it.startsWith("$name=") }?.substringAfter("=")

        private fun JsonObject.str(key: String) = this[key]?.jsonPrimitive?.takeIf { it.isString }?.content
        private fun JsonObject.long(key: String) = this[key]!!.jsonPrimitive.content.toLong()

        fun maskEmail(email: String) = email.substringBefore("@").let { it.take(2) + "*".repeat(maxOf(it.length - 2, 1)) } +
            "@" + email.substringAfter("@")

        fun maskPhone(phone: String) = phone.take(5) + "*".repeat(phone.length - 7) + phone.takeLast(2)
    }
}
