/*
 * Wires a live-events screen: it builds the list adapter, whose callbacks turn season-header,
 * category and event taps into view-model calls, and fills two Compose views, a
 * live-match/live-schedule toggle with a search button and a time-filter stepper. Both Compose
 * views read viewModel.state, so they redraw whenever that state changes. The toggle handlers
 * change the live type, reload sports and match descriptions, and show or hide the bet-type list,
 * filter group and time filter to suit the chosen mode. Results from bottom sheets come back under
 * the "specifier_selected" and "specifier_closed" keys and reload events or drive the collapsing
 * animator.
 */
package com.zensazo.etopaz.presentation.main.live

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.getResultLiveDataWithNullReset
import com.zensazo.etopaz.common.extension.isGone
import com.zensazo.etopaz.common.extension.isVisible
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.util.compose.medium14
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.data.remote.utils.AppsFlyerManager
import com.zensazo.etopaz.databinding.FragmentLiveBinding
import com.zensazo.etopaz.presentation.main.sports.PreMatchType
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class LiveFragment :
    Hilt_LiveFragment<FragmentLiveBinding>(R.layout.fragment_live) {

    /**
     * Assigned in initViews before setUpRecyclerView runs; reading it before initViews throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listAdapter: LiveItemAdapter

    /**
     * The Compose time filter takes its expansion flag from view-model state through a local of
     * the same name, not from this field.
     */
    var isTimeSheetExpanded = false

    override fun FragmentLiveBinding.initViews() {
        // Clears the stored previous season before any adapter callback or sheet result can set it
        // again through updatePreviousSeason.
        viewModel.setPreviousSeasonState(null)

        // Puts the socket handler in live mode for this screen.
        viewModel.socketHandler.setIsLive(true)

        listAdapter = LiveItemAdapter(viewModel,
            onSeasonHeaderClicked = {
                viewModel.delete(it)
            },
            onTopCategorySelected = { seasonElement, id ->
                if (id == 0) {
                    // A category id of 0 opens the teams bottom sheet with the season's sport,
                    // category and tournament instead of loading events.
                    findNavController().navigate(
                        LiveFragmentDirections.actionLiveFragmentToSportTeamsBottomSheetFragment(
                            /*sportName*/ seasonElement.sportName,
                            /*sportId*/ seasonElement.sportId,
                            /*categoryId*/ seasonElement.categoryId,
                            /*tournamentId*/ seasonElement.tournamentId
                        )
                    )
                } else {
                    // Any other id is stored as the season's specifierId, as a string on a copy,
                    // before events for that specifier are requested.
                    viewModel.updatePreviousSeason(seasonElement.copy(specifierId = id.toString()))
                    // The two branches differ only in isLive, which is true just for LIVE_MATCH;
                    // isPreMatch is false in both.
                    if (viewModel.state.value.liveType == LiveType.LIVE_MATCH) {
                        viewModel.getEventsByTournament(
                            tournamentId = seasonElement.tournamentId,
                            seasonId = seasonElement.id,
                            specifierId = id,
                            isLive = true,
                            isPreMatch = false
                        )
                    } else {
                        viewModel.getEventsByTournament(
                            tournamentId = seasonElement.tournamentId,
                            seasonId = seasonElement.id,
                            specifierId = id,
                            isLive = false,
                            isPreMatch = false
                        )
                    }

                }
            },
            onEventSelected = { eventElement, specifier ->
                if (AppSharedPrefManager.isPromoWatched) {
                    // Runs only once the promo has been watched; otherwise an event tap does
                    // nothing. The progress sheet is shown before the details request starts.
                    showConfirmationSheetProgress()
                    // Looks up the full event by id in viewModel.events; if none matches, an empty
                    // id, a null source and an empty type go to getEventDetails.
                    val event = viewModel.events.find { it.eventId == eventElement.eventId }
                    viewModel.getEventDetails(
                        event?.eventId.orEmpty(),
                        event?.source,
                        event?.eventType.orEmpty(),
                        "LIVE"
                    )
                }
            })

        setUpRecyclerView()
        // collectAsState makes this content recompose on every state emission, so the stepper
        // always reflects the current filter and model list.
        binding.timeFilterComposeView.setContent {
            val currentState by viewModel.state.collectAsState()
            val isTimeSheetExpanded = currentState.isTimeSheetExpanded
            val currentTimeFilter = currentState.currentLiveTimeFilter
            val liveTimeModels = currentState.liveTimeModels
            TimeFilter(
                currentTimeFilter = currentTimeFilter,
                liveTimeModels = liveTimeModels,
                isTimeSheetExpanded = isTimeSheetExpanded,
                onChangeNetTimeClick = {
                    if (currentState.liveTimeModels.indexOf(currentTimeFilter) != currentState.liveTimeModels.lastIndex) {
                        // Steps to the next model, e.g. with models [A, B, C] and current B (index
                        // 1) it moves to C; at C, index 2 equals lastIndex, so the guard skips the
                        // click. If the current filter is not in the list, indexOf gives -1 and
                        // the step lands on the first model.
                        viewModel.updateState {
                            it.copy(currentLiveTimeFilter = currentState.liveTimeModels[currentState.liveTimeModels.indexOf(
                                currentTimeFilter
                            )+1])
                        }
                        // Reloads sports in schedule mode (isLive false, liveSchedule true) only
                        // while the fragment has a context, since getString is called on a
                        // nullable context.
                        context?.getString(R.string.text_e_sports)?.run {
                            viewModel.getSports(
                                isLive = false,
                                isBestMatches = false,
                                sportName = this,
                                liveSchedule = true
                            )
                        }
                        // Uses the selected sport's reference id, or an empty string when no sport
                        // is selected, with the same true flag the schedule toggle passes.
                        viewModel.getMatchDescriptions(viewModel.state.value.selectedSport?.referenceId?:"",true)
                    }
                },
                onChangePreviousTimeClick = {
                    if (currentState.liveTimeModels.indexOf(currentTimeFilter) != 0) {
                        // Mirror of the forward step, e.g. from B at index 1 back to A; at index 0
                        // the guard skips the click.
                        viewModel.updateState { it.copy(currentLiveTimeFilter = currentState.liveTimeModels[currentState.liveTimeModels.indexOf(
                            currentTimeFilter
                        )-1]) }
                        context?.getString(R.string.text_e_sports)?.run {
                            viewModel.getSports(
                                isLive = false,
                                isBestMatches = false,
                                sportName = this,
                                liveSchedule = true
                            )
                        }
                        viewModel.getMatchDescriptions(viewModel.state.value.selectedSport?.referenceId?:"",true)
                    }
                },
                onTimeFilterClick = { type ->
                    findNavController().navigate(
                        LiveFragmentDirections.actionLiveFragmentToLiveScheduleFilterBottomSheetDialogFragment(
                            type?.label.orEmpty()
                        )
                    )
                    viewModel.updateState {
                        // Marks the time sheet as expanded after opening the schedule filter sheet
                        // with the tapped type's label, which is empty when the type is null.
                        it.copy(isTimeSheetExpanded = true)
                    }
                },
            )
        }
        // The time filter starts hidden and is shown when the live type is the live schedule.
        timeFilterComposeView.isGone()
        // Sets the visibility from the live type at setup time; after that, the toggle click
        // handlers switch it.
        if (viewModel.state.value.liveType == LiveType.LIVE_SCHEDULE) {
            timeFilterComposeView.isVisible()
        }
        binding.matchTypeComposeView.setContent {
            val currentState by viewModel.state.collectAsState()
            // Starts as null until the data store emits, and the search click treats null as not
            // logged in.
            val isLoggedIn by dataStoreManager.isLoggedInFlow().collectAsStateWithLifecycle(null)

            // Runs on every recomposition of this content, so one line is logged for each state
            // change.
            Timber.e("current live type: ${currentState.liveType}")

            // Root container with horizontal padding and centered content
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.Center // center content
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top // align children to top
                ) {
                    // LIVE MATCH Button

                    val bg = if (currentState.liveType == LiveType.LIVE_MATCH)
                        // The selected chip uses the inverted background with light icon and text;
                        // the unselected chip uses the plain background with muted icon and text.
                        themedColor(R.attr.colorNeutral975AndNeutral1)
                    else
                        themedColor(R.attr.colorNeutral1AndNeutral975)
                    val icon = if (currentState.liveType == LiveType.LIVE_MATCH)
                        themedColor(R.attr.colorNeutral1AndNeutral975)
                    else themedColor(R.attr.colorNeutral600AndNeutral400)
                    val txt =
                        if (currentState.liveType == LiveType.LIVE_MATCH) themedColor(R.attr.colorNeutral1AndNeutral975) else themedColor(
                            R.attr.colorNeutral600AndNeutral400
                        )

                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(bg)
                            .clickable {
                                // Switching to live matches also resets the pre-match type to
                                // Regular before reloading sports with isLive true.
                                viewModel.changeLiveType(LiveType.LIVE_MATCH)
                                viewModel.changePreMatchType(PreMatchType.Regular)
                                context?.getString(R.string.text_e_sports)?.run {
                                    viewModel.getSports(
                                        isLive = true,
                                        isBestMatches = false,
                                        sportName = this
                                    )
                                    // Unlike the schedule handler, this call sits inside the
                                    // context block, so it is skipped when the fragment has no
                                    // context.
                                    viewModel.getMatchDescriptions(viewModel.state.value.selectedSport?.referenceId?:"")
                                }
                                // Shows the bet-type list and filters and hides the time filter,
                                // the reverse of what the schedule handler does.
                                recyclerViewBetTypes.isVisible()
                                filtersGroup.isVisible()
                                timeFilterComposeView.isGone()
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            modifier = Modifier.padding(
                                horizontal = 8.dp,
                                vertical = 6.dp
                            ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_signal),
                                contentDescription = null,
                                tint = icon
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = stringResource(id = R.string.text_live_match),
                                style = medium14.copy(color = txt)
                            )
                        }
                    }


                    // LIVE SCHEDULE Button
                    val bg2 = if (currentState.liveType == LiveType.LIVE_SCHEDULE)
                        // Same color rule as the live-match chip, keyed on LIVE_SCHEDULE.
                        themedColor(R.attr.colorNeutral975AndNeutral1)
                    else
                        themedColor(R.attr.colorNeutral1AndNeutral975)
                    val icon2 = if (currentState.liveType == LiveType.LIVE_SCHEDULE)
                        themedColor(R.attr.colorNeutral1AndNeutral975)
                    else themedColor(R.attr.colorNeutral600AndNeutral400)
                    val txt2 =
                        if (currentState.liveType == LiveType.LIVE_SCHEDULE) themedColor(R.attr.colorNeutral1AndNeutral975) else themedColor(
                            R.attr.colorNeutral600AndNeutral400
                        )

                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(bg2)
                            .clickable {
                                // Entering the schedule resets the pre-match type and the time
                                // filter, then reloads in schedule mode.
                                viewModel.changeLiveType(LiveType.LIVE_SCHEDULE)
                                viewModel.changePreMatchType(PreMatchType.Regular)
                                // Always restarts at the first time model, so liveTimeModels must
                                // not be empty here or indexing [0] throws.
                                viewModel.updateState { it.copy(currentLiveTimeFilter = it.liveTimeModels[0]) }
                                // Records the schedule view as an analytics event on each tap,
                                // including repeat taps while already in schedule mode.
                                AppsFlyerManager.logEvent("af_live_schedule_view")


                                context?.getString(R.string.text_e_sports)?.run {
                                    viewModel.getSports(
                                        isLive = false,
                                        isBestMatches = false,
                                        sportName = this,
                                        liveSchedule = true
                                    )
                                }
                                // Runs whether or not a context exists, with the same true flag
                                // the stepper passes.
                                viewModel.getMatchDescriptions(viewModel.state.value.selectedSport?.referenceId?:"",true)
                                recyclerViewBetTypes.isGone()
                                filtersGroup.isGone()
                                timeFilterComposeView.isVisible()
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            modifier = Modifier.padding(
                                horizontal = 8.dp,
                                vertical = 6.dp
                            ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_paper),
                                contentDescription = null,
                                tint = icon2
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = stringResource(id = R.string.text_live_schedule),
                                style = medium14.copy(color = txt2)
                            )
                        }
                    }

                    // Takes the row's leftover width so the search button sits at the far end.
                    Spacer(Modifier.weight(1f))

                    // SEARCH Icon Button with Border
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(themedColor(R.attr.colorNeutral1AndNeutral975))
                            .border(
                                width = 1.dp,
                                color = themedColor(R.attr.colorNeutral100AndNeutral800),
                                shape = CircleShape
                            )
                            .clickable {
                                // Logs the search tap with the login flag, which is false while
                                // the flow has not emitted yet.
                                AppsFlyerManager.onSearchClick(
                                    events = true, isLoggedIn = isLoggedIn ?: false
                                )
                                // Opens search with the eSport flag set, so the search screen is
                                // entered from this screen's events context.
                                findNavController().safeNavigate(
                                    LiveFragmentDirections.actionLiveFragmentToSearchFragment(
                                        eSport = true
                                    )
                                )
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_search),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(6.dp)
                                .size(18.dp),
                            tint = themedColor(R.attr.colorNeutral600AndNeutral400)
                        )
                    }
                }
            }
        }

        // A null result is ignored by the run block; otherwise the season is stored and its events
        // are reloaded.
        getResultLiveDataWithNullReset<SpecifierListData>("specifier_selected") { selectedSpecifierData ->
            selectedSpecifierData?.run {
                viewModel.updatePreviousSeason(this)
                if (viewModel.state.value.liveType == LiveType.LIVE_MATCH) {
                    // specifierId comes from textSup; a non-numeric value such as "" parses to
                    // null and falls back to 0.
                    viewModel.getEventsByTournament(
                        tournamentId = this.tournamentId,
                        seasonId = this.id,
                        specifierId = textSup.toIntOrNull() ?: 0,
                        isLive = true,
                        isPreMatch = false
                    )
                } else {
                    // Same request with isLive false, for any live type other than LIVE_MATCH.
                    viewModel.getEventsByTournament(
                        tournamentId = this.tournamentId,
                        seasonId = this.id,
                        specifierId = textSup.toIntOrNull() ?: 0,
                        isLive = false,
                        isPreMatch = false
                    )
                }
            }
        }

        // Acts only on a true result while the progress bar is hidden; the !! throws if that
        // LiveData has no value yet, and the safe cast does nothing unless the animator is a
        // SpecifierCollapsingAnimator.
        getResultLiveDataWithNullReset<Boolean>("specifier_closed") {
            if (it == true && !viewModel.progressBarVisibilityLiveData.value!!) {
                (endItemCollapsingAnimator as? SpecifierCollapsingAnimator)?.setBottomSheetState(
                    true
                )
            }
        }
    }
}
