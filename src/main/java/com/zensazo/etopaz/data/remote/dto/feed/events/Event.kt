/*
 * Models one sporting event from the feed, with its markets, teams and live data, and turns market
 * name templates into display text. getMarket and getDefaultSpecifier are lookups over the event's
 * own fields. formatSpecifierName lists the brace placeholders through extractPatternsBetween,
 * works out a replacement for each from the given specifiers, the league name, the team names or
 * playerNames, and substitutes them one after another. toIntOrNull and toOrdinal serve only the
 * placeholders that start with "!".
 */
package com.zensazo.etopaz.data.remote.dto.feed.events

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import kotlinx.serialization.Serializable

@Serializable
data class Event(
    var type: String? = null,
    val seasonOrder: Int? = null,
    val categoryOrder: String? = null,
    val leagueOrder: String? = null,
    val frozen: Boolean? = null,
    val order: String? = null,
    val programCode: String? = null,
    val seasonId: String? = null,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val currentSeasonId: String? = null,
    var favorite: Boolean? = null,
    val id: String? = null,
    val eventType: Int? = 1,
    val leagueName: String? = null,
    val live: Boolean? = null,
    var liveStatistics: LiveStatistics? = null,
    var markets: List<EventMarket>? = null,
    var mbn: Int? = null,
    var outrightMarket: EventMarket? = null,
    var selectedSpecifier: Map<String, String>? = null,
    var marketCount: Int? = null,
    val playerNames: Map<String, String>? = null,
    val seasonRefId: String? = null,
    val sportTypeId: String? = null,
    val sportTypeRefId: String? = null,
    val countryCode: String? = null,
    val startedAt: Long? = null,
    val isMoreMarketOddSelected: Boolean = false,
    val selectedBet: BetSlipItem? = null,
    val teams: Teams? = null,
    val isHidden: Boolean? = null,
    val hasStream: Boolean? = false,


    ) {
    // Serialized, but left out of the constructor, copy, equals and hashCode
    val allAvailableSpecifiersForSelection: List<Map<String, String>>? = markets?.mapNotNull { it.specifiers }

    /**
     * Returns the first market whose marketRefId equals the argument, or null when markets is null
     * or nothing matches.
     */
    fun getMarket(marketRefID: String): EventMarket? = markets?.find { marketRefID == it.marketRefId }

    fun getDefaultSpecifier(marketId: String): String? {

        // sportTypeRefId is used only when sportTypeId is null.
        val eventSportTypeId = sportTypeId ?: sportTypeRefId

        // Only the listed sport and market pairs have a default, and every other pair gives null;
        // for example sport "1:sr:sport:1" with market "1:68" gives "1.5".
        return when (eventSportTypeId) {
            "1:sr:sport:1" -> {
                when (marketId) {
                    "1:18" -> {
                        "2.5"
                    }

                    "1:19", "1:20", "1:68" -> {
                        "1.5"
                    }

                    else -> {
                        null
                    }
                }
            }

            "1:sr:sport:23", "1:sr:sport:5" -> {
                when (marketId) {
                    "1:202" -> {
                        "1"
                    }

                    else -> {
                        null
                    }
                }
            }

            "1:sr:sport:4" -> {
                when (marketId) {
                    "1:18" -> {
                        "2.5"
                    }

                    else -> {
                        null
                    }
                }
            }

            else -> {
                null
            }
        }

    }


    /**
     * Placeholder branches are tried in order and the first match wins, so "{+x1}" takes the sign
     * branch and not the ends-with-"1" branch.
     */
    fun formatSpecifierName(
        name: String?,
        specifiers: Map<String, String>?,
        isDetail: Boolean = true
    ): String {
        if (name.isNullOrEmpty()) {
            return ""
        }
        var formattedName: String = name

        val patterns = extractPatternsBetween(formattedName, "{", "}")
        for (value in patterns) {
            var valueToReplace = ""
            var pattern = value
            if (value.startsWith("!")) {
                pattern = value.substring(1)

                val specifierValue =
                    specifiers?.entries?.find { it.key == pattern }
                // For example "{!n}" with n = "3" becomes "3rd"; a missing or non-numeric value
                // gives "".
                valueToReplace = specifierValue?.let { toIntOrNull(it.value)?.let { toOrdinal(it) } }
                    ?: ""
            } else if (value.startsWith("+") || value.startsWith("-")) {
                // The sign is dropped only for the lookup and is not put back, so "{+h}" with h =
                // "1.5" becomes "1.5".
                pattern = value.substring(1)

                valueToReplace = specifiers?.entries?.find { it.key == pattern }?.value ?: ""
            } else if (value.endsWith("1")) {
                valueToReplace = "1"
            } else if (value.endsWith("2")) {
                valueToReplace = "2"
            } else if (value.contains("\$event")) {
                if (value.contains("tournament")) {
                    valueToReplace = leagueName ?: ""
                } else if (value.contains("match")) {
                    val home = teams?.home?.name ?: ""
                    val away = teams?.away?.name ?: ""
                    valueToReplace = "$home vs $away"
                }
            } else if (value.startsWith("%p")) {
                // The rest of the placeholder is ignored: the "player" specifier's value is the
                // key into playerNames.
                val playerId =
                    specifiers?.entries?.find { it.key == "player" }?.value ?: ""
                valueToReplace = playerNames?.get(playerId) ?: ""

            } else {
                val specifierValue = specifiers?.entries?.find { it.key == pattern }
                // When the template already wraps the placeholder as "({x})", only the bare value
                // goes in, so the parentheses are not doubled; otherwise "Total {t}" with t =
                // "2.5" becomes "Total (2.5)" in detail mode and "Total " when isDetail is false.
                valueToReplace = if (formattedName.contains("({${pattern}})"))
                    specifierValue?.value ?: ""
                else if (isDetail)
                    "(${specifierValue?.value ?: ""})"
                else
                    ""
            }
            // replace swaps every copy of this placeholder at once, so a repeat of it later in the
            // list finds nothing left to replace.
            formattedName = formattedName
                .replace("{$value}", valueToReplace)
        }

        return formattedName
    }

    /**
     * Scans left to right and collects the text between each opener and the next closer, with no
     * overlap; for example "a {x} b {y}" gives [x, y], and "{a{b}" gives "a{b".
     */
    private fun extractPatternsBetween(
        text: String,
        startDelimiter: String,
        endDelimiter: String
    ): List<String> {
        val result = ArrayList<String>()
        var startIndex = text.indexOf(startDelimiter)
        while (startIndex != -1) {
            val endIndex = text.indexOf(endDelimiter, startIndex + startDelimiter.length)
            if (endIndex == -1) {
                // No more end delimiters, so we're done.
                break
            }
            val pattern = text.substring(startIndex + startDelimiter.length, endIndex)
            result.add(pattern)
            // The search resumes after the closer, so a closer that has no opener before it is
            // skipped.
            startIndex = text.indexOf(startDelimiter, endIndex + endDelimiter.length)
        }
        return result
    }

    private fun toOrdinal(n: Int): String {
        return when {
            // The 11 to 13 check comes first, so 112 gives "112th" while 22 gives "22nd".
            n % 100 in 11..13 -> "${n}th"
            n % 10 == 1 -> "${n}st"
            n % 10 == 2 -> "${n}nd"
            n % 10 == 3 -> "${n}rd"
            else -> "${n}th"
        }
    }

    /**
     * Returning null instead of throwing lets formatSpecifierName fall back to an empty
     * replacement.
     */
    private fun toIntOrNull(str: String): Int? {
        // Try to parse the string to an Integer
        return try {
            str.toInt()
        } catch (e: NumberFormatException) {
            // Return null if the string is not a valid number
            null
        }
    }
}
