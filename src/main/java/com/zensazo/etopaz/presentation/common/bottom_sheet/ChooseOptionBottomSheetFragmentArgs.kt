/*
 * Rebuilds the option sheet's navigation arguments from a Bundle. An options array is required,
 * and the selected index defaults to -1.
 */
package com.zensazo.etopaz.presentation.common.bottom_sheet

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zensazo.etopaz.presentation.common.utility.BottomSheetButtonState

data class ChooseOptionBottomSheetFragmentArgs(
    val options: Array<BottomSheetButtonState>,
    val selectedOptionIndex: Int = -1
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseOptionBottomSheetFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the parcelable option objects.
            bundle.classLoader = ChooseOptionBottomSheetFragmentArgs::class.java.classLoader
            val __options : Array<BottomSheetButtonState>
            if (bundle.containsKey("options")) {
                // Casts each element to BottomSheetButtonState, so any other parcelable type fails
                // with a ClassCastException.
                bundle.getParcelableArray("options")?.map { it as BottomSheetButtonState }?.let{
                    __options = it.toTypedArray()
                } ?: throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
            }

            val __selectedOptionIndex : Int
            if (bundle.containsKey("selectedOptionIndex")) {
                __selectedOptionIndex = bundle.getInt("selectedOptionIndex")
            } else {
                // -1 matches no fixed button and no adapter row, so nothing is highlighted.
                __selectedOptionIndex = -1
            }

            return ChooseOptionBottomSheetFragmentArgs(__options, __selectedOptionIndex)
        }
    }
}
