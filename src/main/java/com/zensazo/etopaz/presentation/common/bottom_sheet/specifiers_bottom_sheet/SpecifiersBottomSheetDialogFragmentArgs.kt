/*
 * Turns the fragment's Bundle into a typed argument holding one required SpecifierListData.
 * fromBundle sets the Bundle's class loader, requires the "SpecifierData" key and checks that the
 * type can be stored in a Bundle. It rejects a null value and throws on each failing case, so the
 * fragment never sees a missing argument.
 */
package com.zensazo.etopaz.presentation.common.bottom_sheet.specifiers_bottom_sheet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SpecifiersBottomSheetDialogFragmentArgs(
    val SpecifierData: SpecifierListData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpecifiersBottomSheetDialogFragmentArgs {
            // Lets the Bundle rebuild SpecifierListData objects with this class's loader.
            bundle.classLoader = SpecifiersBottomSheetDialogFragmentArgs::class.java.classLoader
            val __SpecifierData : SpecifierListData?
            if (bundle.containsKey("SpecifierData")) {
                // Checks the declared class, not the stored value.
                if (Parcelable::class.java.isAssignableFrom(SpecifierListData::class.java) ||
                        Serializable::class.java.isAssignableFrom(SpecifierListData::class.java)) {
                    __SpecifierData = bundle.get("SpecifierData") as SpecifierListData?
                } else {
                    throw UnsupportedOperationException(SpecifierListData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Covers a key that is present but holds null.
                if (__SpecifierData == null) {
                    throw IllegalArgumentException("Argument \"SpecifierData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"SpecifierData\" is missing and does not have an android:defaultValue")
            }
            return SpecifiersBottomSheetDialogFragmentArgs(__SpecifierData)
        }
    }
}
