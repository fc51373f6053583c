/*
 * Handles a banner link that opens the live schedule. It switches to live-schedule mode with the
 * regular pre-match type and the all-time range. When any id is present, it applies the banner's
 * ids as a filter. After a 200 ms wait it requests schedule sports and match descriptions, then
 * selects the live tab. It differs from the live-match banner in two ways: the data requests run
 * after the delay, and the filter branch also clears the loading and outright flags.
 */
package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.presentation.main.home.banner.BannerActionData
import com.zensazo.etopaz.presentation.main.live.LiveType
import com.zensazo.etopaz.presentation.main.sports.PreMatchType
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.delay

internal suspend fun HomeFragment.showLiveScheduleBanner(actionData: BannerActionData.InternalLink){
    val bottomNavigation = this.requireActivity()
        .findViewById<BottomNavigationView>(R.id.bottomNavigationView)
    viewModel.changeLiveType(LiveType.LIVE_SCHEDULE)
    viewModel.changePreMatchType(PreMatchType.Regular)
    viewModel.updateState {
        copy(
            liveType = LiveType.LIVE_SCHEDULE,
            timeType = TimeType.ALL_TIME,
        )
    }
    val sportId = actionData.sportId
    val tournamentId = actionData.tournamentId
    val categoryId = actionData.categoryId
    // isLoading and isOutright are cleared only in this branch. Without ids they keep their
    // previous values.
    if (!sportId.isNullOrEmpty() || !tournamentId.isNullOrEmpty() || !categoryId.isNullOrEmpty()) {
        viewModel.previousSeasonState = null
        viewModel.isBannerFilter = true
        viewModel.updateState {
            copy(
                isLoading = false,
                isOutright = false,
                selectedSport = viewModel.sportsData.value.find { it.referenceId == sportId },
                isBannerFilter = true,
                bannerLeagueId = tournamentId,
                bannerCategoryId = categoryId, bannerSportId = sportId,
                timeType = TimeType.ALL_TIME
            )
        }
    }
    delay(200)
    // Passes isLiveSports false and isLiveSchedule true. Skipped when the fragment has no
    // context.
    this.context?.getString(R.string.text_e_sports)?.let { eSportsName ->
        viewModel.getSports(
            isLiveSports = false,
            eSport = eSportsName,
            isLiveSchedule = true
        )
    }
    // Reads selectedSport from the state written above. When the banner has no ids, the sport
    // selected earlier is kept, or an empty id is sent when no sport is selected.
    viewModel.getMatchDescriptions(
        sportTypeId = viewModel.state.value.selectedSport?.referenceId ?: "",
        isLiveSchedule = true
    )
    bottomNavigation.selectedItemId = R.id.liveFragment
}
