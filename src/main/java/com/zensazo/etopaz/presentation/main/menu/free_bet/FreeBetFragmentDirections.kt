/*
 * Builds the navigation action from the free-bet screen to the free-bet detail bottom sheet,
 * carrying one optional BonusFreeBetDto. The companion factory returns the action typed as
 * NavDirections, and the navigation controller reads its actionId and its arguments Bundle.
 * Equality and hashing depend only on the carried DTO.
 */
package com.zensazo.etopaz.presentation.main.menu.free_bet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zensazo.etopaz.R
import com.zensazo.etopaz.data.remote.dto.menu.bonus_free_bet.BonusFreeBetDto
import java.io.Serializable

abstract class FreeBetFragmentDirections private constructor() {
  public class ActionFreeBetFragmentToFreeBetDetailBottomSheetFragment(
    public val freeBetData: BonusFreeBetDto? = null,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_freeBetFragment_to_freeBetDetailBottomSheetFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The DTO goes into the bundle under the key "free_betData". Parcelable is checked first
        // and Serializable second; if BonusFreeBetDto is neither, the bundle comes back empty.
        if (Parcelable::class.java.isAssignableFrom(BonusFreeBetDto::class.java)) {
          result.putParcelable("free_betData", this.freeBetData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BonusFreeBetDto::class.java)) {
          result.putSerializable("free_betData", this.freeBetData as Serializable?)
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionFreeBetFragmentToFreeBetDetailBottomSheetFragment) return false
      if (freeBetData != other.freeBetData) return false
      return true
    }

    /**
     * A null payload hashes to 0. This matches equals, which treats two actions with null data as
     * equal.
     */
    public override fun hashCode(): Int = freeBetData?.hashCode() ?: 0

    public override fun toString(): String =
        "ActionFreeBetFragmentToFreeBetDetailBottomSheetFragment(freeBetData=$freeBetData)"
  }

  companion object {
    public fun actionFreeBetFragmentToFreeBetDetailBottomSheetFragment(freeBetData: BonusFreeBetDto?): NavDirections =
        ActionFreeBetFragmentToFreeBetDetailBottomSheetFragment(freeBetData)
  }
}
