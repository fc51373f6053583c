/*
 * Shared helpers for the UI layer. They build display names for markets and outcomes, format
 * dates, odds and numbers, scale sizes by screen density, check age, parse JSON, hide the keyboard
 * and pulse a TextView's leading drawable. Names flow from determineMarketName, which picks a
 * template and a specifier map, into formatOutcomeBetslipNameRE. That function and its two
 * siblings split the template with substringsBetween, replace each brace token in turn, then swap
 * draw words for X. Odds pass through displayOdd, which relies on roundTo and
 * formatToTwoDecimalPlaces. The only shared state is the gson instance and the animator kept in a
 * TextView tag.
 */
package com.zensazo.etopaz.common.util.utility

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.icu.util.Calendar
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.common.extension.getThemedColor
import com.zensazo.etopaz.data.remote.dto.feed.descriptions.Market
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.feed.events.EventMarket
import com.zensazo.etopaz.data.remote.dto.menu.results.CategoryDto
import com.zensazo.etopaz.data.remote.dto.menu.results.SportDto
import com.zensazo.etopaz.data.remote.dto.menu.results.TournamentDto
import com.zensazo.etopaz.databinding.ListItemTextBinding
import com.zensazo.etopaz.presentation.main.more_market.name
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.absoluteValue
import kotlin.math.round

/**
 * One Gson instance shared by parseFromJson; Gson holds no per-call state, so it can be reused
 * across calls and threads.
 */
val gson = Gson()

/**
 * Draws a dashed rounded outline behind the content. With the defaults each 6 dp dash is followed
 * by a 2 dp gap, and the 2 dp stroke is centred on the edge of the drawn size, so half of it lies
 * outside the layout bounds.
 */
fun Modifier.dashedBorder(
    color: Color,
    cornerRadius: Dp = 6.dp,
    strokeWidth: Dp = 2.dp,
    dashLength: Dp = 6.dp,
    gapLength: Dp = 2.dp
): Modifier = this.then(
    Modifier.drawBehind {
        // Dp values are converted inside drawBehind because the draw scope supplies the density.
        val strokePx = strokeWidth.toPx()
        val dash = dashLength.toPx()
        val gap = gapLength.toPx()

        // The interval array alternates on and off lengths; phase 0 starts the pattern with a full
        // dash.
        val stroke = Stroke(
            width = strokePx,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, gap), 0f)
        )

        drawRoundRect(
            color = color,
            size = size,
            cornerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx()),
            style = stroke
        )
    }
)

/**
 * Every branch ends in formatOutcomeBetslipNameRE; only the template and specifier map differ.
 * Events with eventType 2 use the market's own names. Otherwise, markets with specifiers use their
 * own names only when feedSeasonResponseDynamic is true and fall back to the description market's
 * names. Markets without specifiers use the description names with a map built from the outcome
 * names.
 */
fun determineMarketName(marketData: EventMarket, descriptionMarket: Market?, eventModel: Event?): String {
    return if (eventModel?.eventType == 2) {
        formatOutcomeBetslipNameRE(
            eventModel,
            marketData.names?.name(AppSettings.language),
            marketData.specifiers ?: emptyMap()
        )
    } else {
        if (!marketData.specifiers.isNullOrEmpty()) {

            if (marketData.feedSeasonResponseDynamic == true) {
                formatOutcomeBetslipNameRE(
                    eventModel,
                    marketData.names?.name(AppSettings.language),
                    marketData.specifiers ?: emptyMap()
                )
            } else {
                formatOutcomeBetslipNameRE(
                    eventModel,
                    descriptionMarket?.names?.name(AppSettings.language),
                    marketData.specifiers ?: emptyMap()
                )
            }
        } else {
            // Only the first outcome entry survives: each entry becomes a one-pair map and
            // firstOrNull keeps the first, so outcomes a and b yield a map holding only a's key
            // and localized name. Null keys and names become empty strings.
            formatOutcomeBetslipNameRE(
                eventModel,
                descriptionMarket?.names?.name(AppSettings.language),
                marketData.outcomeNames?.map { itemPair ->
                    mapOf(
                        (itemPair.key ?: "") to (itemPair.value?.name(AppSettings.language) ?: "")
                    )
                }?.firstOrNull()
                    ?: emptyMap()
            )
        }
    }
}

