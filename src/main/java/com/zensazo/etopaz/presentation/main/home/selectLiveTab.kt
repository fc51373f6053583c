/*
 * Applies a banner's internal-link filter to the home view model, then moves the bottom navigation
 * to the live tab. The tab switch happens after a short pause whether or not a filter was applied.
 */
package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.presentation.main.home.banner.BannerActionData
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.delay

internal suspend fun HomeFragment.selectLiveTab(actionData: BannerActionData.InternalLink) {
    val bottomNavi: BottomNavigationView = requireActivity().findViewById(R.id.bottomNavigationView)
    // One non-empty id is enough. For example, a link with only tournamentId set still applies the
    // filter, while null and empty strings both count as missing.
    if (actionData.sportId.isNullOrEmpty().not() || actionData.categoryId.isNullOrEmpty()
            .not() || actionData.tournamentId.isNullOrEmpty().not()
    ) {
        // The season state is cleared and the banner flag is set on the view model as well as in
        // its state.
        viewModel.previousSeasonState = null
        viewModel.isBannerFilter = true
        viewModel.updateState {
            it.copy(
                selectedSport = viewModel.sportsData.value.firstOrNull { it.referenceId == actionData.sportId },
                bannerCategoryId = actionData.categoryId,
                bannerLeagueId = actionData.tournamentId,
                bannerSportId = actionData.sportId,
                isBannerFilter = true,
                timeType = TimeType.ALL_TIME
            )
        }
    }
    // This runs in the caller's coroutine, so cancelling it during the pause leaves the tab
    // unchanged.
    delay(200)
    bottomNavi.selectedItemId = R.id.liveFragment
}
