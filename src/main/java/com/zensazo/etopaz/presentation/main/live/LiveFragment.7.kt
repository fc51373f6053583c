/*
 * Keeps the live sports list for LiveFragment in step with feed changes. The list is flat: each
 * season header is followed by its events. Companion helpers edit a mutable copy of that list in
 * place, re-sorting a season's events or placing a new season by its order value, and then submit
 * a fresh copy to the adapter. Bet slip state is merged into event elements by event id. Score
 * reset jobs are tracked per event id, so at most one runs for each event.
 */
package com.zensazo.etopaz.presentation.main.live

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.feed.events.Season
import com.zensazo.etopaz.data.remote.socket.SocketEventAddData
import com.zensazo.etopaz.databinding.FragmentLiveBinding
import com.zensazo.etopaz.presentation.main.more_market.name
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// This file holds part of the LiveFragment class. It covers the season and event list updates,
// the sorting of events, the bet slip merge, the font setup for list buttons and the binding callbacks.
// Members used here, declared in other parts:
//   val viewModel: LiveViewModel
//   fun bindObservedStatus(binding: FragmentLiveBinding, fragment: LiveFragment, status: ConnectionObserver.Status): Unit
@AndroidEntryPoint
class LiveFragment : BaseFragment<FragmentLiveBinding>() {

    /**
     * Read by updateAdapter; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listAdapter: LiveItemAdapter
    /**
     * Maps an event id to its pending score reset job; scheduleScoreUpdateReset replaces any
     * earlier entry.
     */
    val scoreUpdateTimers = mutableMapOf<String, Job>()



    /**
     * Starts a fresh score reset for one event and drops any reset still pending for it, so
     * repeated score changes restart the timer instead of stacking jobs.
     */
    fun scheduleScoreUpdateReset(
        eventId: String,
        isSoccer: Boolean,
        eventIndex: Int,
        currentItems: List<LiveViewModel.SportUiElement>
    ) {
        // Cancelling first stops an older job from resetting the score shortly after a newer
        // update.
        scoreUpdateTimers[eventId]?.cancel()
        scoreUpdateTimers.remove(eventId)

        // Uses the view lifecycle scope, so the job is cancelled when the view is destroyed;
        // calling this while no view exists throws IllegalStateException.
        scoreUpdateTimers[eventId] = viewLifecycleOwner.lifecycleScope.launch {
            scoreUpdateReset(isSoccer, this@LiveFragment, eventId)
        }
    }

    /**
     * Returns a new list in which every event element carries its bet slip state and all other
     * elements pass through unchanged. For example, with one bet item for event "A", event A gets
     * isInBetSlip true and that item, while event B gets false and null.
     */
    suspend fun processItemsWithBetSlip(
        uiItems: List<LiveViewModel.SportUiElement>,
        betList: List<BetSlipItem>
    ): List<LiveViewModel.SportUiElement> {
        // A set makes each membership check constant time, and duplicate event ids collapse into
        // one entry.
        val betSlipEventIds = betList.map { it.eventId }.toSet()
        isInitialLoad = false

        return uiItems.map { item ->
            if (item is LiveViewModel.SportUiElement.EventElement) {
                val isInBetSlip = item.event.id in betSlipEventIds
                LiveViewModel.SportUiElement.EventElement(
                    item.event.copy(
                        isInBetSlip = isInBetSlip,
                        betItem = betList.firstOrNull { it.eventId == item.event.id }
                    )
                )
            } else item
        }
    }

    var isInitialLoad = false

    /**
     * Reads isSelected at call time, so the selection state must be set before this is called.
     */
    private fun configureRecyclerItemFont(button: Button) {
        button.setSingleLine()
        // With single line and no ellipsize, overflowing text is clipped without an ellipsis.
        button.ellipsize = null
        button.gravity = Gravity.CENTER

        // Select font based on button selection state
        val typeface = if (button.isSelected) {
            ResourcesCompat.getFont(requireContext(), R.font.inter_bold)
        } else {
            ResourcesCompat.getFont(requireContext(), R.font.inter_medium)
        }
        button.typeface = typeface
    }


    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveBinding
        get() = FragmentLiveBinding::inflate