fun hideKeyboard(activity: Activity?) {
    if (activity == null) return
    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    var view = activity.currentFocus

    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        view = View(activity)
    }
    // Flags 0 asks the input method to hide whether it was shown implicitly or explicitly.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The last two digits are checked first, so 11, 12, 13, 111 and 212 get th; otherwise the last
 * digit decides, e.g. 21st, 42nd, 103rd, 40th.
 */
fun Int.numberToOrdinal(): String {

    val suffix = when {
        this % 100 in 11..13 -> "th"
        this % 10 == 1 -> "st"
        this % 10 == 2 -> "nd"
        this % 10 == 3 -> "rd"
        else -> "th"
    }
    return "$this$suffix"
}

/**
 * Unknown item types give empty text; TimeType supplies a string resource id that is resolved
 * through the view's context.
 */
fun ListItemTextBinding.configureTextAndBackgroundColor(item: Any, isSelected: Boolean) {
    root.text = when (item) {
        is SportDto -> {
            item.name
        }
        is CategoryDto -> item.name
        is TournamentDto -> item.name
        is String -> item
        is TimeType -> root.context.getString(item.text)
        else -> ""
    }

    val backgroundColor = if (isSelected) {
        // Both tints are resolved from theme attributes of the current context, so they follow the
        // active theme.
        root.context.getThemedColor(R.attr.colorNeutral50AndNeutral999)
    } else {
        root.context.getThemedColor(R.attr.colorNeutral1AndNeutral950)
    }
    root.backgroundTintList = ColorStateList.valueOf(backgroundColor)

}
 /**
  * Returned as day, month, year, which is not the order they are read. Calendar.MONTH is zero
  * based, so January is 0. Values use the default time zone.
  */
 fun getCurrentDate(): Triple<Int, Int, Int> {
    val c: Calendar = Calendar.getInstance()
    val year: Int = c.get(Calendar.YEAR)
    val month = c.get(Calendar.MONTH)
    val day = c.get(Calendar.DAY_OF_MONTH)


    return Triple(day, month, year)
}

/**
 * Compares calendar fields in the default time zone instead of subtracting milliseconds.
 */
fun isOver18(birthDateMillis: Long): Boolean {
    val birthDate = Calendar.getInstance().apply { timeInMillis = birthDateMillis }
    val today = Calendar.getInstance()

    val yearsDifference = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR)


    // A year difference of exactly 18 falls through to month, then day. Born 10 June 2006, the
    // result is false on 9 June 2024 and true on 10 June. A difference under 18 makes the whole
    // expression false.
    if (yearsDifference <= 18) {
        // Day of year shifts in leap years, so compare the calendar month and day instead
        return yearsDifference > 18 || (yearsDifference == 18 &&
                (today.get(Calendar.MONTH) > birthDate.get(Calendar.MONTH) ||
                        (today.get(Calendar.MONTH) == birthDate.get(Calendar.MONTH) &&
                                today.get(Calendar.DAY_OF_MONTH) >= birthDate.get(Calendar.DAY_OF_MONTH))))
    }

    // Reached only when the year difference exceeds 18, so this returns true.
    return yearsDifference >= 18
}

/**
 * Formats in the device's default zone and locale. The dash in the pattern serves only as a split
 * marker, so 05/03-14:30 becomes the pair 05/03 and 14:30.
 */
