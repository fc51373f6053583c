/*
 * Applies a banner's sport, tournament and category ids as a filter on the sports tab, then
 * selects that tab after a 200 ms pause. It leaves the live type, the pre-match type and
 * isOutright unchanged. When all three ids are null or empty, it only switches the tab.
 */
package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.presentation.main.home.banner.BannerActionData
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.delay

private suspend fun HomeFragment.showSportBanner(actionData: BannerActionData.InternalLink){
    val bottomNavigation = this.requireActivity()
        .findViewById<BottomNavigationView>(R.id.bottomNavigationView)
    val sportId = actionData.sportId
    val tournamentId = actionData.tournamentId
    val categoryId = actionData.categoryId

    if (!sportId.isNullOrEmpty() || !tournamentId.isNullOrEmpty() || !categoryId.isNullOrEmpty()) {
        viewModel.previousSeasonState = null
        viewModel.isBannerFilter = true
        viewModel.updateState {
            copy(
                sportSelectedSport = viewModel.sportsData.value.find { it.referenceId == sportId },
                isBannerFilter = true,
                bannerLeagueId = tournamentId,
                bannerCategoryId = categoryId, bannerSportId = sportId,
                timeType = TimeType.ALL_TIME
            )
        }
    }
    delay(200)
    bottomNavigation.selectedItemId = R.id.sportsFragment
}
