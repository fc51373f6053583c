/*
 * Handles a banner link that opens outright markets on the sports tab. It sets the Outright
 * pre-match type and the all-time range. When at least one id is present, it adds the banner's ids
 * as a filter. It selects the sports tab after a 200 ms pause. Unlike the live banners, it writes
 * sportSelectedSport instead of selectedSport and requests no data.
 */
package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.presentation.main.home.banner.BannerActionData
import com.zensazo.etopaz.presentation.main.sports.PreMatchType
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.delay

internal suspend fun HomeFragment.showOutrightBanner(actionData: BannerActionData.InternalLink){
    val bottomNavigation = this.requireActivity()
        .findViewById<BottomNavigationView>(R.id.bottomNavigationView)
    // isOutright is set true here even when the banner carries no ids.
    viewModel.changePreMatchType(PreMatchType.Outright)
    viewModel.updateState {
        copy(
            timeType = TimeType.ALL_TIME,
            isOutright = true
        )
    }
    val sportId = actionData.sportId
    val tournamentId = actionData.tournamentId
    val categoryId = actionData.categoryId
    if (!sportId.isNullOrEmpty() || !tournamentId.isNullOrEmpty() || !categoryId.isNullOrEmpty()) {
        // isBannerFilter is written both to the view model property and into the state.
        // previousSeasonState is cleared only when a filter is applied.
        viewModel.previousSeasonState = null
        viewModel.isBannerFilter = true
        viewModel.updateState {
            copy(
                sportSelectedSport = viewModel.sportsData.value.find { it.referenceId == sportId },
                isBannerFilter = true, isOutright = true,
                bannerLeagueId = tournamentId, bannerCategoryId = categoryId,
                bannerSportId = sportId,
                timeType = TimeType.ALL_TIME
            )
        }
    }
    delay(200)
    bottomNavigation.selectedItemId = R.id.sportsFragment
}