fun convertLongToDateAndTimeString(timestamp: Long): Pair<String, String> {
    // Create a Date object from the timestamp (assuming the timestamp is in seconds)
    val dateFormat = Date(timestamp * 1000) // Convert seconds to milliseconds

    // Create a SimpleDateFormat object with the desired format
    val sdf = SimpleDateFormat("dd/MM-HH:mm", Locale.getDefault())

    // Format the date and time into a string
    val formattedDate = sdf.format(dateFormat)

    // getOrNull keeps the split from throwing when a part is missing.
    return formattedDate.split("-").let { parts ->
        val date = parts.getOrNull(0) ?: ""
        val time = parts.getOrNull(1) ?: ""
        date to time
    }
}

/**
 * Same split as above but in the fixed GMT+4 offset. A custom pattern needs exactly one dash:
 * without one the time part is empty, and text after a second dash is dropped.
 */
fun convertLongToDateAndTimeStringGMT4(timestamp: Long, pattern: String = "dd/MM-HH:mm"): Pair<String, String> {
    // The input is in seconds; multiplying by 1000 gives the milliseconds Date expects.
    val dateFormat = Date(timestamp * 1000L)

    val sdf = SimpleDateFormat(pattern, Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("GMT+4")
    }

    val formattedDate = sdf.format(dateFormat)

    return formattedDate.split("-").let { parts ->
        val date = parts.getOrNull(0) ?: ""
        val time = parts.getOrNull(1) ?: ""
        date to time
    }
}
/**
 * Returns the whole formatted string unsplit, so any pattern works.
 */
fun convertLongTimeStringGMT4(timestamp: Long, pattern: String): String {
    val dateFormat = Date(timestamp * 1000L)

    // SimpleDateFormat instance created in each call
    val sdf = SimpleDateFormat(pattern, Locale.getDefault()).apply {
        // GMT+4 is a fixed offset with no daylight saving shift.
        timeZone = TimeZone.getTimeZone("GMT+4")
    }

    return sdf.format(dateFormat)
}

/**
 * Scales up by density and truncates toward zero, so 10 at density 2.75 gives 27.
 */
fun Int.toDp(context: Context): Int {
    return (this * context.resources.displayMetrics.density).toInt()
}

fun convertDpToPixel(dp: Float, context: Context): Float {
    // densityDpi over the 160 baseline gives the scale, so 10 at 480 dpi becomes 30.
    return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}

fun convertPixelsToDp(context: Context, px: Float): Float {
    val resources = context.resources
    val metrics = resources.displayMetrics
    // With COMPLEX_UNIT_DIP, applyDimension multiplies px by metrics.density, so 10 at density 3
    // returns 30.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, metrics)
}

/**
 * Unlike the converters above, the receiver here is milliseconds.
 */
// The same, as some screens call it with the time first.
@JvmName("convertTimestampToFormattedDateOf")
fun convertTimestampToFormattedDate(timestamp: Long, pattern: String): String =
    timestamp.convertTimestampToFormattedDate(pattern)

/**
 * A new SimpleDateFormat per call, since that class is not thread-safe. The output uses the
 * default time zone and locale.
 */
fun Long.convertTimestampToFormattedDate(pattern: String): String {
    val date = Date(this)
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    return format.format(date)
}

/**
 * Integer division and remainder split the value, and %02d pads the seconds, so 125 gives 2:05 and
 * 59 gives 0:59.
 */
fun formatOtpTime(seconds: Int): String {
    val minutes = seconds / 60
    val remainingSeconds = seconds % 60
    return String.format("%d:%02d", minutes, remainingSeconds)
}

/**
 * The multiplier is 10 raised to decimalPlaces by repeated multiplication; zero or negative places
 * give 1.0, which rounds to a whole number. For 1.456 with 2 places, 145.6 rounds to 146, then
 * dividing by 100 gives 1.46. kotlin.math.round sends exact halves to the even neighbour, so 2.5
 * with 0 places gives 2.0.
 */
