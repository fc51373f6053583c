package com.zensazo.etopaz.data.remote.dto.feed.events

/** Specifier names of a market's line: a total or a handicap, which a row lets the user switch. */
private val lineSpecifiers = setOf("total", "hcp")

/** Specifier names that number a part of the match: a set, period, quarter, game, map or inning. */
private val partSpecifiers = setOf("setnr", "periodnr", "quarternr", "gamenr", "mapnr", "inningnr")

/** The market's line specifier, null when it has none. */
fun EventMarket.getConvertedSpecifiers(): Map.Entry<String, String>? =
    specifiers?.entries?.firstOrNull { it.key in lineSpecifiers }

/** The market's part-of-match specifier, null when it has none. */
fun EventMarket.getConvertedSets(): Map.Entry<String, String>? =
    specifiers?.entries?.firstOrNull { it.key in partSpecifiers }
