/*
 * Builds the navigation directions for the three actions that leave the home screen. The companion
 * object's factory functions are the only way to get them, because the outer class has a private
 * constructor and both action classes that carry arguments are private. Each returned
 * NavDirections pairs an action resource id with a Bundle that is built fresh every time arguments
 * is read. The bet slip action carries no arguments.
 */
package com.zensazo.etopaz.presentation.main.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R

abstract class HomeFragmentDirections private constructor() {
  public companion object {
    public fun actionHomeFragmentToMoreMarketFragment(eventId: String? = null, sportId: String? =
        null)  : NavDirections  {
     return ActionHomeFragmentToMoreMarketFragment(eventId, sportId)
    }

    public fun actionHomeFragmentToBetSlipFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_betSlipFragment)

    public fun actionHomeFragmentToWatchersBottomSheetFragment(roomId: String?): NavDirections  {
     return ActionHomeFragmentToWatchersBottomSheetFragment(roomId)
    }
  }

  private class ActionHomeFragmentToMoreMarketFragment(
    public val eventId: String? = null,
    public val sportId: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_moreMarketFragment

    public override val arguments: Bundle
      get() {
     val result = Bundle()
        // Null values are still written under their keys, so with the defaults the receiver finds
        // both eventId and sportId present but null.
        result.putString("eventId", this.eventId)
        result.putString("sportId", this.sportId)
     return result
    }

    /**
     * Equality looks only at the argument values, so two directions built with the same eventId
     * and sportId are interchangeable.
     */
    public override fun equals(other: Any?): Boolean  {
     if (this === other) return true
     if (other !is ActionHomeFragmentToMoreMarketFragment) return false

     if (eventId != other.eventId) return false
     if (sportId != other.sportId) return false


     return true
    }

    public override fun hashCode(): Int  {
     // Each id is folded in with the multiplier 31 and a null counts as 0, so an instance with
     // both ids null hashes to 0.
     var result = 0
          result = 31 * result + (eventId?.hashCode() ?: 0)
          result = 31 * result + (sportId?.hashCode() ?: 0)
     return result
    }

    public override fun toString(): String  {
     return "ActionHomeFragmentToMoreMarketFragment(eventId=${eventId}, sportId=${sportId})"
    }
  }

  /**
   * roomId has no default, so callers must pass it explicitly, although null is accepted and
   * stored under the roomId key.
   */
  private class ActionHomeFragmentToWatchersBottomSheetFragment(
    public val roomId: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_watchersBottomSheetFragment

    public override val arguments: Bundle
      get() {
     val result = Bundle()
        result.putString("roomId", this.roomId)
     return result
    }

    public override fun equals(other: Any?): Boolean  {
     if (this === other) return true
     if (other !is ActionHomeFragmentToWatchersBottomSheetFragment) return false

     if (roomId != other.roomId) return false


     return true
    }

    public override fun hashCode(): Int  {
     var result = 0
          result = 31 * result + (roomId?.hashCode() ?: 0)
     return result
    }

    public override fun toString(): String  {
     return "ActionHomeFragmentToWatchersBottomSheetFragment(roomId=${roomId})"
    }
  }
}