fun Double.roundTo(decimalPlaces: Int): Double {
    val multiplier = (1..decimalPlaces).fold(1.0) { acc, _ -> acc * 10 }
    return round(this * multiplier) / multiplier
}

// The anonymous TypeToken keeps the generic type of T for Gson
inline fun <reified T> parseFromJson(json: String): T {
    val type = object : TypeToken<T>() {}.type
    // Malformed JSON makes Gson throw JsonSyntaxException to the caller.
    return gson.fromJson(json, type)
}

fun displayOdd(
    odd: Double?,
    serviceActive: Boolean,
    marketStatus: Int?,
    marketFrozen: Boolean?,
    outcomeStatus: Int?
): Pair<String, Boolean> {
    // Checks run in order. A null odd shows a dash even on a locked market, and a deactivated or
    // frozen market shows the escaped symbol before suspension is considered. The Boolean is true
    // only in the last branch, where for example 1.456 prints as 1.46.
    return when {
        odd == null -> "-" to false
        serviceActive.not() -> "\uD83D\uDD12"  to false
        marketStatus == MarketStatus.DEACTIVATED.status ||
        marketFrozen == true -> "\uD83D\uDD12"  to false
        marketStatus == MarketStatus.SUSPENDED.status ||
        outcomeStatus == OutcomeStatus.CLOSED.status -> "-" to false
        else -> odd.roundTo(2).formatToTwoDecimalPlaces() to true
    }
}

// The same, as the event rows call it on the odd.
@JvmName("displayOddOf")
fun Double?.displayOdd(shouldUpdateOdd: Boolean, status: Int?, frozen: Boolean?, eventStatus: Int?): Pair<String, Boolean> =
    displayOdd(this, shouldUpdateOdd, status, frozen, eventStatus)

fun Double.formatToTwoDecimalPlaces(): String {
    // Locale.US gives a dot separator and exactly two decimals, e.g. 2.0 prints as 2.00.
    return String.format(Locale.US, "%.2f", this).replace(',', '.')
}

// The same, as the odds and bet-receipt screens call it.
@JvmName("formatValueToTwoDecimalPlaces")
fun formatToTwoDecimalPlaces(possibleWin: Double): String = possibleWin.formatToTwoDecimalPlaces()

/**
 * Any exception from parsing or from the callback, such as no app handling ACTION_VIEW, is logged
 * under the Browser tag and not rethrown.
 */
fun openBrowser(url: String, onStartActivity: (Intent) -> Unit) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        onStartActivity(intent)
    } catch (e: Exception) {
        Log.e("Browser", "Failed to open URL: $url", e)
    }
}

fun formatDouble(value: Double): String {
    // Whole values drop the fraction, so 3.0 gives 3 while 3.25 stays 3.25.
    return if (value == value.toLong().toDouble()) value.toLong().toString() else value.toString()
}

/**
 * Tokens are tested in this order: leading !, +, -, trailing 1 or 2, $event, %player, a %p prefix,
 * already parenthesised, and anything else becomes empty.
 */
