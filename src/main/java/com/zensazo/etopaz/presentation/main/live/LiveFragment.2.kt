/*
 * Displays live sport events in a RecyclerView, keeps each event row's bet slip flag in step with
 * a given list of bet slip items, asks the view model for more events near the list's end, and
 * swaps the content for a no-internet view by connection status. The bet slip sync reads the view
 * model's allSportEvents, rebuilds every event element, writes the list back and then notifies
 * listAdapter on the main thread, so listAdapter must be set before it runs.
 */
package com.zensazo.etopaz.presentation.main.live

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensazo.etopaz.common.util.utility.connection.ConnectionObserver
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.databinding.FragmentLiveBinding
import com.zensazo.etopaz.presentation.main.live.LiveViewModel.SportUiElement
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

@AndroidEntryPoint
open class LiveFragment : BindingFragment<FragmentLiveBinding>() {
    lateinit var listAdapter: LiveItemAdapter

    /**
     * Must run inside a coroutine. Season elements are left as they are, and every event row is
     * rebuilt and notified whether or not its bet slip state changed.
     */
    suspend fun updateBetSlipStateOptimized(betList: List<BetSlipItem>) {
        // A set makes the per-event membership check constant-time, and several bet slip items
        // with the same eventId collapse to one entry.
        val betSlipEventIds = betList.map { it.eventId }.toSet()

        val currentItems = viewModel.allSportEvents.value.toMutableList()
        // An empty event list returns at once, so nothing is written back and nothing is notified.
        if (currentItems.isEmpty()) return

        println("currentItems : $currentItems")

        val affectedIndices = mutableListOf<Int>()
        val updates = mutableMapOf<Int, SportUiElement>()

        currentItems.forEachIndexed { index, item ->

            when (item) {
                is SportUiElement.EventElement -> {
                    val isInBetSlip = betSlipEventIds.contains(item.event.id)
                    // Takes the first bet slip item with this eventId, or null when the event is
                    // not in the slip, which clears a previously stored betItem.
                    val betItem = betList.find { it.eventId == item.event.id }
                    println("betItemUpdated : $betItem")
                    val updatedEvent = SportUiElement.EventElement(
                        item.event.copy(
                            isInBetSlip = isInBetSlip,
                            betItem = betItem
                        )
                    )
                    updates[index] = updatedEvent
                    affectedIndices.add(index)
                }
                is SportUiElement.SeasonElement -> {

                }
            }
        }

        if (updates.isNotEmpty()) {
            updates.forEach { (index, updatedItem) ->
                currentItems[index] = updatedItem
            }
            // Publishes the whole patched list at once rather than one item at a time.
            viewModel.allSportEvents.update { currentItems }
            // The adapter notifications must run on the main thread, since this function may be
            // running on another dispatcher.
            withContext(Dispatchers.Main) {
                affectedIndices.forEach { index ->
                    listAdapter.notifyItemChanged(index)
                }
            }

        }
    }


    open fun FragmentLiveBinding.setUpRecyclerView() {
        // Removing the item animator means the per-row change notifications from the bet slip sync
        // redraw without change animations.
        recyclerViewHomeEvents.itemAnimator = null
        recyclerViewHomeEvents.setHasFixedSize(true)

        // Requests the next page once the list is scrolled close to its end
        recyclerViewHomeEvents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast throws if the list is given any other kind of layout manager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val visibleThreshold = 5
                if (totalItemCount == 0 || lastVisibleItemPosition == RecyclerView.NO_POSITION) return
                // With 50 items and the last visible position at 45, 50 - 45 = 5 is within the
                // threshold, so more events are requested. This check runs on every scroll
                // callback while the list stays inside that range.
                if (totalItemCount - lastVisibleItemPosition <= visibleThreshold) {
                    viewModel.loadMoreEvents()
                }
            }
        })
        recyclerViewHomeEvents.adapter = listAdapter
        recyclerViewHomeEvents.layoutManager?.isSmoothScrolling


        recyclerViewBetTypes.adapter = mainMarketAdapter
        recyclerViewGameTypes.adapter = sportTypeAdapter
    }


    // Shows the content and reloads the sports when the connection is back, the no-internet view otherwise
    private fun onConnectionStatus(
        status: ConnectionObserver.Status,
        binding: FragmentLiveBinding
    ) = with(binding) {
        when (status) {
            // Any status other than this one is treated as offline.
            ConnectionObserver.Status.InternetIsAvaiable -> {
                constraintNoInternetItems.isVisible = false
                recyclerViewHomeEvents.isVisible = true
                myBetsGroup.isVisible = true
                groupShimmer.isVisible = true
                recyclerViewBetTypes.isVisible = true
                recyclerViewGameTypes.isVisible = true
                filtersGroup.isVisible = true
                // Flags the load as coming from a reconnection, not a user refresh.
                viewModel.getSports(
                    live = isLiveSports,
                    isRefresh = false,
                    fromConnection = true,
                    onSportSelected = { selectedSport ->
                        onSportSelected(this@LiveFragment, binding, selectedSport)
                    }
                )
            }

            else -> {
                constraintNoInternetItems.isVisible = true
                recyclerViewHomeEvents.isVisible = false
                myBetsGroup.isVisible = false
                groupShimmer.isVisible = false
                // The empty-list view is hidden only when offline; the online branch leaves its
                // visibility unchanged.
                constraintNoItems.isVisible = false
                recyclerViewBetTypes.isVisible = false
                recyclerViewGameTypes.isVisible = false
                filtersGroup.isVisible = false
            }
        }
    }

}
