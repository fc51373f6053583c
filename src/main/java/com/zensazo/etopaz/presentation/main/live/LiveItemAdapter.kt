/*
 * Shows the live list as a RecyclerView of mixed SportUiElement rows, with LiveDiffUtilCallback
 * deciding which rows changed between submitted lists. Each element subtype maps to an integer
 * view type, which LiveViewHolder.bind uses to inflate the matching row. Partial binds that carry
 * a payload touch only the odds or selection state of outcome rows. Full binds hand the holder the
 * shared view model and callbacks. Outside callers can also force rows to refresh by event id.
 */
package com.zensazo.etopaz.presentation.main.live

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class LiveItemAdapter(
    private val liveViewModel: LiveViewModel,
    private val onEventSelected: (Any) -> Unit,
    private val onCollapsedClicked: (LiveViewModel.SportUiElement.SeasonElement, Int) -> Unit,
    private val onSpecifierClicked: (LiveViewModel.SportUiElement.EventElement, Map<String, String>) -> Unit
) : ListAdapter<LiveViewModel.SportUiElement, LiveViewHolder>(
    LiveDiffUtilCallback()
) {
    /**
     * The when has no else branch, so it compiles only while it covers every SportUiElement
     * subtype; adding a subtype means adding a number here and handling it in LiveViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is LiveViewModel.SportUiElement.EventElement -> 1
            is LiveViewModel.SportUiElement.SeasonElement -> 2
            is LiveViewModel.SportUiElement.LiveSchedule -> 3
            is LiveViewModel.SportUiElement.OutcomeElement -> 4
        }
    }

    /**
     * The fifth callback slot receives an empty lambda, so that action does nothing from this
     * adapter.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LiveViewHolder = LiveViewHolder.bind(
        parent,
        viewType,
        onEventSelected,
        onCollapsedClicked,
        {},
        onSpecifierClicked
    )

    override fun onBindViewHolder(
        holder: LiveViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is read. Any payload other than the two strings below falls
        // through to a full bind.
        if (payloads.isNotEmpty()) {
            when (payloads[0]) {
                "update_odds" -> {
                    val item = getItem(position)
                    if (item is LiveViewModel.SportUiElement.OutcomeElement) {
                        holder.updateOddsOnly(item)
                    }
                    // The method returns even when the row is not an outcome, so such a row keeps
                    // its current content for this payload.
                    return
                }
                "update_selection" -> {  // Seçim güncellemesi
                    val item = getItem(position)
                    if (item is LiveViewModel.SportUiElement.OutcomeElement) {
                        holder.updateSelectionStateOnly(item, liveViewModel)
                    }
                    return
                }
            }
        }
        onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: LiveViewHolder, position: Int) {
        holder.bind(
            eventData = getItem(position),
            viewmodel = liveViewModel,
            onDataTransfer = onEventSelected,
            onBetClick = { outcomeData ->
                val itemCount = itemCount
                for (i in 0 until itemCount) {
                    if (i != position) {
                        notifyItemChanged(i)
                    }
                }
            },
            position = position
        )
    }

    /**
     * Each id is looked up separately through a linear scan, so the work grows with the number of
     * ids times the list size.
     */
    fun updateItemsByEventIds(eventIds: List<String>) {
        eventIds.forEach { eventId ->
            updateItemByEventId(eventId)
        }
    }

    fun updateItemByEventId(eventId: String) {
        // indexOfFirst returns -1 when no event row has this id, and only the first match is used
        // if ids repeat.
        val position = currentList.indexOfFirst { element ->
            (element as? LiveViewModel.SportUiElement.EventElement)?.event?.id == eventId
        }

        val outcomePosition = currentList.indexOfFirst { element ->
            (element as? LiveViewModel.SportUiElement.OutcomeElement)?.eventData?.id == eventId
        }

        if (position != -1) {
            notifyItemChanged(position)
        }
        // A matching outcome row is only written to standard output; this method does not re-bind
        // it.
        if (outcomePosition != -1) {
            println("outcomePosition: $outcomePosition")
        }
    }
}
