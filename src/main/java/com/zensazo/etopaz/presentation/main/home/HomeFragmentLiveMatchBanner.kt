package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.presentation.main.home.banner.BannerActionData
import com.zensazo.etopaz.presentation.main.live.LiveType
import com.zensazo.etopaz.presentation.main.sports.PreMatchType
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.delay

/**
 * Live type, pre-match type and the ALL_TIME filter are reset on every call, even when the banner
 * carries no ids.
 */
private suspend fun HomeFragment.showLiveMatchBanner(actionData: BannerActionData.InternalLink){
    val bottomNavigation = this.requireActivity()
        .findViewById<BottomNavigationView>(R.id.bottomNavigationView)
    viewModel.changeLiveType(LiveType.LIVE_MATCH)
    viewModel.changePreMatchType(PreMatchType.Regular)
    viewModel.updateState {
        copy(
            eventType = LiveType.LIVE_MATCH,
            timeFilter = TimeType.ALL_TIME
        )
    }
    val sportId = actionData.sportId
    val tournamentId = actionData.tournamentId
    val categoryId = actionData.categoryId
    // find yields null when no sport's referenceId matches sportId, including when sportId is null
    // or empty.
    if (!sportId.isNullOrEmpty() || !tournamentId.isNullOrEmpty() || !categoryId.isNullOrEmpty()) {
        viewModel.setPreviousSeasonState(null)
        viewModel.setBannerFilter(true)
        viewModel.updateState {
            copy(
                selectedLiveSport = viewModel.sportsData.value.find { it.referenceId == sportId },
                isBannerLoading = true,
                eventType = LiveType.LIVE_MATCH,
                selectedTournamentId = tournamentId,
                selectedCategoryId = categoryId, selectedSportId = sportId,
                timeFilter = TimeType.ALL_TIME
            )
        }
    }
    // Skipped when the fragment has no context.
    context?.getString(R.string.text_e_sports)?.let { eSportsName ->
        viewModel.getSports(
            isLoadSportList = true,
            isKeepLiveTabNotificationState = false,
            liveSportType = eSportsName,
            isLiveSchedule = false
        )
    }
    // Reads selectedSport, not the selectedLiveSport set above. Sends an empty id when none is
    // selected.
    viewModel.getMatchDescriptions(
        sportId = viewModel.state.value.selectedSport?.referenceId ?: "",
        preMatch = false
    )
    // Loading starts before the pause, and the tab switch comes last.
    delay(200)
    bottomNavigation.selectedItemId = R.id.liveFragment
}
