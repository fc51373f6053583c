/*
 * Extension helpers for Compose click throttling, text sharing, time formatting, list search,
 * bottom sheets and navigation results, plus the merge of socket outcome updates into an event's
 * outcome list. handleOutcomeUpdates is the entry point for socket data. It keys old outcomes by
 * id and new ones by outcomeRefId, and passes ids that vanished or appeared to the BetSlipHandler
 * freeze and unfreeze calls. It then returns a fresh list in newOutcomes order. In its larger and
 * equal-size branches, known ids go through createUpdatedOutcome and unknown ones through
 * createNewOutcomeFromSocket.
 */
package com.zensazo.etopaz.common.extension

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.common.util.network.SocketHandler
import com.zensazo.etopaz.data.remote.dto.more_market.EventOutcomeData
import com.zensazo.etopaz.data.remote.socket.SocketOutcomeData
import com.zensazo.etopaz.data.remote.utils.BetSlipHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.Pair

/**
 * Throttles taps by keeping the time of the last accepted click; for example, taps at t, t+300 and
 * t+600 ms with the default 500 run only the first and third.
 */
fun Modifier.singleClick(
    delayMs: Long = 500L,
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    // composed gives each use site its own remembered timestamp; starting at 0, the first tap
    // always passes because wall-clock millis far exceed delayMs.
    var lastClickTime by remember { mutableLongStateOf(0L) }

    clickable(enabled = enabled) {
        val now = System.currentTimeMillis()
        // The comparison is strict, so a tap exactly delayMs after the last accepted one is
        // dropped.
        if (now - lastClickTime > delayMs) {
            lastClickTime = now
            onClick()
        }
    }
}



/**
 * Wraps a plain-text ACTION_SEND intent carrying link in a system chooser whose heading is title.
 */
fun Context.shareLink(link: String, title: String = "Paylaş") {
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, link)
    }
    val shareIntent = Intent.createChooser(sendIntent, title)
    startActivity(shareIntent)
}

/**
 * Returns null when isOutright is true, otherwise the receiver unchanged.
 */
fun <T> T.valueIfOutright(isOutright: Boolean): T? {
    return if (isOutright) null else this
}

/**
 * Formats epoch millis as 24-hour HH:mm in the device's default time zone and locale, building a
 * new formatter on each call.
 */
fun Long.toHourMinute(): String {
    val date = Date(this)
    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
    return sdf.format(date)
}

/**
 * Returns the first match with its index, or null for an empty list or no match; for [3, 8, 5]
 * with predicate "> 4" the result is (8, 1).
 */
fun <T> List<T>.findIndexed(predicate: (T) -> Boolean): Pair<T, Int>? {
    forEachIndexed { index, item ->
        if (predicate(item)) {
            return Pair(item, index)
        }
    }
    return null
}



/**
 * The cast throws if dialog is null or not a BottomSheetDialog, so read this only once the dialog
 * exists.
 */
val BottomSheetDialogFragment.bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    get() = (dialog as BottomSheetDialog).behavior

fun Double?.orZero(): Double {
    return this ?: 0.0
}

/**
 * Key üzrə result-i dinləyir, alınan result-u handle edir və savedStateHandle-dan təmizləyir.
 *
 * @param key Result-un key-i
 * @param onResult Result alındıqda çağırılacaq function
 */
fun Fragment.getResultLiveDataWithNullReset(
    key: String,
    onResult: (Any) -> Unit
) {
    // The back stack entry is captured once here, and viewLifecycleOwner requires the view to
    // exist, so call this after the view is created.
    val navController = findNavController()
    val currentBackStackEntry = navController.currentBackStackEntry

    currentBackStackEntry?.savedStateHandle?.getLiveData<Any?>(key)?.observe(viewLifecycleOwner) { result ->
        result?.let {
            onResult(it)
            // Resetting the key to null after handling makes the observer skip the re-emitted
            // value, so each result is handled once rather than again on re-observe.
            currentBackStackEntry.savedStateHandle[key] = null
        }
    }
}

/**
 * Socket-dən gələn outcome məlumatından yeni outcome yaradır
 */
fun createNewOutcomeFromSocket(socketOutcome: SocketOutcomeData): EventOutcomeData {
    // outcomeRefId fills both id and outcomeRefId so later updates keyed by id find this outcome;
    // it starts with the NONE ordinal as its change type.
    return EventOutcomeData(
        id = socketOutcome.outcomeRefId,
        outcomeRefId =  socketOutcome.outcomeRefId  ,
        oddChangeType = SocketHandler.OddChangeType.NONE.ordinal,
        odd = socketOutcome.odd,
        closed = socketOutcome.closed,
        status = socketOutcome.status
    )
}

