/*
 * Drives a live sports list screen: it folds and unfolds season groups, opens a bottom sheet for
 * choosing an event's market specifier, applies the chosen specifier, and opens the market details
 * screen for a tapped item. The handlers share the view model's state (selected sport, selected
 * main market, collapsed seasons) and the allSportEvents flow, whose list positions match
 * listAdapter's rows. A specifier round trip needs a fixed order: onSpecifiersIconsClicked sets
 * the open flag and navigates, and only onSpecifierSelected clears it. listAdapter must be
 * assigned before any handler that notifies it runs.
 */
package com.zensazo.etopaz.presentation.main.live

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.MainNavGraphDirections
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.util.utility.MarketStatus
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.feed.events.LiveScheduleEvent
import com.zensazo.etopaz.data.remote.dto.feed.events.Specifier
import com.zensazo.etopaz.data.remote.dto.feed.events.convertedSpecifiers
import com.zensazo.etopaz.data.remote.dto.home.SportResponse
import com.zensazo.etopaz.data.remote.utils.AppsFlyerEventBuilder
import com.zensazo.etopaz.data.remote.utils.AppsFlyerManager
import com.zensazo.etopaz.databinding.FragmentLiveBinding
import com.zensazo.etopaz.presentation.common.bottom_sheet.specifiers_bottom_sheet.SpecifierListData
import com.zensazo.etopaz.presentation.main.home.HomeFragmentDirections
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
open class LiveFragment : Hilt_LiveFragment<FragmentLiveBinding>() {

    /**
     * Stops a second specifier sheet from opening; it turns true only when a sheet is navigated to
     * and is cleared only in onSpecifierSelected.
     */
    var isSpecifierBottomSheetOpen = false

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so it must be
     * set before season or specifier callbacks fire.
     */
    lateinit var listAdapter: LiveItemAdapter

    open val isLiveSports: Boolean = false

    /**
     * Toggles a season's collapsed entry in state: it adds one if no entry has this season id,
     * otherwise it subtracts an entry built with collapsed true. If collapsedSeason is null, both
     * branches leave it null.
     */
    private fun onSeasonClicked(item: LiveViewModel.SportUiElement.SeasonElement, position: Int) {
        viewModel.updateState { oldState ->
            val existingSeason = viewModel.state.value.collapsedSeason?.find {
                it.seasonId == item.season.id
            }
            // Throws if the season has no id.
            val element = LiveViewModel.CollapsedSeason(item.season.id!!, true)
            if (existingSeason == null) {
                return@updateState oldState.copy(
                    collapsedSeason = oldState.collapsedSeason?.plus(element)
                )
            } else {
                return@updateState oldState.copy(
                    collapsedSeason = oldState.collapsedSeason?.minus(element)
                )
            }
        }

        val oldMap =
            viewModel.allSportEvents.value

        // Refresh the clicked season and its items up to the next season header
        val currentIndex = position
        var currentItem = 1
        // Counts the clicked header plus the rows before the next header; e.g. position 3 with the
        // next header at 6 ends with currentItem 3, refreshing rows 3 to 5. With no later header,
        // the range runs to the list end.
        while (currentIndex + currentItem < oldMap.size) {
            if (oldMap[currentIndex + currentItem] is LiveViewModel.SportUiElement.SeasonElement) {
                break
            }
            currentItem += 1
        }
        listAdapter.notifyItemRangeChanged(
            currentIndex,
            currentItem
        )
    }

    private fun onSpecifiersIconsClicked(
        eventElement: LiveViewModel.SportUiElement.EventElement,
        specifier: Map<String, String>
    ) {
        // Ignores taps while a sheet is already open.
        if (isSpecifierBottomSheetOpen) return
        // Keeps only markets of the selected main market that have outcomes, are not deactivated
        // and have frozen exactly false, so a null frozen is dropped; results are sorted by value.
        val listOfSpecifiers: List<Specifier> = eventElement.event.markets?.mapNotNull {
            val selectedMarket =
                viewModel.state.value.selectedMainMarket
            if (it.marketRefId == selectedMarket?.marketRefId &&
                !it.outcomes.isNullOrEmpty() &&
                it.status != MarketStatus.DEACTIVATED.status && it.frozen == false
            ) {
                val hasNotOutcomes =
                    !(it.status != MarketStatus.DEACTIVATED.status && it.frozen != true)
                Specifier(
                    it.convertedSpecifiers?.name,
                    null,
                    it.convertedSpecifiers?.value,
                    null,
                    hasNotOutcomes
                )
            } else null
        }?.sortedBy { it.value } ?: emptyList()

        // With no eligible specifier nothing opens and the flag stays false.
        if (listOfSpecifiers.isNotEmpty()) {
            isSpecifierBottomSheetOpen = true
            // A missing event id becomes an empty string, and each specifier becomes a one-entry
            // name-to-value map; nulls turn into the text "null" through toString.
            val specifiersListData =
                SpecifierListData(
                    eventId = eventElement.event.id ?: "",
                    data = listOfSpecifiers.map {
                        mapOf(
                            it.name.toString() to it.value.toString()
                        )
                    },
                    selectedSpecifier = specifier
                )
            safeNavigate(
                MainNavGraphDirections.actionGlobalSpecifiersBottomSheetDialogFragment(
                    specifiersListData
                )
            )
        }
    }