    override val onBind: FragmentLiveBinding.() -> Unit
        get() = {
            binding.apply {
                // Each connection status change is forwarded to bindObservedStatus with this
                // binding.
                observeConnection { status -> bindObservedStatus(this, this@LiveFragment, status) }
            }
        }

    companion object {


        /**
         * Requests match descriptions for the fragment's selected sport, or for a fixed reference
         * id when no sport is selected.
         */
        private fun refreshDescriptionsForSport(viewModel: LiveViewModel, lifecycleScope: LiveFragment, event: String) {
            val currentSport = lifecycleScope.viewModel.state.value.selectedSport
            val sportRefId = currentSport?.referenceId ?: "1:sr:sport:1"
            viewModel.getMatchDescriptions(sportRefId)
        }

        private fun resetStateAndRefresh(lifecycleScope: LiveFragment, event: String) {
            lifecycleScope.viewModel.updateState {
                it.copy(isRefreshing = false)
            }
        }

        /**
         * If the fragment has no context, the sports request is skipped, but descriptions are
         * still requested and the refreshing flag is still cleared.
         */
        private fun loadESportsAndRefresh(lifecycleScope: LiveFragment, event: String) {
            lifecycleScope.context?.getString(R.string.text_e_sports)?.let { sportName ->
                lifecycleScope.viewModel.getSports(
                    pullSportsAgain = false,
                    false,
                    sportName = sportName,
                    sortLio = false,
                    refresh = true
                )
            }
            val currentSport = lifecycleScope.viewModel.state.value.selectedSport
            val sportRefId = currentSport?.referenceId ?: ""
            lifecycleScope.viewModel.getMatchDescriptions(sportRefId, true)
            lifecycleScope.viewModel.updateState { it.copy(isRefreshing = false) }
        }
        /**
         * Returns the index of the first season header whose order is greater than the new
         * season's order, or items.size to append. For example, with headers at 0 (order 1) and 3
         * (order 5), a new season with order 3 returns 3.
         */
        private fun findSeasonInsertPosition(
            items: List<LiveViewModel.SportUiElement>,
            newSeason: Season
        ): Int {
            // Find appropriate position based on season order
            val seasons = items.filterIsInstance<LiveViewModel.SportUiElement.SeasonElement>()

            for (i in seasons.indices) {
                val seasonElement = seasons[i]
                // indexOf uses equality, so of two equal season elements the first one's index is
                // returned.
                val seasonIndex = items.indexOf(seasonElement)

                if (shouldInsertBefore(newSeason, seasonElement.season)) {
                    return seasonIndex
                }
            }

            // If no smaller season found, append at end
            return items.size
        }

        /**
         * A null order on either side never inserts before, so such seasons go after the existing
         * ones; equal orders also go after.
         */
        private fun shouldInsertBefore(newSeason: Season, existingSeason: Season): Boolean {
            // Compare seasons by order
            return when {
                newSeason.order != null && existingSeason.order != null ->
                    newSeason.order!! < existingSeason.order!!
                else -> false
            }
        }

        /**
         * Assumes that only event elements lie between the header and the next header. For
         * example, with a header at 4 and the next at 8, events 5 to 7 plus the new event are
         * sorted, the three old ones are removed, and four are inserted at positions 5 to 8.
         */
        private fun handleExistingSeason(
            currentItems: MutableList<LiveViewModel.SportUiElement>,
            seasonElementIndex: Int,
            newEvent: Event,
            seasonId: String
        ) {
            // Find where this season ends
            var seasonEndIndex = findNextSeasonIndex(currentItems, seasonElementIndex)

            // Get all events for this season
            val seasonEvents = currentItems.subList(seasonElementIndex + 1, seasonEndIndex)
                .filterIsInstance<LiveViewModel.SportUiElement.EventElement>()
                .map { it.event }
                .toMutableList()

            // Add new event
            seasonEvents.add(newEvent)

            // Sort events by multiple criteria
            val sortedEvents = sortEventsProperly(seasonEvents)

            // Remove all existing events and re-add sorted ones
            val eventsToRemove =
                currentItems.subList(seasonElementIndex + 1, seasonEndIndex)
                    .filterIsInstance<LiveViewModel.SportUiElement.EventElement>().size

            // Remove existing events
            repeat(eventsToRemove) {
                // Removing at the same index repeatedly works because each removal shifts the
                // following elements left.
                currentItems.removeAt(seasonElementIndex + 1)
            }

            // Add sorted events
            sortedEvents.forEachIndexed { index, event ->
                currentItems.add(
                    seasonElementIndex + 1 + index,
                    LiveViewModel.SportUiElement.EventElement(event)
                )
            }

            println("Updated existing season with ${sortedEvents.size} events")
        }

        /**
         * Builds the season from the socket payload, with the category name localized to
         * AppSettings.language or blank, and inserts it as a header followed by its single event.
         * The !! throws NullPointerException when the payload has no event or season.
         */
        private fun handleNewSeason(
            currentItems: MutableList<LiveViewModel.SportUiElement>,
            socketAddData: SocketEventAddData,
            newEvent: Event,
            seasonId: String
        ) {
            // Create new season
            val newSeason = socketAddData.event?.season?.toSeason(
                listOf(newEvent),
                socketAddData.event?.category?.names?.name(AppSettings.language) ?: ""
            )

            // Find position to insert the new season
            var insertPosition = findSeasonInsertPosition(currentItems, newSeason!!)

            // Insert season header
            currentItems.add(
                insertPosition,
                LiveViewModel.SportUiElement.SeasonElement(newSeason)
            )

            // Insert the new event after season header
            currentItems.add(
                insertPosition + 1,
                LiveViewModel.SportUiElement.EventElement(newEvent)
            )

            println("Added new season at position $insertPosition: $newSeason")
        }

        /**
         * Returns the index of the next season header after currentSeasonIndex, or items.size; the
         * result serves as an exclusive end bound.
         */
        private fun findNextSeasonIndex(
            items: List<LiveViewModel.SportUiElement>,
            currentSeasonIndex: Int
        ): Int {
            for (i in (currentSeasonIndex + 1) until items.size) {
                if (items[i] is LiveViewModel.SportUiElement.SeasonElement) {
                    return i
                }
            }
            return items.size // Return end if no next season found
        }

        /**
         * Live events come first, then events by start time, then by order, with id as the final
         * tie-break. A live event starting at 200 precedes a non-live one at 100, and events with
         * a null startedAt or order sort after all that have values.
         */
        private fun sortEventsProperly(events: List<Event>): List<Event> {
            return events.sortedWith(
                compareBy<Event> {
                    // Live events first
                    if (it.live == true) 0 else 1
                }.thenBy {
                    // Then by start time
                    it.startedAt ?: Long.MAX_VALUE
                }.thenBy {
                    // Then by order
                    it.order ?: Int.MAX_VALUE
                }.thenBy {
                    // Finally by ID for stable sorting
                    it.id
                }
            )
        }

        private fun updateAdapter(
            lifecycleScope: LiveFragment,
            newItems: List<LiveViewModel.SportUiElement>
        ) {
            val currentList = lifecycleScope.listAdapter.currentList.toList()

            // Submitting a copy matters because ListAdapter ignores a list that is the same
            // instance as its current one. The callback runs once the diff has been applied.
            lifecycleScope.listAdapter.submitList(newItems.toList()) {
                println("Adapter updated with ${newItems.size} items")
            }
        }
    }

}
