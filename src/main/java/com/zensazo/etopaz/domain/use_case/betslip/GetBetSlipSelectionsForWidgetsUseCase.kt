/*
 * Fetches the widget selections for a bet slip from the home repository and unwraps them from the
 * response item.
 */
package com.zensazo.etopaz.domain.use_case.betslip

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.feed.widget.GetBetSlipSelectionsForWidgetsBody
import com.zensazo.etopaz.data.remote.dto.feed.widget.WidgetSelection
import com.zensazo.etopaz.data.repository.HomeRepository
import kotlinx.coroutines.CoroutineScope

class GetBetSlipSelectionsForWidgetsUseCase @Inject constructor(private val homeRepository: HomeRepository) :
    BaseUseCase<GetBetSlipSelectionsForWidgetsBody, List<WidgetSelection?>?>() {

    override suspend fun onExecute(
        params: GetBetSlipSelectionsForWidgetsBody?,
        scope: CoroutineScope
    ): List<WidgetSelection?>? {
        // Params is passed on even when null. A null response or null item yields null rather than
        // an empty list, and entries may themselves be null, so callers handle both levels.
        return homeRepository.getBetSlipSelectionsForWidgets(params)?.item?.widgetSelections
    }

}
