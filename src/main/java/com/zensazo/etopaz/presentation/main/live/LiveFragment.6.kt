/*
 * Connects the live events screen to its view model. Results returned by other screens under
 * search, filter and sorting keys either update view model state or rebuild the adapter list
 * directly. Coroutines launched in viewLifecycleOwner's lifecycleScope collect socket updates, bet
 * slip flows and pagination state, and push them into adapters and views. They all end when the
 * view is destroyed. Socket removals and additions are handed to compositeDisposable only while it
 * exists and is not yet disposed.
 */
package com.zensazo.etopaz.presentation.main.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.common.extension.getResultLiveDataWithNullReset
import com.zensazo.etopaz.databinding.FragmentLiveBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@AndroidEntryPoint
open class LiveFragment :
    BaseFragment<FragmentLiveBinding>(
        FragmentLiveBinding::inflate
    ) {

    // Registers fragment result listeners and starts the view-scoped collectors
    // for socket, bet slip and pagination updates.
    override fun FragmentLiveBinding.observeValues() {
        viewModel.apply {
            viewLifecycleOwner.lifecycleScope.launch {
                observeStep1(viewModel, this@LiveFragment)
            }
            getResultLiveDataWithNullReset("key_search_league") { data ->
                viewModel.setLeague(data)
            }

            // The filter result arrives as JSON text. If it cannot be parsed into a list of ints,
            // the current filter types stay unchanged.
            getResultLiveDataWithNullReset("KEY_FIlTERS") { data ->
                data.jsonToObjectOrNull<ArrayList<Int>>()?.let { types ->
                    viewModel.changeFilterTypes(types)
                }
            }

            getResultLiveDataWithNullReset("KEY_LIVE_SORTING") { data ->
                viewModel.eventSortingNumber = data
                // The new sort value is stored before getLiveEvents runs, so the reload uses it.
                viewModel.getLiveEvents()
            }

            // Cancelling only clears the event sort value. No reload is triggered, so the list on
            // screen keeps its current order until the next fetch.
            getResultLiveDataWithNullReset("KEY_LIVE_SCHEDULE_SORTING_CANCEL") { data ->
                viewModel.eventSortingNumber = null
            }


            getResultLiveDataWithNullReset("KEY_LIVE_SCHEDULE_SORTING") { data ->
                viewModel.scheduleSortingNumber = data
                // This works on the view model's current liveEvents value and does nothing while
                // it is null. Events with galin above zero are kept in full. The others are
                // ordered by startAt and trimmed to three.
                viewModel.liveEvents.value?.let { events ->
                    val liveEvents = events.filter { event ->
                        event.galin > 0
                    }
                    val schedulesEvents = events.filter { event ->
                        event.galin <= 0
                    }
                    schedulesEvents.sortedBy { schedule -> schedule.startAt }.let { events ->
                        var eventList: List<Event> = listOf()
                        // With five scheduled events starting at t1..t5, the value "1" keeps t1,
                        // t2 and t3. Any other value keeps t3, t4 and t5.
                        if (data == "1") {
                            eventList = events.take(3)
                        } else {
                            eventList = events.takeLast(3)
                        }
                        // Events with positive galin come first, followed by the three chosen
                        // scheduled events. The result goes straight to the adapter, so
                        // viewModel.liveEvents itself is not changed.
                        val finalList: MutableList<Event> = mutableListOf<Event>().apply {
                            addAll(liveEvents)
                            addAll(eventList)
                        }
                        eventsAdapter.submitList(finalList)
                    }
                }
            }

            val scope = viewLifecycleOwner.lifecycleScope

            scope.launch {
                // In bet slip mode each market update refreshes the matching odd. Otherwise its
                // selectionId is stored in marketRemoved instead.
                viewModel.socketHandler.socketMarketUpdates.collect { result ->
                    if (viewModel.isBetSlip) {
                        updateEventOdd(result)
                    } else {
                        viewModel.marketRemoved.set(result.selectionId)
                    }
                }

            }

            scope.launch {
                viewModel.socketHandler.socketEventRemoves.collect { eventId ->
                    compositeDisposable?.run {
                        if (!isDisposed)
                            add(
                                eventsAdapter.removeEvent(eventId, binding.liveEventsRV)
                            )
                    }

                }
            }

            scope.launch {

                viewModel.socketHandler.socketEventAdds.collect { eventId ->
                    compositeDisposable?.run {
                        if (!isDisposed) {
                            // Ids of zero or below are dropped, so only positive ids reach
                            // updateEvent.
                            if (eventId > 0)
                                add(
                                    eventsAdapter.updateEvent(eventId, binding.liveEventsRV)
                                )
                        }
                    }
                }
            }

            scope.launch {
                observeStep4(viewModel, this@observeValues, this@LiveFragment)
            }

            scope.launch {
                viewModel.socketHandler.ssbtSettings.collect {
                    val isSsbt = it.ssbt
                    // If the ssbt flag from the socket disagrees with the one held by the shared
                    // view model, this screen is popped off the back stack.
                    if (sharedViewModel.isSsbt.value != isSsbt)
                        findNavController().popBackStack()
                }
            }

            scope.launch {
                // collectLatest cancels a card update still in progress as soon as a newer
                // coefficient arrives.
                viewModel.betSlipHandler.coefficient.collectLatest {
                    updateBetSlipCards(this@observeValues, it)
                }
            }

            scope.launch {
                // distinctUntilChanged skips identical lists. When a bet slip is already added, a
                // null or empty list is ignored and the adapter keeps its previous items.
                viewModel.betSlipHandler.betSlipItemsFlow.distinctUntilChanged().collect { betSlipItems ->
                    if (sharedViewModel.isBetSlipAdded && betSlipItems.isNullOrEmpty()) {
                        return@collect
                    } else {
                        coefListAdapter.submitList(betSlipItems)
                    }
                }
            }

            scope.launch {
                viewModel.betSlipHandler.betSize.collectLatest {
                    updateBetSize(this@observeValues, it)
                }
            }

            scope.launch {
                // repeatOnLifecycle starts checkMarketStatus each time the view reaches STARTED
                // and cancels it when the view drops below STARTED.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    checkMarketStatus(this)
                }
            }

            scope.launch {
                observeStep10(viewModel, this@LiveFragment)
            }

            scope.launch {
                observeStep11(viewModel, this@LiveFragment, this@observeValues)
            }

            scope.launch {
                observeStep12(viewModel, this@LiveFragment)
            }

            scope.launch {
                observeStep13(viewModel, this@LiveFragment)
            }

            scope.launch {
                viewModel.paginationState.collect { it ->
                    when (it) {
                        is PaginationState.Error -> {
                            this@observeValues.progressBar.gone()
                            // The error snackbar is shown only when the list cannot scroll further
                            // down, that is, when the user is at its bottom.
                            if (this@observeValues.liveEventsRV.canScrollVertically(1).not()) {
                                this@observeValues.showSnackBar(
                                    it.message,
                                    snackBarPosition = SnackBarPosition.NONE
                                )
                            }
                        }

                        is PaginationState.InProgress -> {
                            this@observeValues.progressBar.visible()
                        }

                        is PaginationState.Exhausted -> {
                            // As with errors, the exhausted message is shown only at the bottom of
                            // the list, here with remove set to true.
                            this@observeValues.progressBar.gone()
                            if (this@observeValues.liveEventsRV.canScrollVertically(1).not()) {
                                this@observeValues.showSnackBar(it.message, snackBarPosition = SnackBarPosition.NONE, remove = true)
                            }
                        }

                        is PaginationState.Idle -> {
                            this@observeValues.progressBar.gone()
                        }
                    }
                }

            }
        }


    }

}