fun formatOutcomeDisplayNameRE(
    event: Event?,
    name: String?,
    specifierMap: Map<String, String>
): String {
    val leagueName = event?.leagueName
    val teams = event?.teams
    val playerNames = event?.playerNames

    if (name.isNullOrEmpty()) return ""

    // Without braces, substringsBetween returns null and the name is used unchanged.
    val formattedMarketName =     name.substringsBetween("{", "}")
        ?.fold(name) { acc, curr ->

            val str = if (curr.first() == '!') {
                val cur = curr.drop(1)
                val numberordinal = specifierMap[cur]
                if (numberordinal != null && numberordinal.toIntOrNull() != null)
                    // {!goalnr} with goalnr 3 gives 3rd; a missing or non-integer value gives
                    // empty text.
                    numberordinal.toInt().numberToOrdinal() else ""
            } else if(curr.first() == '+') {
                val cur = curr.drop(1)
                val specifierValue = specifierMap[cur]?.toDoubleOrNull() ?: 0.0
                // {+hcp} keeps the value's sign: -1.5 gives -1.5, and 1 gives +1.0 because a
                // Double prints its fraction. Zero or non-numeric values are inserted raw.
                if (specifierValue > 0) "+" + specifierValue.absoluteValue
                else if (specifierValue < 0) "-" + specifierValue.absoluteValue
                else specifierMap[cur] ?: ""
            }
            else if(curr.first() == '-') {
                val cur = curr.drop(1)
                val specifierValue = specifierMap[cur]?.toDoubleOrNull() ?: 0.0
                // The minus form flips the sign, so hcp 1.5 gives -1.5.
                if (specifierValue > 0) "-" + specifierValue.absoluteValue
                else if (specifierValue < 0) "+" + specifierValue.absoluteValue
                else specifierMap[cur] ?: ""
            } else if (curr.last() == '1') {
                "1"
            } else if (curr.last() == '2') {
                "2"
            } else if (curr.contains("\$event")) {
                if (curr.contains("tournament")) {
                    leagueName ?: ""
                } else if (curr.contains("match")) {
                    "${teams?.home?.name ?: "null"} vs ${teams?.away?.name ?: "null"}"
                } else ""
            } else if (curr.contains("%player")) {
                // The player name is looked up by the player specifier; a missing name inserts the
                // literal text null.
                playerNames?.get(specifierMap["player"] ?: "") ?: "null"
            } else if (curr.startsWith("%p")) {
                // Tokens starting with %p but lacking %player are kept as bare text without
                // braces.
                curr
            } else if (acc.contains("({$curr})")) {
                specifierMap[curr] ?: "null"
            } else {
                ""
            }
            // replace swaps every occurrence, so a repeated placeholder is filled everywhere at
            // once.
            acc.replace("{$curr}", str)
        } ?: name

    // Draw words are detected in the original template, but the formatted text is lowercased
    // before the swap, so the result is all lowercase apart from the inserted X, 1 or 2. For
    // example, Draw becomes X. Only the first matching branch applies.
    val lower = name.lowercase(Locale.ROOT)

    return when {
        lower.contains("heç-heçə") ->
            formattedMarketName.lowercase(Locale.ROOT).replace("heç-heçə", "X")

        lower.contains("draw") ->
            formattedMarketName.lowercase(Locale.ROOT).replace("draw", "X")

        lower.contains("ничья") ->
            formattedMarketName.lowercase(Locale.ROOT).replace("ничья", "X")

        lower.contains("heç biri") ->
            formattedMarketName.lowercase(Locale.ROOT).replace("heç biri", "X")

        // lower is already lowercase; ignoreCase lets these mixed-case words match both in the
        // test and in the replacement.
        lower.contains("Qonaq", ignoreCase = true) ->
            formattedMarketName.lowercase(Locale.ROOT).replace("Qonaq", "2", ignoreCase = true)

        lower.contains("Ev sahibi", ignoreCase = true) ->
            formattedMarketName.lowercase(Locale.ROOT).replace("Ev sahibi", "1", ignoreCase = true)

        else -> formattedMarketName
    }

}


/**
 * Variant for more-market lists. Blank names give empty text, ordinals end in a dot, a trailing 3
 * becomes X, and both %p and %player look up the player. Missing values become empty strings, and
 * numeric values of plain tokens are wrapped in parentheses unless the template already has them.
 */