    /**
     * Finds the event row by id, swaps in a copy carrying the chosen specifier, emits the new list
     * and then redraws that row. The flag is cleared even when no row matches.
     */
    private fun onSpecifierSelected(selectedSpecifierData: SpecifierListData) {
        isSpecifierBottomSheetOpen = false
        val currentItems = viewModel.allSportEvents.value.toMutableList()
        val index = currentItems.indexOfFirst {
            it is LiveViewModel.SportUiElement.EventElement && it.event.id == selectedSpecifierData.eventId
        }
        println("sports specifier selected : $selectedSpecifierData")
        if (index != -1) {
            val oldEvent = currentItems[index] as LiveViewModel.SportUiElement.EventElement
            val updatedEvent = oldEvent.copy(
                event = oldEvent.event.copy(
                    selectedSpecifier = selectedSpecifierData.selectedSpecifier
                )
            )
            currentItems[index] = updatedEvent
            // The row is notified only after emit returns, so the adapter redraws from the updated
            // list.
            lifecycleScope.launch {
                viewModel.allSportEvents.emit(currentItems)
                listAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * The cast throws if the adapter holds anything other than SportResponse. indexOfFirst yields
     * -1 when no sport matches, and with a null selection it matches the first sport whose
     * referenceId is null.
     */
    private fun scrollToSelectedSport(binding: FragmentLiveBinding, selectedSport: SportResponse?) {
        val position = sportTypeAdapter.currentList.indexOfFirst {
            (it as SportResponse).referenceId == selectedSport?.referenceId
        }
        Timber.e("sport position: $position ")
        binding.recyclerViewGameTypes.scrollToPosition(position)
    }

    /**
     * Scrolls to the selected sport, redraws the whole sport strip, then reloads that sport's
     * events with an empty search and no paging.
     */
    private fun onSportsObserved(binding: FragmentLiveBinding, liveViewModel: LiveViewModel, data: String) {
        val position = sportTypeAdapter.currentList.indexOfFirst {
            (it as SportResponse).referenceId == viewModel.state.value.selectedSport?.referenceId
        }
        binding.recyclerViewGameTypes.scrollToPosition(position)
        sportTypeAdapter.notifyDataSetChanged()
        viewModel.getSports(
            isLiveSports = liveViewModel.state.value.isLiveSports,
            searchText = "",
            isSportSelected = true,
            sportRefId = liveViewModel.state.value.selectedSport?.referenceId,
            loadMore = false
        )
    }

    /**
     * Routes by item type. An Event navigates only from the home or live destination and does
     * nothing elsewhere, passing sportTypeId or, if null, sportTypeRefId. A LiveScheduleEvent logs
     * an analytics event with empty strings for missing values, then always uses the live screen's
     * action.
     */
    private inline fun LiveItemModel.onLiveItemClicked() {
        println("live on clicked : $this")
        when (this) {
            is Event -> {
                println("event clicked: $this")
                when (findNavController().currentDestination?.id) {
                    R.id.homeFragment -> {
                        findNavController().navigate(
                            HomeFragmentDirections.actionHomeFragmentToMoreMarketFragment(
                                id, sportTypeId ?: sportTypeRefId
                            )
                        )
                    }

                    R.id.liveFragment -> {
                        findNavController().navigate(
                            LiveFragmentDirections.actionLiveFragmentToMoreMarketFragment(
                                id, sportTypeId ?: sportTypeRefId
                            )
                        )
                    }
                }

            }

            is LiveScheduleEvent -> {
                AppsFlyerManager.logEvent(
                    "af_live_schedule_match_click",
                    AppsFlyerEventBuilder()
                        .addCustomParam("sport_type", sportId ?: ""
                        )
                        .addCustomParam("league", tournamentName ?: "")
                        .build()
                )

                findNavController().navigate(
                    LiveFragmentDirections.actionLiveFragmentToMoreMarketFragment(
                        id, sportId
                    )
                )
            }
        }
    }
}
