/*
 * Reads the optional bonusData argument back out of a Bundle for the bonus detail sheet.
 * fromBundle returns null when the key is absent, casts the stored value when BonusFreeBetDto is
 * Parcelable or Serializable, and throws otherwise.
 */
package com.zensazo.etopaz.presentation.main.menu.bonus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zensazo.etopaz.data.remote.dto.menu.bonus_free_bet.BonusFreeBetDto
import java.io.Serializable

data class BonusDetailBottomSheetFragmentArgs(
  public val bonusData: BonusFreeBetDto? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BonusDetailBottomSheetFragmentArgs {
      // The class loader is set before any get, so a parcelled BonusFreeBetDto can be unmarshalled
      // with the app's classes.
      bundle.classLoader = BonusDetailBottomSheetFragmentArgs::class.java.classLoader
      val __bonusData : BonusFreeBetDto?
      if (bundle.containsKey("bonusData")) {
        if (Parcelable::class.java.isAssignableFrom(BonusFreeBetDto::class.java) ||
            Serializable::class.java.isAssignableFrom(BonusFreeBetDto::class.java)) {
          // The cast is nullable, so a null stored under "bonusData" passes through, while a value
          // of another type fails the cast.
          __bonusData = bundle.get("bonusData") as BonusFreeBetDto?
        } else {
          throw UnsupportedOperationException(BonusFreeBetDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __bonusData = null
      }
      return BonusDetailBottomSheetFragmentArgs(__bonusData)
    }
  }
}
