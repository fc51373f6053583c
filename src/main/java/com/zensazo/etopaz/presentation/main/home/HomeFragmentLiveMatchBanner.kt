/*
 * Handles a banner link that opens live matches. It switches the view model to live-match mode
 * with the regular pre-match type and the all-time range. When any of the banner's ids is present,
 * it also applies the sport, tournament and category ids as a filter. It then requests live sports
 * and match descriptions and selects the live tab. The state updates must run before
 * getMatchDescriptions, because that call reads the selected sport from the state they just wrote.
 */
package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.presentation.main.home.banner.BannerActionData
import com.zensazo.etopaz.presentation.main.live.LiveType
import com.zensazo.etopaz.presentation.main.sports.PreMatchType
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.delay

internal suspend fun HomeFragment.showLiveMatchBanner(actionData: BannerActionData.InternalLink){
    val bottomNavigation = this.requireActivity()
        .findViewById<BottomNavigationView>(R.id.bottomNavigationView)
    viewModel.changeLiveType(LiveType.LIVE_MATCH)
    viewModel.changePreMatchType(PreMatchType.Regular)
    viewModel.updateState {
        copy(
            liveType = LiveType.LIVE_MATCH,
            timeType = TimeType.ALL_TIME
        )
    }
    val sportId = actionData.sportId
    val tournamentId = actionData.tournamentId
    val categoryId = actionData.categoryId
    // One non-empty id is enough to apply the filter. For example, a banner with only a tournament
    // id sets bannerLeagueId, and selectedSport is looked up by comparing each referenceId with a
    // null sportId.
    if (!sportId.isNullOrEmpty() || !tournamentId.isNullOrEmpty() || !categoryId.isNullOrEmpty()) {
        viewModel.previousSeasonState = null
        viewModel.isBannerFilter = true
        viewModel.updateState {
            copy(
                selectedSport = viewModel.sportsData.value.find { it.referenceId == sportId },
                isBannerFilter = true,
                liveType = LiveType.LIVE_MATCH,
                bannerLeagueId = tournamentId,
                bannerCategoryId = categoryId, bannerSportId = sportId,
                timeType = TimeType.ALL_TIME
            )
        }
    }
    context?.getString(R.string.text_e_sports)?.let { eSportsName ->
        viewModel.getSports(
            isLiveSports = true,
            eSport = eSportsName,
            isLiveSchedule = false
        )
    }
    // Reads selectedSport, which the branch above set only when the banner carries ids. Sends an
    // empty id when none is selected.
    viewModel.getMatchDescriptions(
        sportTypeId = viewModel.state.value.selectedSport?.referenceId ?: "",
        isLiveSchedule = false
    )
    // This delay can be cancelled. If the caller's scope ends here, the state and data requests
    // have already changed but the tab stays where it was.
    delay(200)
    bottomNavigation.selectedItemId = R.id.liveFragment
}
