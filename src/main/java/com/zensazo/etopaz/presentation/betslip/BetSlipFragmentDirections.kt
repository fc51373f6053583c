/*
 * Builds the navigation action from the bet slip screen to the more-market screen, carrying an
 * optional event id and sport id. The companion factory wraps both values in a private data class,
 * whose arguments getter packs them into a fresh Bundle on each read.
 */
package com.zensazo.etopaz.presentation.betslip

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R

public abstract class BetSlipFragmentDirections private constructor() {
  private data class ActionBetSlipFragmentToMoreMarketFragment(
    public val eventId: String? = null,
    public val sportId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_betSlipFragment_to_moreMarketFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null id is still stored under its key, so the receiver finds the key present with a
        // null value.
        result.putString("eventId", this.eventId)
        result.putString("sportId", this.sportId)
        return result
      }
  }

  public companion object {
    public fun actionBetSlipFragmentToMoreMarketFragment(eventId: String?, sportId: String?):
        NavDirections = ActionBetSlipFragmentToMoreMarketFragment(eventId, sportId)
  }
}
