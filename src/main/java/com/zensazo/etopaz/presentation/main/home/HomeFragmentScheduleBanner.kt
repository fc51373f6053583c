package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.presentation.main.home.banner.BannerActionData
import com.zensazo.etopaz.presentation.main.live.LiveType
import com.zensazo.etopaz.presentation.main.sports.PreMatchType
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.delay

private suspend fun HomeFragment.showLiveScheduleBanner(actionData: BannerActionData.InternalLink){
    val bottomNavigation = this.requireActivity()
        .findViewById<BottomNavigationView>(R.id.bottomNavigationView)
    // Live type, pre-match type and the ALL_TIME filter are reset before any id check, so they
    // apply even without ids.
    viewModel.changeLiveType(LiveType.LIVE_SCHEDULE)
    viewModel.changePreMatchType(PreMatchType.Regular)
    viewModel.updateState {
        copy(
            eventType = LiveType.LIVE_SCHEDULE,
            timeFilter = TimeType.ALL_TIME,
        )
    }
    val sportId = actionData.sportId
    val tournamentId = actionData.tournamentId
    val categoryId = actionData.categoryId
    // isLoading and isOdds are cleared only in this branch. Without ids they keep their previous
    // values.
    if (!sportId.isNullOrEmpty() || !tournamentId.isNullOrEmpty() || !categoryId.isNullOrEmpty()) {
        viewModel.setPreviousSeasonState(null)
        viewModel.setBannerFilter(true)
        viewModel.updateState {
            copy(
                isLoading = false,
                isOdds = false,
                selectedLiveSport = viewModel.sportsData.value.find { it.referenceId == sportId },
                isBannerLoading = true,
                selectedTournamentId = tournamentId,
                selectedCategoryId = categoryId, selectedSportId = sportId,
                timeFilter = TimeType.ALL_TIME
            )
        }
    }
    // Unlike the live match banner, the pause comes before loading, so getSports and
    // getMatchDescriptions start 200 ms later.
    delay(200)
    // Passes isLoadSportList false and isLiveSchedule true. Skipped when the fragment has no
    // context.
    this.context?.getString(R.string.text_e_sports)?.let { eSportsName ->
        viewModel.getSports(
            isLoadSportList = false,
            isKeepLiveTabNotificationState = false,
            liveSportType = eSportsName,
            isLiveSchedule = true
        )
    }
    // Falls back to an empty sport id when selectedSport is null.
    viewModel.getMatchDescriptions(
        sportId = viewModel.state.value.selectedSport?.referenceId ?: "",
        preMatch = true
    )
    bottomNavigation.selectedItemId = R.id.liveFragment
}
