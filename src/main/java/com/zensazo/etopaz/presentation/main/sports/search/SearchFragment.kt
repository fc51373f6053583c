/*
 * Shows a Compose search screen inside a fragment and turns its callbacks into navigation or into
 * writes to a LiveViewModel shared across the main navigation graph, so the screen that opened
 * search sees the picked sport, category and league after the pop. Typed text goes to
 * SearchViewModel, whose state is collected with lifecycle awareness and handed back to
 * SearchScreen. League and team picks find the sport in a snapshot of sportsData, write either the
 * live or the sports half of the shared state depending on isLiveSports, then pop back. Event
 * picks navigate forward to the market screen instead.
 */
package com.zensazo.etopaz.presentation.main.sports.search

import com.zensazo.etopaz.common.base.BaseFragment

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.databinding.FragmentSearchBinding
import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding>() {

    override val onInflate get() = FragmentSearchBinding::inflate
    private val viewModel by viewModels<SearchViewModel>()
    /**
     * Scoped to main_nav_graph, so this instance is shared with the other destinations in that
     * graph and the state written here is still there after popBackStack.
     */
    private val liveViewModel by hiltNavGraphViewModels<LiveViewModel>(R.id.main_nav_graph)

    private val args: SearchFragmentArgs by navArgs()
    /**
     * If reading the navigation argument throws, the screen falls back to non-live mode instead of
     * crashing.
     */
    private val isLive: Boolean by lazy {
        try {
            args.isLive
        } catch (e: Exception) {
            false
        }
    }
    override val onBind: (FragmentSearchBinding.() -> Unit)
        get() = {

        }

    override fun FragmentSearchBinding.initViews() {
        // Read once when the views are built, so the click handlers below never see later
        // emissions; if the list is empty, league and team clicks match nothing and do nothing.
        val sportsData = liveViewModel.sportsData.value

        searchComposeView.setContent {

            val state by viewModel.state.collectAsStateWithLifecycle()

            SearchScreen(
                onTextChange = {
                    viewModel.updateText(it)
                },
                onTextClear = {
                    viewModel.textClear()
                },
                onCancelClick = {
                    findNavController().popBackStack()
                },
                onEventClick = { eventId, sportId ->
                    findNavController().safeNavigate(
                        SearchFragmentDirections.actionSearchFragmentToMoreMarketFragment(
                            eventId = eventId,
                            sportId = sportId
                        )
                    )
                },
                onLeagueClick = { league ->
                    Log.e("tracerfromcalculator", league.toString())
                    val sportData = sportsData.firstOrNull { it.referenceId == league?.sportRefId }
                    Log.e("tracersportData", sportData.toString())
                    sportData?.let { sport ->
                        val state = liveViewModel.state.value
                        // isLiveSports picks which fields get written: selectedSport, catagoryId
                        // and leagueId for live, or the sports-prefixed fields plus ALL_TIME for
                        // sports.
                        if (state.isLiveSports) {
                            liveViewModel.previousSeasonState = null
                            liveViewModel.updateState {
                                // A null league still matches a sport whose referenceId is null,
                                // and then writes null category and league ids.
                                it.copy(
                                    isSearched = true,
                                    selectedSport = sport,
                                    catagoryId = league?.categoryId,
                                    leagueId = league?.leagueId
                                )
                            }
                        } else {
                            liveViewModel.previousSeasonState = null
                            liveViewModel.updateState {
                                it.copy(
                                    isSearched = true,
                                    sportSelectedSport = sport,
                                    sportsCatagoryId = league?.categoryId,
                                    sportsLeagueId = league?.leagueId,
                                    timeType = TimeType.ALL_TIME
                                )
                            }
                        }
                        // Let the previous screen know a league was picked from search
                        findNavController().previousBackStackEntry?.savedStateHandle?.set(
                            "key_search_league", "league_selected"
                        )
                        // Reached only when a matching sport was found; an unmatched league leaves
                        // the user on the search screen with nothing changed.
                        findNavController().popBackStack()
                    }
                },
                onFeaturedClick = { team ->
                    val filteredSport = sportsData.firstOrNull {
                        // Matches the team's sportId against each sport's referenceId; with no
                        // match, the whole click is ignored.
                        it.referenceId == team?.sportId
                    }
                    filteredSport?.let { football ->
                        if (liveViewModel.state.value.isLiveSports) {
                            // Unlike a league pick, a live team pick neither sets isSearched
                            // nor clears previousSeasonState.
                            liveViewModel.updateState {
                                // Leaves isSearched untouched, so it stays at whatever value the
                                // shared state already holds.
                                it.copy(
                                    selectedSport = football,
                                    catagoryId = team?.categoryId,
                                    leagueId = team?.leagueId
                                )
                            }
                        } else {
                            // Same as the league path, except that this branch also copies the
                            // category and league names into the sports state.
                            liveViewModel.previousSeasonState = null
                            liveViewModel.updateState {
                                it.copy(
                                    sportSelectedSport = football,
                                    sportsCatagoryId = team?.categoryId,
                                    sportsLeagueId = team?.leagueId,
                                    sportsCatagoryName = team?.categoryName,
                                    sportsLeagueName = team?.leagueName,
                                    timeType = TimeType.ALL_TIME
                                )
                            }
                        }
                        // Unlike the league path, no key_search_league entry is set on the
                        // previous back stack entry, so that screen gets no signal for team picks.
                        findNavController().popBackStack()
                    }
                },
                state = state,
                isLive = isLive
            )
        }
    }
}
