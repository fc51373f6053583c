/*
 * Holds the watchers bottom sheet's single argument, roomId, and converts it to and from a Bundle
 * or a SavedStateHandle under the key "roomId". Both restoring functions need the key to be
 * present but accept null as its value.
 */
package com.zensazo.etopaz.presentation.main.watchers

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WatchersBottomSheetFragmentArgs(
  val roomId: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("roomId", this.roomId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("roomId", this.roomId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WatchersBottomSheetFragmentArgs {
      // The bundle gets this class's loader before it is read, so its contents are unparcelled
      // with that loader.
      bundle.setClassLoader(WatchersBottomSheetFragmentArgs::class.java.classLoader)
      val __roomId : String?
      if (bundle.containsKey("roomId")) {
        __roomId = bundle.getString("roomId")
      } else {
        throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
      }
      return WatchersBottomSheetFragmentArgs(__roomId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WatchersBottomSheetFragmentArgs {
      val __roomId : String?
      if (savedStateHandle.contains("roomId")) {
        __roomId = savedStateHandle["roomId"]
      } else {
        throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
      }
      return WatchersBottomSheetFragmentArgs(__roomId)
    }
  }
}