fun formatMoreMarketOutcomeDisplayName(
    event: Event?,
    name: String?,
    specifiers: Map<String, String>
): String {
    val safeName = name?.takeIf { it.isNotBlank() } ?: return ""

    val leagueName = event?.leagueName
    val teams = event?.teams
    val playerNames = event?.playerNames

    val formattedName = safeName.substringsBetween("{", "}")
        ?.fold(safeName) { acc, token ->
            val replacement = when {
                token.startsWith("!") -> {
                    val key = token.substring(1)
                    // The regex anchored at the end replaces the suffix, so 3 becomes 3rd and then
                    // 3.
                    specifiers[key]?.toIntOrNull()?.numberToOrdinal()?.replace(Regex("(st|nd|rd|th)$"), ".") ?: ""
                }

                token.first() == '+' -> {
                    val key = token.drop(1)
                    val value = specifiers[key]?.toDoubleOrNull() ?: 0.0
                    when {
                        value > 0 -> "+" + value.absoluteValue
                        value < 0 -> "-" + value.absoluteValue
                        else -> specifiers[key] ?: ""
                    }
                }

                token.first() == '-' -> {
                    val key = token.drop(1)
                    val value = specifiers[key]?.toDoubleOrNull() ?: 0.0
                    when {
                        value > 0 -> "-" + value.absoluteValue
                        value < 0 -> "+" + value.absoluteValue
                        else -> specifiers[key] ?: ""
                    }
                }

                // Any token ending in 1, 2 or 3 becomes a fixed label here, before the $event and
                // player checks are reached.
                token.endsWith("1") -> "1"
                token.endsWith("2") -> "2"
                token.endsWith("3") -> "X"

                token.contains("\$event") -> {
                    when {
                        token.contains("tournament") -> leagueName ?: ""
                        token.contains("match") -> {
                            val home = teams?.home?.name ?: ""
                            val away = teams?.away?.name ?: ""
                            "$home vs $away"
                        }

                        else -> ""
                    }
                }

                token.startsWith("%p") || token.contains("%player") -> {
                    val playerKey = specifiers["player"] ?: ""
                    playerNames?.get(playerKey) ?: ""
                }

                else -> {
                    val rawValue = specifiers[token] ?: ""
                    if (acc.contains("({$token})")) {
                        rawValue
                    } else {
                        // Total {total} with total 2.5 gives Total (2.5), while a text value is
                        // inserted as is.
                        val isNumeric = rawValue.toDoubleOrNull() != null
                        if (isNumeric) "($rawValue)" else rawValue
                    }
                }
            }
            acc.replace("{$token}", replacement)
        } ?: safeName

    // Here the test uses the formatted text, and only a matching branch lowercases; otherwise the
    // original case is kept.
    val lower = formattedName.lowercase(Locale.ROOT)
    return when {
        lower.contains("heç-heçə") -> lower.replace("heç-heçə", "X")
        lower.contains("draw") -> lower.replace("draw", "X")
        lower.contains("ничья") -> lower.replace("ничья", "X")
        else -> formattedName
    }
}


/**
 * Used for bet slip names, including by determineMarketName. A trailing 1 or 2 becomes the home or
 * away team name, and ordinals become the number plus a dot. %p looks up the player, and plain
 * tokens not already in parentheses are wrapped in them even when empty.
 */