/**
 * Outcome-ların sayına və dəyişikliyinə görə müxtəlif hallarda yenilənməsini idarə edir*
 */
fun handleOutcomeUpdates(
    oldOutcomes: List<EventOutcomeData>,
    newOutcomes: List<SocketOutcomeData>,
    eventId: String?,
    marketRefId: String?,
    betSlipHandler: BetSlipHandler
): List<EventOutcomeData> {
    // associateBy keeps the last element for a duplicate key, so duplicate ids collapse into one
    // map entry.
    val oldOutcomeMap = oldOutcomes.associateBy { it.id }
    val newOutcomeMap = newOutcomes.associateBy { it.outcomeRefId }

    return when {
        // The branch is chosen by list size. When the sizes are equal but the ids differ,
        // old outcomes with no match are frozen and unmatched new ids are added and unfrozen.
        newOutcomes.size < oldOutcomes.size -> {
            // Bəzi outcome-lar silindi - kəsilmiş (freeze) edilməlidir
            val removedOutcomes = oldOutcomes.filter { it.id !in newOutcomeMap.keys }
            removedOutcomes.forEach { removedOutcome ->
                betSlipHandler.freezeBetItemByOutcome(eventId, marketRefId, removedOutcome.id)
            }
            // This branch builds the result only through toOutcomeData and reads no fields from
            // the old outcomes.
            newOutcomes.map { it.toOutcomeData() }
        }

        newOutcomes.size > oldOutcomes.size -> {
            // Yeni outcome-lar əlavə olundu - əlavə olunanların freeze-i açılır
            val addedOutcomes = newOutcomes.filter { it.outcomeRefId !in oldOutcomeMap.keys }
            addedOutcomes.forEach { addedOutcome ->
                betSlipHandler.unfreezeBetItemByOutcome(eventId, marketRefId, addedOutcome.outcomeRefId)
            }
            // Example: old [a, b] and new [a, b, c] send c to unfreeze, update a and b from their
            // old copies and create c from socket data.
            newOutcomes.map { newOutcome ->
                oldOutcomeMap[newOutcome.outcomeRefId]?.let { existingOutcome ->
                    createUpdatedOutcome(existingOutcome, newOutcome)
                } ?: createNewOutcomeFromSocket(newOutcome)
            }
        }

        else -> {
            // Eyni sayda outcome         -- yalnız odd və status dəyişikliyi
            oldOutcomes.filter { it.id !in newOutcomeMap.keys }.forEach { removedOutcome ->
                betSlipHandler.freezeBetItemByOutcome(eventId, marketRefId, removedOutcome.id)
            }
            newOutcomes.filter { it.outcomeRefId !in oldOutcomeMap.keys }.forEach { addedOutcome ->
                betSlipHandler.unfreezeBetItemByOutcome(eventId, marketRefId, addedOutcome.outcomeRefId)
            }
            newOutcomes.map { newOutcome ->
                oldOutcomeMap[newOutcome.outcomeRefId]?.let { existingOutcome ->
                    createUpdatedOutcome(existingOutcome, newOutcome)
                } ?: createNewOutcomeFromSocket(newOutcome)
            }
        }
    }
}

/**
 * Köhnə outcome-u yeni socket məlumatlarıyla yeniləyir və oddChangeType-ini müəyyənləşdirir
 */
fun createUpdatedOutcome(
    oldOutcome: EventOutcomeData,
    socketOutcome: SocketOutcomeData
): EventOutcomeData {
    // A missing old odd counts as 0.0, so a first odd of 1.5 gives INCREASED, while a null socket
    // odd always gives NONE.
    val oddChangeType = when {
        socketOutcome.odd != null && socketOutcome.odd!! > (oldOutcome.odd ?: 0.0) ->
            SocketHandler.OddChangeType.INCREASED.ordinal
        socketOutcome.odd != null && socketOutcome.odd!! < (oldOutcome.odd ?: 0.0) ->
            SocketHandler.OddChangeType.DECREASED.ordinal
        else -> SocketHandler.OddChangeType.NONE.ordinal
    }

    // Each null socket field falls back to the old value, so a partial socket message changes only
    // the fields it carries.
    return oldOutcome.copy(
        outcomeRefId = socketOutcome.outcomeRefId?:oldOutcome.outcomeRefId,
        id = socketOutcome.outcomeRefId ?: oldOutcome.id,
        odd = socketOutcome.odd ?: oldOutcome.odd,
        status = socketOutcome.status ?: oldOutcome.status,
        closed = socketOutcome.closed ?: oldOutcome.closed,
        oddChangeType = oddChangeType
    )
}
