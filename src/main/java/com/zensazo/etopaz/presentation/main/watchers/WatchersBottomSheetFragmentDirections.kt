/*
 * Supplies the navigation actions that can be taken from the watchers bottom sheet. One local
 * action carries an operation type into the bank graph. The others pass their arguments unchanged
 * to the main graph's global actions. The private constructor leaves the companion functions as
 * the only entry points.
 */
package com.zensazo.etopaz.presentation.main.watchers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zensazo.etopaz.MainNavGraphDirections
import com.zensazo.etopaz.R
import com.zensazo.etopaz.presentation.common.bottom_sheet.specifiers_bottom_sheet.SpecifierListData

class WatchersBottomSheetFragmentDirections private constructor() {
  data class ActionWatchersBottomSheetFragmentToBankNavGraph(
    val operationType: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_watchersBottomSheetFragment_to_bank_nav_graph

    /**
     * The bundle is built afresh on each read and holds operationType under the key
     * "operationType".
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putInt("operationType", this.operationType)
      return result
    }
  }

  companion object {
    /**
     * The function is declared to return NavDirections, so callers treat it like the global
     * actions. As a data class, two directions with the same operationType are equal.
     */
    fun actionWatchersBottomSheetFragmentToBankNavGraph(operationType: Int): NavDirections =
        ActionWatchersBottomSheetFragmentToBankNavGraph(operationType)

    fun actionGlobalLiveChatFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalLiveChatFragment()

    fun actionGlobalWatchersBottomSheetFragment(roomId: String?): NavDirections =
        MainNavGraphDirections.actionGlobalWatchersBottomSheetFragment(roomId)

    fun actionGlobalBetSlipFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalBetSlipFragment()

    fun actionGlobalSpecifiersBottomSheetDialogFragment(SpecifierData: SpecifierListData):
        NavDirections =
        MainNavGraphDirections.actionGlobalSpecifiersBottomSheetDialogFragment(SpecifierData)

    /**
     * Both ids default to null, so a call with no arguments passes nulls on to the global action.
     */
    fun actionGlobalMoreMarketFragment(eventId: String? = null, sportId: String? = null):
        NavDirections = MainNavGraphDirections.actionGlobalMoreMarketFragment(eventId, sportId)

    fun actionGlobalAboutAppFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalAboutAppFragment()
  }
}
