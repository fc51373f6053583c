/*
 * Builds the typed argument holder for the schedule-filter sheet from a navigation Bundle, which
 * must carry a non-null "timeFilter" string.
 */
package com.zensazo.etopaz.presentation.main.live.live_sort_bottomsheetdialog_fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class LiveScheduleFilterBottomSheetDialogFragmentArgs(
    val timeFilter: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveScheduleFilterBottomSheetDialogFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = LiveScheduleFilterBottomSheetDialogFragmentArgs::class.java.classLoader
            val __timeFilter : String
            // There is no default value, so a missing key and a key holding null both throw
            // IllegalArgumentException, each with its own message.
            if (bundle.containsKey("timeFilter")) {
                __timeFilter = bundle.getString("timeFilter") ?:
                        throw IllegalArgumentException("Argument \"timeFilter\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"timeFilter\" is missing and does not have an android:defaultValue")
            }
            return LiveScheduleFilterBottomSheetDialogFragmentArgs(__timeFilter)
        }
    }
}