fun formatOutcomeBetslipNameRE(
    event: Event?,
    name: String?,
    specifiers: Map<String, String>
): String {
    val leagueName = event?.leagueName
    val teams = event?.teams
    val playerNames = event?.playerNames

    if (name.isNullOrEmpty()) return ""

    val formattedMarketName = name.substringsBetween("{", "}")
        ?.fold(name) { acc, curr ->

            val str = if (curr.first() == '!') {
                val cur = curr.drop(1)
                val numberordinal = specifiers[cur]
                if (numberordinal != null && numberordinal.toIntOrNull() != null)
                    numberordinal.toInt().numberToOrdinal().let {
                        // takeLast(2) is the suffix, so 21st becomes 21.; replace swaps every
                        // occurrence of those two letters.
                        it.replace(it.takeLast(2), ".")
                    } else ""
            } else if(curr.first() == '+') {
                val cur = curr.drop(1)
                val specifierValue = specifiers[cur]?.toDoubleOrNull() ?: 0.0
                if (specifierValue > 0) "+" + specifierValue.absoluteValue
                else if (specifierValue < 0) "-" + specifierValue.absoluteValue
                else specifiers[cur] ?: ""
            }
            else if(curr.first() == '-') {
                val cur = curr.drop(1)
                val specifierValue = specifiers[cur]?.toDoubleOrNull() ?: 0.0
                if (specifierValue > 0) "-" + specifierValue.absoluteValue
                else if (specifierValue < 0) "+" + specifierValue.absoluteValue
                else specifiers[cur] ?: ""
            } else if (curr.last() == '1') {
                event?.teams?.home?.name ?: ""
            } else if (curr.last() == '2') {
                event?.teams?.away?.name ?: ""
            } else if (curr.contains("\$event")) {
                if (curr.contains("tournament")) {
                    leagueName ?: ""
                } else if (curr.contains("match")) {
                    "${teams?.home?.name ?: ""} vs ${teams?.away?.name ?: ""}"
                } else ""
            } else if (curr.startsWith("%p")) {
                playerNames?.get(specifiers["player"] ?: "") ?: ""
            } else if (acc.contains("({$curr})")) {
                specifiers[curr] ?: ""
            } else {
                "(${specifiers[curr] ?: ""})"
            }
            acc.replace("{$curr}", str)

        } ?: name
    // Only draw words are swapped here; the team words handled by formatOutcomeDisplayNameRE are
    // left alone.
    val lower = name.lowercase(Locale.ROOT)

    return when {
        lower.contains("heç-heçə") ->
            formattedMarketName.lowercase(Locale.ROOT).replace("heç-heçə", "X")

        lower.contains("draw") ->
            formattedMarketName.lowercase(Locale.ROOT).replace("draw", "X")

        lower.contains("ничья") ->
            formattedMarketName.lowercase(Locale.ROOT).replace("ничья", "X")

        else -> formattedMarketName
    }

}

/**
 * Scans left to right for each start delimiter and the next end delimiter after it, so {a} vs {b}
 * gives [a, b]. Nesting is not tracked, so {x{y}} gives [x{y]. An unclosed start ends the scan,
 * and {} adds an empty string. Returns null rather than an empty list when nothing is found.
 */
fun String.substringsBetween(startDelimiter: String, endDelimiter: String): List<String>? {
    val list = mutableListOf<String>()
    var pos = 0

    while (pos < length) {
        val start = indexOf(startDelimiter, pos)
        if (start < 0) break

        val end = indexOf(endDelimiter, start + startDelimiter.length)
        if (end < 0) break

        val value = substring(start + startDelimiter.length, end)
        list.add(value)
        // The scan resumes after the end delimiter, so matches never overlap.
        pos = end + endDelimiter.length
    }

    return list.takeIf { it.isNotEmpty() }
}

// ANIMASIYA
fun TextView.startLiveDotPulse() {
    (getTag(R.id.live_text_box) as? ValueAnimator)?.cancel()
    // Cancelling the tagged animator first stops a repeat call from running two pulses at once.
    // Alpha runs 0 to 255 over one second and then reverses forever, so a full fade cycle takes
    // two seconds.
    val animator = ValueAnimator.ofInt(0, 255)
    animator.duration = 1000
    animator.repeatCount = ValueAnimator.INFINITE
    animator.repeatMode = ValueAnimator.REVERSE
    animator.addUpdateListener {
        val value = it.animatedValue as Int
        // compoundDrawables[0] is the left drawable; the safe call skips views without one.
        compoundDrawables[0]?.alpha = value
    }
    // Storing the animator in the tag lets stopLiveDotPulse and later starts cancel it.
    setTag(R.id.live_text_box, animator)
    animator.start()
}

fun TextView.stopLiveDotPulse() {
    (getTag(R.id.live_text_box) as? ValueAnimator)?.cancel()
    // Restores full opacity so the dot does not stay at whatever alpha the cancel left it.
    compoundDrawables[0]?.alpha = 255
}
