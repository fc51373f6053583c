// Stand-in for the app's REST API (base https://ops.betting-app.example/), which can't be had here:
// a small working server on loopback (okhttp's MockWebServer) that answers each endpoint the app
// calls from the request and the state it keeps in memory, seeded from the data files beside it.
package com.zensazo.etopaz.stubs

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class ApiStandIn : Dispatcher() {

    private val server = MockWebServer()

    /** The published application versions, as the server keeps them. */
    val versions: MutableList<JsonObject> =
        data("app-versions.json").jsonArray.map { it.jsonObject }.toMutableList()

    /** Accounts, sessions and one-time codes. */
    val accounts = AccountsStandIn(this)

    /** The socket.io feeds, served at the same address. */
    val socket = SocketStandIn()

    /** The betting feed: seasons, events, markets. */
    val feed = FeedStandIn(socket)

    /** Placed tickets: the bet slip's bets and the open bets. */
    val tickets = TicketsStandIn(this, accounts, feed, socket)

    /** Promotions, and each account's messages, free bets and bonuses. */
    val menu = MenuStandIn(this, accounts)

    /** Deposits and withdrawals, and the payment provider's page. */
    val payments = PaymentsStandIn(this, accounts)

    /** The server's reference lists (timezones, statuses, payment kinds) and interface texts per app. */
    val statics: JsonObject = data("static.json").jsonObject

    /**
     * The update package served at the app's download paths (/app, /latest), with its length; null
     * refuses the download. No build of the app exists here, so it is a small file of its own.
     */
    var updatePackage: ByteArray? = ByteArray(64 * 1024) { (it % 251).toByte() }

    /** Every request the app made, in order ("GET /feed/app-versions?..."). */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** Requests ("GET /feed/market/groups") that a test has the server answer with an error. */
    val failing: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    init {
        // The account's sockets hear of each change of its balance.
        accounts.onBalance = { a ->
            socket.emitToAccount(a.accountNumber, "balance-update", org.json.JSONObject().put("userId", a.id.toString()).put("amount", a.balance))
        }
    }

    /** Starts the server on loopback and returns the base address to hand to the app. */
    fun start(): String {
        server.dispatcher = this
        server.start()
        return server.url("/").toString()
    }

    fun stop() = server.shutdown()

    /** Publishes a version of the Android app. */
    fun publishVersion(version: String, forceUpdate: Boolean, status: String = "ACTIVE") {
        versions += buildJsonObject {
            put("id", versions.size + 1)
            put("applicationType", "ANDROID")
            put("version", version)
            put("status", status)
            put("forceUpdate", forceUpdate)
            put("notificationCount", 3)
            put("notificationInterval", 24)
            put("link", "https://updates.example/app")
            put("createdAt", System.currentTimeMillis())
            put("updatedAt", System.currentTimeMillis())
        }
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return notFound()
        if (url.encodedPath.startsWith("/socket.io/")) return socket.upgrade(request)
        requests += "${request.method} ${url.encodedPath}${url.encodedQuery?.let { "?$it" } ?: ""}"
        val route = "${request.method} ${url.encodedPath}"
        if (route in failing) return error(500, "500", "Server error")
        return when (route) {
            "GET /feed/app-versions" -> appVersions(
                url.queryParameter("applicationType") ?: "ANDROID",
                url.queryParameter("currentVersion") ?: "0"
            )
            "GET /content/interface/formatted-list" -> ok(item = buildJsonObject {
                put("translations", statics["content/interface/formatted-list"]!!.jsonObject[url.queryParameter("app")] ?: JsonObject(emptyMap()))
            })
            "GET /app", "GET /latest" -> updatePackage?.let {
                MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody(okio.Buffer().write(it))
            } ?: notFound()
            // The same sports as the feed's, as the static list names them.
            "GET /feed/static/sports" -> ok(items = JsonArray(feed.sports.map {
                buildJsonObject { put("id", it.getString("referenceId")); put("name", it.getString("name")); put("order", it.getInt("order")) }
            }))
            else -> statics[url.encodedPath.removePrefix("/")]?.takeIf { request.method == "GET" }?.let { ok(items = it.jsonArray) }
                ?: feed.dispatch(request, url.encodedPath) ?: accounts.dispatch(request, url.encodedPath)
                ?: tickets.dispatch(request, url.encodedPath) ?: payments.dispatch(request, url.encodedPath)
                ?: menu.dispatch(request, url.encodedPath) ?: notFound()
        }
    }

    // The versions of that application published after the one asked about.
    private fun appVersions(applicationType: String, currentVersion: String): MockResponse {
        val newer = versions.filter {
            it.string("applicationType") == applicationType &&
                compareVersions(it.string("version") ?: "0", currentVersion) > 0
        }
        return ok(items = JsonArray(newer))
    }

    internal fun ok(items: JsonArray? = null, item: JsonElement? = null) = json(200, buildJsonObject {
        put("info", buildJsonObject { put("success", true) })
        items?.let { put("items", it) }
        item?.let { put("item", it) }
    })

    private fun notFound() = error(404, "404", "Not found")

    internal fun error(status: Int, code: String, reason: String) = json(status, buildJsonObject {
        put("info", buildJsonObject {
            put("success", false)
            put("errors", buildJsonArray { add(buildJsonObject { put("code", code); put("reason", reason) }) })
        })
    })

    internal fun json(status: Int, body: JsonElement) = MockResponse()
        .setResponseCode(status)
        .setHeader("Content-Type", "application/json")
        .setBody(body.toString())

    companion object {
        fun data(name: String): JsonElement = Json.parseToJsonElement(
            ApiStandIn::class.java.classLoader!!.getResource(name)!!.readText()
        )

        private fun JsonObject.string(key: String) = this[key]?.jsonPrimitive?.content

        /** Dot-separated versions compared part by part, a missing part counting as 0. */
        fun compareVersions(a: String, b: String): Int {
            val x = a.split(".").map { it.toIntOrNull() ?: 0 }
            val y = b.split(".").map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
                if (d != 0) return d
            }
            return 0
        }
    }
}
