/*
 * Builds the navigation requests for the app's global actions, each pairing an action id with the
 * arguments its destination reads. Callers go through the companion factory methods. Actions with
 * arguments return data classes whose arguments getter builds a new Bundle on each access, under
 * keys that match the parameter names. Actions without arguments return ActionOnlyNavDirections,
 * which carries only the id.
 */
package com.zensazo.etopaz

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zensazo.etopaz.presentation.common.bottom_sheet.specifiers_bottom_sheet.SpecifierListData
import java.io.Serializable

/**
 * The private constructor stops instances of the outer class, so it serves only as a namespace for
 * the nested types and the companion.
 */
abstract class MainNavGraphDirections private constructor() {
  public data class ActionGlobalWatchersBottomSheetFragment(
    public val roomId: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_watchersBottomSheetFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null roomId is still stored, so the key is present with a null value.
        result.putString("roomId", this.roomId)
        return result
      }
  }

  public data class ActionGlobalSpecifiersBottomSheetDialogFragment(
    public val SpecifierData: SpecifierListData
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_specifiersBottomSheetDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable. If it implements neither, the exception is thrown when arguments is read,
        // not when the object is built.
        if (Parcelable::class.java.isAssignableFrom(SpecifierListData::class.java)) {
          result.putParcelable("SpecifierData", this.SpecifierData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SpecifierListData::class.java)) {
          result.putSerializable("SpecifierData", this.SpecifierData as Serializable)
        } else {
          throw UnsupportedOperationException(SpecifierListData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ActionGlobalMoreMarketFragment(
    public val eventId: String? = null,
    public val sportId: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_moreMarketFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both keys are always written, including when the defaults leave them null.
        result.putString("eventId", this.eventId)
        result.putString("sportId", this.sportId)
        return result
      }
  }

  public companion object {
    public fun actionGlobalLiveChatFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_liveChatFragment)

    public fun actionGlobalWatchersBottomSheetFragment(roomId: String?): NavDirections =
        ActionGlobalWatchersBottomSheetFragment(roomId)

    public fun actionGlobalBetSlipFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_betSlipFragment)

    public fun actionGlobalSpecifiersBottomSheetDialogFragment(SpecifierData: SpecifierListData):
        NavDirections = ActionGlobalSpecifiersBottomSheetDialogFragment(SpecifierData)

    public fun actionGlobalMoreMarketFragment(eventId: String? = null, sportId: String? = null):
        NavDirections = ActionGlobalMoreMarketFragment(eventId, sportId)

    public fun actionGlobalAboutAppFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_aboutAppFragment)
  }
}
