package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.presentation.main.home.banner.BannerActionData
import com.zensazo.etopaz.presentation.main.sports.PreMatchType
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.delay

private suspend fun HomeFragment.showOutrightBanner(actionData: BannerActionData.InternalLink){
    val bottomNavigation = this.requireActivity()
        .findViewById<BottomNavigationView>(R.id.bottomNavigationView)
    // isBannerLoading is set true here even when the banner carries no ids.
    viewModel.changePreMatchType(PreMatchType.Outright)
    viewModel.updateState {
        copy(
            timeFilter = TimeType.ALL_TIME,
            isOdds = true,
            isBannerLoading = true
        )
    }
    val sportId = actionData.sportId
    val tournamentId = actionData.tournamentId
    val categoryId = actionData.categoryId
    // The filter is replaced only when at least one id is non-empty. find gives null if no sport
    // matches sportId.
    if (!sportId.isNullOrEmpty() || !tournamentId.isNullOrEmpty() || !categoryId.isNullOrEmpty()) {
        viewModel.setPreviousSeasonState(null)
        viewModel.setBannerFilter(true)
        viewModel.updateState {
            copy(
                selectedSport = viewModel.sportsData.value.find { it.referenceId == sportId },
                isBannerLoading = true, isOdds = true,
                selectedTournamentId = tournamentId, selectedCategoryId = categoryId,
                selectedSportId = sportId,
                timeFilter = TimeType.ALL_TIME
            )
        }
    }
    // The 200 ms pause keeps the tab switch after all state updates above.
    delay(200)
    bottomNavigation.selectedItemId = R.id.sportsFragment
}
