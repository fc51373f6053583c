// Stand-in for the betting feed behind the app's REST API and socket.io server, which can't be had
// here: seasons and events with their markets, seeded from stubs/server-data/feed.json and kept in
// memory. A change to that state goes out over the socket stand-in as the live feed sends it.
package com.zensazo.etopaz.stubs

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class FeedStandIn(private val socket: SocketStandIn) {

    private val seed = JSONObject(ApiStandIn.data("feed.json").toString())

    val sports: MutableList<JSONObject> = seed.getJSONArray("sports").objects().toMutableList()
    val seasons: MutableList<JSONObject> = seed.getJSONArray("seasons").objects().toMutableList()
    /** The home banners: promotions as they are, bet and coupon banners naming the feed's events and markets. */
    val banners: MutableList<JSONObject> = seed.getJSONArray("banners").objects().toMutableList()
    val events: MutableList<JSONObject> = java.util.Collections.synchronizedList(seed.getJSONArray("events").objects().toMutableList())
    /** The seasons' outright markets (a season's winner and the like), each season with its markets. */
    val outrights: List<JSONObject> = seed.getJSONArray("outrights").objects()
    /** Finished matches with their period scores, the dates in epoch milliseconds. */
    val results: MutableList<JSONObject> = java.util.Collections.synchronizedList(seed.getJSONArray("results").objects().toMutableList())
    /** Told of each event that finishes, with its final score: the tickets on it are settled. */
    val onFinished = mutableListOf<(event: JSONObject, home: Int, away: Int) -> Unit>()
    /** The market groups the event screen offers as tabs, each a list of templates over market ref ids. */
    val marketGroups: List<JSONObject> = seed.getJSONArray("marketGroups").objects()
    /** The leagues the search screen links to before anything is typed, each while its dates last. */
    val featuredLinks: List<JSONObject> = seed.getJSONArray("featuredLinks").objects()

    fun event(eventId: String) = events.first { it.getString("id") == eventId }

    /** The feed's REST answers; null for a path that isn't the feed's. */
    fun dispatch(request: RecordedRequest, path: String): MockResponse? {
        val url = request.requestUrl!!
        // A live list holds the events in play; the featured and pre-match lists hold every event,
        // each with its market count as the feed holds it.
        val live = url.queryParameter("live") == "true"
        val listed = events.filter { !live || it.optBoolean("live") }
            .map { JSONObject(it.toString()).put("marketCount", it.getJSONArray("markets").length()) }
        return when ("${request.method} $path") {
            "GET /feed/sports" -> ok("items", JSONArray(sports.map { sport ->
                JSONObject(sport.toString()).put("eventCount", listed.count { it.optString("sportTypeId") == sport.getString("referenceId") })
            }.filter { it.getInt("eventCount") > 0 }))
            // Each feed's status as it stands now; changes go out over the socket.
            "GET /feed/settings" -> ok("items", JSONArray(socket.feedStatus.map { (feed, status) -> JSONObject().put("key", feed).put("value", status) }))
            "GET /feed/static/descriptions" ->
                ok("item", seed.getJSONObject("descriptions").optJSONObject(url.queryParameter("sportTypeId") ?: "") ?: JSONObject())
            "GET /feed/events" -> {
                val offset = url.queryParameter("offset")?.toIntOrNull() ?: 0
                val limit = url.queryParameter("limit")?.toIntOrNull() ?: 100
                val page = listed.filter { it.optString("sportTypeId") == url.queryParameter("sportTypeId") }
                    .filter { e -> url.queryParameter("categoryId")?.let { it == e.optString("categoryId") } ?: true }
                    .filter { e -> url.queryParameter("leagueId")?.let { it == e.optString("seasonId") } ?: true }
                    .drop(offset).take(limit)
                ok("item", JSONObject().put("seasons", JSONArray(seasons.mapNotNull { season ->
                    page.filter { it.optString("seasonId") == season.getString("id") }.takeIf { it.isNotEmpty() }
                        ?.let { JSONObject(season.toString()).put("events", JSONArray(it)) }
                })))
            }
            "GET /feed/events/outright" -> ok("item", JSONObject().put("seasons", JSONArray(outrights.filter {
                it.optString("sportTypeRefId") == url.queryParameter("sportTypeId")
            })))
            "GET /feed/banner" -> ok("items", JSONArray(banners.map { banner(it) }))
            // One event with all its markets as the feed holds them now; the details name the sport
            // by its reference id too. An unknown event falls through to not found.
            "GET /feed/events/details" -> events.firstOrNull { it.getString("id") == url.queryParameter("eventId") }
                ?.let { ok("item", JSONObject(it.toString()).put("sportTypeRefId", it.optString("sportTypeId"))) }
            "GET /feed/featured-link" -> ok("items", JSONArray(featuredLinks.filter {
                it.optInt("status") == 1 && System.currentTimeMillis() in it.getLong("startDate")..it.getLong("endDate")
            }))
            "GET /feed/market/groups" -> ok("items", JSONArray(marketGroups.filter { group ->
                url.queryParameter("status")?.let { group.optInt("status").toString() == it } ?: true
            }))
            "GET /feed/category-and-tournament/by-sportType" -> ok("item", categoriesAndTournaments(
                url.queryParameter("sportTypeId"), url.queryParameter("eventType") == "2", live))
            "GET /feed/events/results" -> ok("items", JSONArray(results(url)))
            "GET /feed/event-and-league/search" -> ok("item", search(url.queryParameter("eventInfo").orEmpty().trim().lowercase()))
            // The live schedule: the matches not yet in play that start on the day from startTime.
            "GET /feed/sports/live-scheduling" -> scheduled(url).let { day ->
                ok("items", JSONArray(sports.mapNotNull { sport ->
                    val count = day.count { it.optString("sportTypeId") == sport.getString("referenceId") }
                    if (count == 0) null else JSONObject(sport.toString()).put("eventCount", count)
                }))
            }
            "GET /feed/events/live-scheduling" -> ok("items", JSONArray(scheduled(url)
                .filter { e -> url.queryParameter("sportTypeId")?.let { it == e.optString("sportTypeId") } ?: true }
                .sortedBy { it.optLong("startedAt") }
                .drop(url.queryParameter("offset")?.toIntOrNull() ?: 0).take(url.queryParameter("limit")?.toIntOrNull() ?: 15)
                .map { e ->
                    JSONObject().put("id", e.getString("id")).put("seasonId", e.optString("seasonId"))
                        .put("currentSeasonId", e.optString("seasonId")).put("favorite", false)
                        .put("sportId", e.optString("sportTypeId")).put("tournamentName", e.optString("leagueName"))
                        .put("sportName", sports.firstOrNull { it.getString("referenceId") == e.optString("sportTypeId") }?.optString("name"))
                        .put("startTime", e.optLong("startedAt") * 1000).put("teams", e.optJSONObject("teams"))
                }))
            "POST /feed/bet-slip/selections/for-widgets" -> ok("item", JSONObject().put("selections",
                JSONArray(JSONObject(request.body.readUtf8()).optJSONArray("items")?.objects().orEmpty().mapNotNull { widgetSelection(it) })))
            else -> null
        }
    }

    // The categories and tournaments (seasons) of a sport that have events in the list asked for,
    // or outright markets when eventType is 2.
    private fun categoriesAndTournaments(sportTypeId: String?, outright: Boolean, live: Boolean): JSONObject {
        val seasonIds = if (outright) outrights.filter { it.optString("sportTypeRefId") == sportTypeId }.map { it.getString("id") }
            else events.filter { it.optString("sportTypeId") == sportTypeId && (!live || it.optBoolean("live")) }.map { it.getString("seasonId") }
        val shown = seasons.filter { it.getString("id") in seasonIds }
        val categories = shown.distinctBy { it.getString("categoryId") }.mapIndexed { i, s ->
            JSONObject().put("id", s.getString("categoryId")).put("name", s.getString("categoryName")).put("order", i + 1)
        }
        val tournaments = shown.map { s ->
            JSONObject().put("categoryId", s.getString("categoryId")).put("id", s.getString("id"))
                .put("name", s.getString("seasonName")).put("order", s.optInt("order"))
        }
        return JSONObject().put("categories", JSONArray(categories)).put("tournaments", JSONArray(tournaments))
    }

    // The finished matches that pass the filters, latest first, one page of them.
    private fun results(url: okhttp3.HttpUrl): List<JSONObject> {
        val search = url.queryParameter("search")?.lowercase()
        return results.mapNotNull { r ->
            val season = seasons.first { it.getString("id") == r.getString("seasonId") }
            val date = r.getLong("date")
            val name = "${r.getString("home")} - ${r.getString("away")}"
            val passes = url.queryParameter("sportTypeId").let { it == null || it == season.getString("sportTypeRefId") } &&
                url.queryParameter("categoryId").let { it == null || it == season.getString("categoryId") } &&
                url.queryParameter("leagueId").let { it == null || it == season.getString("id") } &&
                url.queryParameter("startDate")?.toLongOrNull().let { it == null || date >= it } &&
                url.queryParameter("endDate")?.toLongOrNull().let { it == null || date <= it } &&
                (search == null || search in name.lowercase())
            if (!passes) null else JSONObject().put("category", season.getString("categoryName")).put("date", date)
                .put("event", name).put("eventId", r.getString("eventId")).put("league", season.getString("seasonName"))
                .put("scores", r.getJSONArray("scores")).put("countryCode", season.optString("countryCode"))
        }.sortedByDescending { it.getLong("date") }
            .drop(url.queryParameter("offset")?.toIntOrNull() ?: 0).take(url.queryParameter("limit")?.toIntOrNull() ?: 30)
    }

    // The leagues (seasons) whose names hold the text and the events whose team or league names hold
    // it, as the search screen lists them; an empty text finds nothing.
    private fun search(text: String): JSONObject {
        fun matches(name: String?) = text.isNotEmpty() && name != null && text in name.lowercase()
        val leagues = seasons.filter { matches(it.getString("seasonName")) }.map { s ->
            JSONObject().put("leagueId", s.getString("id")).put("leagueName", s.getString("seasonName"))
                .put("sportRefId", s.getString("sportTypeRefId"))
                .put("sportName", sports.firstOrNull { it.getString("referenceId") == s.getString("sportTypeRefId") }?.getString("name"))
                .put("categoryId", s.getString("categoryId")).put("categoryName", s.getString("categoryName"))
                .put("live", events.any { it.optString("seasonId") == s.getString("id") && it.optBoolean("live") })
        }
        val found = events.toList().filter { e ->
            val teams = e.optJSONObject("teams")
            matches(teams?.optJSONObject("home")?.optString("name")) || matches(teams?.optJSONObject("away")?.optString("name")) ||
                matches(e.optString("leagueName"))
        }.map { e ->
            val teams = e.getJSONObject("teams")
            JSONObject().put("id", e.getString("id")).put("sportId", e.optString("sportTypeId"))
                .put("eventName", "${teams.getJSONObject("home").getString("name")} - ${teams.getJSONObject("away").getString("name")}")
                .put("leagueId", e.optString("seasonId")).put("leagueName", e.optString("leagueName"))
                .put("categoryName", e.optString("categoryName")).put("live", e.optBoolean("live"))
                .put("teams", JSONObject().put("home", teams.getJSONObject("home")).put("away", teams.getJSONObject("away")))
                .put("scheduleDate", e.optLong("startedAt"))
                .put("score", e.optJSONObject("liveStatistics")?.let { st ->
                    JSONObject().put("homeTeamScore", st.optInt("homeTeamScore")).put("awayTeamScore", st.optInt("awayTeamScore"))
                })
        }
        return JSONObject().put("leagues", JSONArray(leagues)).put("events", JSONArray(found))
    }

    // A bet banner carries its event's markets and a coupon banner its lines, with the feed's odds now.
    private fun banner(banner: JSONObject): JSONObject {
        val out = JSONObject(banner.toString())
        fun teams(event: JSONObject) = event.optJSONObject("teams")?.let { t ->
            JSONObject().put("home", t.getJSONObject("home")).put("away", t.getJSONObject("away"))
        }
        fun market(market: JSONObject) = JSONObject().put("id", market.getString("marketRefId"))
            .put("marketHash", market.getString("marketHash")).put("marketRefId", market.getString("marketRefId"))
            .put("marketName", market.optString("marketName", market.getString("marketRefId"))).put("mbn", market.optInt("mbn"))
            .put("status", market.optInt("status")).put("frozen", market.optBoolean("frozen")).put("dynamic", false)
            .put("label", JSONObject.NULL).put("specifiers", JSONObject())
        when (banner.getString("type")) {
            "BET_BANNER" -> {
                val event = event(banner.getString("eventId"))
                out.put("sportId", event.optString("sportTypeId")).put("scheduleDate", event.optLong("startedAt"))
                    .put("teams", teams(event)).put("markets", JSONArray(banner.getJSONArray("marketRefIds").let { a -> (0 until a.length()).map { a.getString(it) } }.map { ref ->
                        val m = event.market(ref)
                        // Outcome ids are "<market>:<outcome>", which the banner orders by the number after the first colon.
                        market(m).put("outcomes", JSONArray(m.getJSONArray("outcomes").objects().map { o ->
                            JSONObject().put("id", "$ref:${o.getString("outcomeRefId")}").put("odd", o.getDouble("odd")).put("label", o.optString("outcomeName"))
                                .put("status", o.optInt("status")).put("outcomeName", o.optString("outcomeName"))
                        }))
                    }))
            }
            "COUPON_BANNER" -> {
                val lines = banner.getJSONArray("lines").objects().map { line ->
                    val event = events.firstOrNull { it.getString("id") == line.getString("eventId") }
                    val m = event?.market(line.getString("marketRefId"))
                    val o = m?.getJSONArray("outcomes")?.objects()?.first { it.getString("outcomeRefId") == line.getString("outcomeRefId") }
                    JSONObject().put("eventId", line.getString("eventId")).put("eventActive", event != null)
                        .put("sportId", event?.optString("sportTypeId")).put("scheduleDate", event?.optLong("startedAt"))
                        .put("teams", event?.let { teams(it) })
                        .put("market", m?.let { market(it).put("isActive", it.optInt("status") == 0)
                            .put("outcome", JSONObject().put("id", o!!.getString("outcomeRefId")).put("odd", o.getDouble("odd"))
                                .put("status", o.optInt("status")).put("outcomeName", o.optString("outcomeName")).put("label", JSONObject.NULL)) })
                }
                out.put("betLines", JSONArray(lines)).put("activeLineCount", lines.count { it.getBoolean("eventActive") })
                    .put("totalOdds", lines.mapNotNull { it.optJSONObject("market")?.getJSONObject("outcome")?.getDouble("odd") }.fold(1.0, Double::times))
            }
        }
        return out.apply { remove("marketRefIds"); remove("lines") }
    }

    // The events not yet in play that start within the day from startTime (epoch milliseconds).
    private fun scheduled(url: okhttp3.HttpUrl): List<JSONObject> {
        val from = url.queryParameter("startTime")?.toLongOrNull() ?: System.currentTimeMillis()
        return synchronized(events) { events.filter { !it.optBoolean("live") && it.optLong("startedAt") * 1000 in from until from + 86_400_000 } }
    }

    // A widget's pick as the feed holds it now, or null when the feed doesn't offer it. The widget names
    // events, markets and outcomes by the last part of the feed's ids ("5002" for "1:sr:match:5002"),
    // a line market also by its specifier ("total=2.5", or "2.5" as shown).
    private fun widgetSelection(item: JSONObject): JSONObject? {
        fun JSONObject.same(key: String, id: String) = optString(key).substringAfterLast(":") == id.substringAfterLast(":")
        val event = synchronized(events) { events.firstOrNull { it.same("id", item.optString("eventId")) } } ?: return null
        val specifier = item.optString("specifierId").ifEmpty { item.optString("specifier") }
        val market = event.getJSONArray("markets").objects().firstOrNull { m ->
            m.same("marketRefId", item.optString("marketId")) && (specifier.isEmpty() || m.optJSONObject("specifiers")
                ?.let { s -> s.keys().asSequence().any { "$it=${s.getString(it)}" == specifier || s.getString(it) == specifier } } == true)
        } ?: return null
        val outcome = market.getJSONArray("outcomes").objects().firstOrNull { it.same("outcomeRefId", item.optString("outcomeId")) } ?: return null
        val teams = event.optJSONObject("teams")
        val description = seed.getJSONObject("descriptions").optJSONObject(event.optString("sportTypeId"))
            ?.optJSONObject(if (event.optBoolean("live")) "live" else "preMatch")
        val name = description?.optJSONArray("markets")?.objects()?.firstOrNull { it.optString("id") == market.getString("marketRefId") }
            ?.optString("name") ?: market.getString("marketRefId")
        return JSONObject().put("eventId", event.getString("id")).put("eventType", 1).put("live", event.optBoolean("live"))
            .put("eventName", teams?.let { "${it.getJSONObject("home").getString("name")} - ${it.getJSONObject("away").getString("name")}" })
            .put("sportTypeId", event.optString("sportTypeId")).put("categoryId", event.optString("categoryId"))
            .put("tournamentId", event.optString("seasonId")).put("mbn", market.optInt("mbn", event.optInt("mbn")))
            .put("marketRefId", market.getString("marketRefId")).put("marketHash", market.getString("marketHash"))
            .put("marketName", name).put("marketStatus", market.optInt("status")).put("marketFrozen", market.optBoolean("frozen"))
            .put("outcomeRefId", outcome.getString("outcomeRefId")).put("outcomeName", outcome.optString("outcomeName"))
            .put("outcomeStatus", outcome.optInt("status")).put("odd", outcome.getDouble("odd"))
            .put("specifierId", specifier.ifEmpty { null })
    }

    private fun ok(key: String, value: Any) = MockResponse().setHeader("Content-Type", "application/json")
        .setBody(JSONObject().put("info", JSONObject().put("success", true)).put(key, value).toString())

    private fun JSONObject.market(marketRefId: String) =
        getJSONArray("markets").objects().first { it.getString("marketRefId") == marketRefId }

    /** Sets an outcome's odd and sends the market update to the clients that follow the event. */
    fun setOdd(eventId: String, marketRefId: String, outcomeRefId: String, odd: Double): Int {
        val event = event(eventId)
        val market = event.market(marketRefId)
        market.getJSONArray("outcomes").objects().first { it.getString("outcomeRefId") == outcomeRefId }.put("odd", odd)
        return sendMarket(event, market)
    }

    /** Sets a live event's score and minute, and sends them with a market update to the clients that follow it. */
    fun setScore(eventId: String, home: Int, away: Int, minute: Int): Int {
        val event = event(eventId)
        event.put("liveStatistics", (event.optJSONObject("liveStatistics") ?: JSONObject())
            .put("homeTeamScore", home).put("awayTeamScore", away).put("eventTimeInMinutes", minute))
        return socket.emitToFollowers(eventId, "regular-event-market-update", header(event).put("b", event.optInt("mbn"))
            .put("k", event.getJSONArray("markets").length()).put("m", JSONArray())
            .put("a", JSONObject().put("h", home).put("a", away).put("v", minute).put("e", "$minute:00")))
    }

    /** Sets an outcome's odd of a season's outright market and tells the clients that follow the season. */
    fun setOutrightOdd(seasonId: String, marketRefId: String, outcomeRefId: String, odd: Double): Int {
        val season = outrights.first { it.getString("id") == seasonId }
        val market = season.market(marketRefId)
        market.getJSONArray("outcomes").objects().first { it.getString("outcomeRefId") == outcomeRefId }.put("odd", odd)
        return socket.emitToFollowers(seasonId, "outright-event-market-update", JSONObject().put("t", "outright").put("e", seasonId)
            .put("s", season.optString("sportTypeRefId")).put("g", seasonId).put("k", season.getJSONArray("markets").length())
            .put("m", JSONArray().put(socketMarket(market))))
    }

    /** Sets a market's status (0 active, 1 deactivated, 2 suspended, 3 cancelled) and sends the market update. */
    fun setMarketStatus(eventId: String, marketRefId: String, status: Int): Int {
        val event = event(eventId)
        return sendMarket(event, event.market(marketRefId).put("status", status))
    }

    // The market as it stands now, to the clients that follow its event.
    private fun sendMarket(event: JSONObject, market: JSONObject) = socket.emitToFollowers(event.getString("id"), "regular-event-market-update",
        header(event).put("b", event.optInt("mbn")).put("k", event.getJSONArray("markets").length())
            .put("m", JSONArray().put(socketMarket(market))))

    /** Takes a market off the event and tells the clients that follow it. */
    fun removeMarket(eventId: String, marketRefId: String): Int {
        val event = event(eventId)
        val markets = event.getJSONArray("markets")
        markets.remove(markets.objects().indexOf(event.market(marketRefId)))
        return socket.emitToFollowers(eventId, "regular-event-market-remove",
            header(event).put("k", markets.length()).put("m", JSONArray().put(marketRefId)))
    }

    /** Takes the event off the feed; every client is told, as lists of its sport may show it. */
    fun removeEvent(eventId: String) {
        val event = event(eventId)
        events.remove(event)
        socket.broadcast("regular-event-remove", header(event))
    }

    /** Ends an event with its final score: it leaves the feed, its result is kept, and the tickets on it are settled. */
    fun finish(eventId: String, home: Int, away: Int) {
        val event = event(eventId)
        removeEvent(eventId)
        val teams = event.optJSONObject("teams")
        results += JSONObject().put("eventId", eventId).put("seasonId", event.optString("seasonId")).put("date", System.currentTimeMillis())
            .put("home", teams?.optJSONObject("home")?.optString("name")).put("away", teams?.optJSONObject("away")?.optString("name"))
            .put("scores", JSONArray().put(JSONObject().put("name", "Full time").put("score", "$home:$away")))
        onFinished.forEach { it(event, home, away) }
    }

    /** Puts an event on the feed and tells every client. */
    fun addEvent(event: JSONObject) {
        events += event
        val season = seasons.first { it.getString("id") == event.getString("seasonId") }
        socket.broadcast("regular-event-add", header(event).put("n", event.optString("leagueName")).put("v", JSONObject()
            .put("i", event.getString("id")).put("s", event.optString("sportTypeId")).put("l", event.optBoolean("live"))
            .put("d", event.optLong("startedAt")).put("b", event.optInt("mbn")).put("f", event.optBoolean("frozen"))
            .put("t", event.optJSONObject("teams")?.let { teams ->
                JSONObject().put("h", teams.optString("homeCompetitorId")).put("a", teams.optString("awayCompetitorId"))
                    .put("o", names(teams.optJSONObject("home")?.optString("name")))
                    .put("w", names(teams.optJSONObject("away")?.optString("name")))
            })
            .put("m", JSONArray(event.getJSONArray("markets").objects().map { socketMarket(it) }))
            .put("n", JSONObject().put("i", season.getString("id")).put("c", season.getString("categoryId"))
                .put("o", season.optInt("order")).put("n", names(season.getString("seasonName"))))))
    }

    // A name as the socket gives it, in each of the app's languages.
    private fun names(name: String?) = JSONObject().put("eng", name).put("aze", name)

    private fun header(event: JSONObject) = JSONObject().put("t", "regular").put("e", event.getString("id"))
        .put("s", event.optString("sportTypeId")).put("l", event.optBoolean("live"))
        .put("c", event.optString("categoryId")).put("g", event.optString("seasonId"))

    private fun socketMarket(market: JSONObject) = JSONObject().put("r", market.getString("marketRefId"))
        .put("h", market.getString("marketHash")).put("s", market.optInt("status")).put("f", market.optBoolean("frozen"))
        .put("b", market.optInt("mbn"))
        .put("o", JSONArray(market.getJSONArray("outcomes").objects().map { outcome ->
            JSONObject().put("r", outcome.getString("outcomeRefId")).put("o", outcome.getDouble("odd"))
                .put("s", outcome.optInt("status"))
        }))

    private companion object {
        fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

    }
}
