/*
 * Builds the navigation action that leads from search to the more-market screen. The companion
 * factory wraps both optional IDs in a NavDirections object, whose arguments getter packs them
 * into a new Bundle under fixed keys.
 */
package com.zensazo.etopaz.presentation.main.sports.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R

abstract class SearchFragmentDirections private constructor() {
    data class ActionSearchFragmentToMoreMarketFragment(
        val eventId: String? = null,
        val sportId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchFragment_to_moreMarketFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Null IDs are still written, so both keys are present in the Bundle even when
                // their values are null.
                result.putString("eventId", this.eventId)
                result.putString("sportId", this.sportId)
                return result
            }
    }

    companion object {
        fun actionSearchFragmentToMoreMarketFragment(eventId: String?, sportId: String?):
                NavDirections = ActionSearchFragmentToMoreMarketFragment(eventId, sportId)
    }
}
