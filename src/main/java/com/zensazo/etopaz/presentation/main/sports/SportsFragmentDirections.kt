/*
 * Builds the NavDirections for actions that leave the sports screen. Each data class pairs a fixed
 * action id with a Bundle of its arguments, and the companion functions construct them so callers
 * pass values rather than ids.
 */
package com.zensazo.etopaz.presentation.main.sports

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R

class SportsFragmentDirections private constructor() {
  data class ActionSportsFragmentToMoreMarketFragment(
    val eventId: String? = null,
    val sportId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_sportsFragment_to_moreMarketFragment

    /**
     * The Bundle is rebuilt on every read, so it reflects the current property values; a null
     * eventId or sportId is stored as a null string under its key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putString("sportId", this.sportId)
        return result
      }
  }

  /**
   * selectedValue defaults to "1" both here and in the companion factory, so omitting it sends
   * "1".
   */
  data class ActionSportsFragmentToLiveSortBottomSheetDialogFragment(
    val selectedValue: String = "1",
    val timeType: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_sportsFragment_to_liveSortBottomSheetDialogFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("selectedValue", this.selectedValue)
        result.putString("timeType", this.timeType)
        return result
      }
  }

  data class ActionSportsFragmentToSearchFragment(
    val isLive: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_sportsFragment_to_searchFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isLive", this.isLive)
        return result
      }
  }

  companion object {
    /**
     * Unlike the other factories, these parameters have no defaults, so callers must pass both,
     * even as null.
     */
    public fun actionSportsFragmentToMoreMarketFragment(eventId: String?, sportId: String?):
        NavDirections = ActionSportsFragmentToMoreMarketFragment(eventId, sportId)

    public fun actionSportsFragmentToLiveSortBottomSheetDialogFragment(
      selectedValue: String = "1",
      timeType: String? = null
    ): NavDirections = ActionSportsFragmentToLiveSortBottomSheetDialogFragment(selectedValue,
        timeType)

    /**
     * This action carries no arguments, so ActionOnlyNavDirections with only the id is enough.
     */
    public fun actionSportsFragmentToSportsFilterBottomSheetDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sportsFragment_to_sportsFilterBottomSheetDialogFragment)

    public fun actionSportsFragmentToSearchFragment(isLive: Boolean = false): NavDirections =
        ActionSportsFragmentToSearchFragment(isLive)
  }
}
