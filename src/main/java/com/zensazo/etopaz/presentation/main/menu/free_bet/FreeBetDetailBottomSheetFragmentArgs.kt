/*
 * Holds the optional free bet DTO passed to the detail bottom sheet and rebuilds it from a
 * navigation argument Bundle stored under the "free_betData" key.
 */
package com.zensazo.etopaz.presentation.main.menu.free_bet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zensazo.etopaz.data.remote.dto.menu.bonus_free_bet.BonusFreeBetDto
import java.io.Serializable

data class FreeBetDetailBottomSheetFragmentArgs(
    val freeBetData: BonusFreeBetDto? = null
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): FreeBetDetailBottomSheetFragmentArgs {
            // Sets the class loader so the DTO class can be found when the bundle is unmarshalled.
            bundle.setClassLoader(FreeBetDetailBottomSheetFragmentArgs::class.java.classLoader)
            val __free_betData : BonusFreeBetDto?
            if (bundle.containsKey("free_betData")) {
                // Rejects DTO types that are neither Parcelable nor Serializable; in that case a
                // present key throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(BonusFreeBetDto::class.java) ||
                        Serializable::class.java.isAssignableFrom(BonusFreeBetDto::class.java)) {
                    // A stored value of another type throws ClassCastException, and a stored null
                    // yields null.
                    __free_betData = bundle.get("free_betData") as BonusFreeBetDto?
                } else {
                    throw UnsupportedOperationException(BonusFreeBetDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key means no DTO, which matches the constructor default.
                __free_betData = null
            }
            return FreeBetDetailBottomSheetFragmentArgs(__free_betData)
        }
    }
}
