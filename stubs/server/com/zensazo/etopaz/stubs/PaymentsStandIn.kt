// Stand-in for the betting server's payments (payment/orders*, ac-payment/orders*, ac-payment/withdraw,
// m10/orders/payout, common-payment/*/orders/cancel/*) and for the card providers' hosted pages (CIB's,
// and AzeriCard's, which the app opens at its own fixed addresses), which can't be had here: a deposit
// or a withdrawal is an order of the signed-in account. A provider's page is a plain page on this server:
// its Pay link completes the order (a deposit adds its amount to the balance, a withdrawal takes it and is
// refused beyond the balance) and sends the browser on to a return address with the order's id and the
// provider, which the app's payment screen catches and then asks the order's status. An M10 payout
// has no page: it is taken from the balance at once. Deposits made away from the app (M10's app,
// MilliOn and eManat terminals) reach the account through topUp.
package com.zensazo.etopaz.stubs

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class PaymentsStandIn(private val api: ApiStandIn, private val accounts: AccountsStandIn) {

    class Order(
        val id: String,
        val accountId: Long,
        val accountNumber: String,
        /** DEPOSIT or WITHDRAW. */
        val type: String,
        /** CIB, AZERICARD, M10, MILLION or EMANAT. */
        val method: String,
        val amount: Double,
        val created: Long = System.currentTimeMillis(),
    ) {
        /** PENDING until the provider's page answers, then CONFIRMED or DECLINED (or CANCELLED by the account). */
        var status = "PENDING"
        var updated = created

        fun json(): JSONObject = JSONObject()
            .put("id", id).put("accountNumber", accountNumber).put("amount", amount)
            .put("amountCharged", if (status == "CONFIRMED") amount else 0.0).put("amountRefunded", 0.0)
            .put("created", created).put("updated", updated).put("description", "${type.lowercase()} $method")
            .put("merchantOrderId", id).put("paymentMethod", method).put("paymentType", type).put("status", status)
    }

    /** Every order, newest last. */
    val orders: MutableList<Order> = java.util.Collections.synchronizedList(mutableListOf())

    fun dispatch(request: RecordedRequest, path: String): MockResponse? = synchronized(accounts) {
        val route = "${request.method} $path"
        when {
            route == "POST /payment/orders" -> accounts.signedIn(request) { open(request, it, "DEPOSIT", "CIB") }
            route == "POST /payment/orders/withdraw" -> accounts.signedIn(request) { open(request, it, "WITHDRAW", "CIB") }
            route == "POST /m10/orders/payout" -> accounts.signedIn(request) { open(request, it, "WITHDRAW", "M10") }
            route == "POST /ac-payment/orders" -> accounts.signedIn(request) { open(request, it, "DEPOSIT", "AZERICARD") }
            route == "POST /ac-payment/withdraw" -> accounts.signedIn(request) { open(request, it, "WITHDRAW", "AZERICARD") }
            route.startsWith("GET /ac-payment/orders/details/") -> accounts.signedIn(request) { account ->
                val id = path.removePrefix("/ac-payment/orders/details/")
                orders.lastOrNull { it.id == id && it.accountId == account.id }?.let { ok("item", it.json()) }
                    ?: api.error(404, "ORDER_NOT_FOUND", "No such order")
            }
            route == "GET /payment/orders/history/deposit" -> accounts.signedIn(request) { history(it, "DEPOSIT", request) }
            route == "GET /payment/orders/history/withdraw" -> accounts.signedIn(request) { history(it, "WITHDRAW", request) }
            // The manage-withdrawals page: the account's withdrawals still waiting, which it may cancel.
            route == "GET /payment/orders/history/withdraw-manager" -> accounts.signedIn(request) { account ->
                ok("items", JSONArray(synchronized(orders) { orders.filter { it.accountId == account.id && it.type == "WITHDRAW" && it.status == "PENDING" } }
                    .asReversed().map { historyItem(it) }))
            }
            route.startsWith("PUT /common-payment/cib/orders/cancel/") || route.startsWith("PUT /common-payment/azericard/orders/cancel/") ->
                accounts.signedIn(request) { account ->
                    val order = orders.lastOrNull { it.id == path.substringAfterLast("/") && it.accountId == account.id && it.status == "PENDING" }
                        ?: return@signedIn api.error(404, "ORDER_NOT_FOUND", "No such withdrawal waiting")
                    order.status = "CANCELLED"; order.updated = System.currentTimeMillis()
                    api.ok()
                }
            route.startsWith("GET /pay/") -> providerPage(request, path.removePrefix("/pay/"))
            // AzeriCard's pages at the provider's own addresses: the deposit's (the order in ORDER) and the payout's form (in SRN).
            route == "GET /cgi-bin/cgi_link" -> providerPage(request, request.requestUrl!!.queryParameter("ORDER").orEmpty())
            route == "POST /payment/view" -> providerPage(request, request.body.readUtf8().split("&")
                .map { it.split("=") }.firstOrNull { it[0] == "SRN" }?.getOrNull(1).orEmpty())
            route == "GET /payment/return" -> page("Payment finished", "You can go back to the app.")
            else -> null
        }
    }

    // A new order of the account from the app's request body ({"amount": ...}).
    private fun open(request: RecordedRequest, account: AccountsStandIn.Account, type: String, method: String): MockResponse {
        val amount = JSONObject(request.body.readUtf8()).optDouble("amount", 0.0)
        if (amount.isNaN() || amount <= 0) return api.error(400, "AMOUNT_INVALID", "The amount is not valid")
        if (type == "WITHDRAW" && amount > account.balance) return api.error(400, "INSUFFICIENT_BALANCE", "The amount is more than the balance")
        val order = Order(UUID.randomUUID().toString(), account.id, account.accountNumber, type, method, amount)
        orders += order
        val page = "${base(request)}pay/${order.id}"
        return when {
            // AzeriCard's deposit is the provider's form, which the app sends on to the provider's address.
            method == "AZERICARD" && type == "DEPOSIT" -> azeriCardForm(order, account)
            method == "AZERICARD" -> ok("item", JSONObject().put("Amount", amount).put("Cur", "AZN").put("Merchant", MERCHANT)
                .put("ReceiverCredentials", "").put("RedirectLink", "${base(request)}payment/return").put("SRN", order.id)
                .put("Signature", sign(order.id, amount)))
            method == "M10" -> {
                complete(order, pay = true)
                ok("item", JSONObject().put("orderId", order.id).put("status", order.status).put("createdAt", order.created))
            }
            type == "DEPOSIT" -> ok("item", order.json().put("checkoutUrl", page))
            else -> ok("item", JSONObject().put("amount", amount).put("transactionId", order.id).put("currency", "AZN")
                .put("description", order.json().getString("description")).put("hppUrl", page))
        }
    }

    // The provider's page of an order ("<id>"), and its two answers ("<id>/confirm", "<id>/decline").
    private fun providerPage(request: RecordedRequest, rest: String): MockResponse {
        val order = orders.lastOrNull { it.id == rest.substringBefore("/") } ?: return page("Unknown order", "")
        val action = rest.substringAfter("/", "")
        if (action.isEmpty()) {
            val what = if (order.type == "DEPOSIT") "Pay" else "Receive"
            return page(
                "${order.method} ${order.type.lowercase()}", "%.2f AZN".format(java.util.Locale.US, order.amount) +
                    """<p><a id="confirm" href="/pay/${order.id}/confirm">$what</a> <a id="decline" href="/pay/${order.id}/decline">Cancel</a></p>"""
            )
        }
        complete(order, pay = action == "confirm")
        // A deposit comes back with its order id, as does an AzeriCard payout; a CIB payout only with
        // the provider (the app keeps its id).
        val query = if (order.type == "DEPOSIT" || order.method == "AZERICARD") "order_id=${order.id}&provider=${order.method}" else "provider=${order.method}"
        return MockResponse().setResponseCode(302).setHeader("Location", "${base(request)}payment/return?$query")
    }

    /** A deposit made away from the app (M10's app, a MilliOn or eManat terminal) reaching the account. */
    fun topUp(accountNumber: String, amount: Double, method: String) = synchronized(accounts) {
        val account = accounts.accounts.first { it.accountNumber == accountNumber }
        orders += Order(UUID.randomUUID().toString(), account.id, accountNumber, "DEPOSIT", method, amount).also { complete(it, pay = true) }
    }

    // AzeriCard's deposit form for an order: the fields the app puts in the provider's address, signed.
    private fun azeriCardForm(order: Order, account: AccountsStandIn.Account) = MockResponse().setHeader("Content-Type", "application/json")
        .setBody(JSONObject().put("AMOUNT", order.amount).put("CURRENCY", "944").put("COUNTRY", "AZ").put("DESC", "Deposit")
            .put("EMAIL", account.email.orEmpty()).put("LANG", "AZ").put("MERCH_GMT", "4").put("MERCH_NAME", MERCHANT)
            .put("MERCH_URL", "https://betting-app.example").put("BACKREF", "https://payments.example/home").put("TERMINAL", MERCHANT)
            .put("TRTYPE", 1).put("ORDER", order.id).put("NONCE", order.id.take(8)).put("TIMESTAMP", order.created.toString())
            .put("P_SIGN", sign(order.id, order.amount)).toString())

    // The provider's signature of an order and amount.
    private fun sign(orderId: String, amount: Double) = java.security.MessageDigest.getInstance("SHA-256")
        .digest("$MERCHANT:$orderId:$amount".toByteArray()).joinToString("") { "%02x".format(it) }

    // Settles a pending order against the account's balance.
    private fun complete(order: Order, pay: Boolean) {
        if (order.status != "PENDING") return
        val account = accounts.accounts.first { it.id == order.accountId }
        order.status = when {
            !pay -> "DECLINED"
            order.type == "DEPOSIT" -> { account.balance += order.amount; "CONFIRMED" }
            order.amount > account.balance -> "DECLINED"
            else -> { account.balance -= order.amount; "CONFIRMED" }
        }
        order.updated = System.currentTimeMillis()
    }

    private fun history(account: AccountsStandIn.Account, type: String, request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        fun q(name: String) = url.queryParameter(name)
        val offset = q("offset")?.toIntOrNull() ?: 0
        val limit = q("limit")?.toIntOrNull() ?: 20
        val mine = synchronized(orders) { orders.filter { it.accountId == account.id && it.type == type } }.asReversed().filter { o ->
            (q("status")?.toIntOrNull()?.let { STATUS_IDS[o.status] == it } ?: true) &&
                (q("provider")?.toIntOrNull()?.let { PROVIDER_IDS[o.method] == it } ?: true) &&
                (q("startDate")?.toLongOrNull()?.let { o.created >= it } ?: true) &&
                (q("endDate")?.toLongOrNull()?.let { o.created <= it } ?: true) &&
                (q("amount")?.toDoubleOrNull()?.let { o.amount == it } ?: true)
        }
        return ok("items", JSONArray(mine.drop(offset).take(limit).map { historyItem(it) }))
    }

    // An order as the history lists show it (OrderHistoryResponse).
    private fun historyItem(o: Order) = JSONObject().put("transactionId", o.id).put("amount", o.amount)
        .put("createdDate", o.created).put("method", if (o.type == "DEPOSIT") 1 else 2)
        .put("provider", PROVIDER_IDS[o.method]).put("status", STATUS_IDS[o.status])

    private fun base(request: RecordedRequest) = request.requestUrl!!.newBuilder().encodedPath("/").query(null).build().toString()

    private fun page(title: String, body: String) = MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody("<html><head><title>$title</title></head><body><h1>$title</h1>$body</body></html>")

    private fun ok(key: String, value: Any) = MockResponse().setHeader("Content-Type", "application/json")
        .setBody(JSONObject().put("info", JSONObject().put("success", true)).put(key, value).toString())

    private companion object {
        // The ids of static.json's payment providers and of the app's PaymentStatus.
        val PROVIDER_IDS = mapOf("CIB" to 4, "AZERICARD" to 5)
        const val MERCHANT = "MERCHANT-1"
        val STATUS_IDS = mapOf("PENDING" to 2, "CONFIRMED" to 3, "DECLINED" to 4, "CANCELLED" to 5)
    }
}
