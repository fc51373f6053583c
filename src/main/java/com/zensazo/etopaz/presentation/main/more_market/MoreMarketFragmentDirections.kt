/*
 * Gives the more-market screen the graph-wide action to the watchers bottom sheet, passing roomId
 * unchanged to MainNavGraphDirections.
 */
package com.zensazo.etopaz.presentation.main.more_market

import androidx.navigation.NavDirections
import com.zensazo.etopaz.MainNavGraphDirections

abstract class MoreMarketFragmentDirections private constructor() {
  companion object {
    fun actionGlobalWatchersBottomSheetFragment(roomId: String?): NavDirections =
        MainNavGraphDirections.actionGlobalWatchersBottomSheetFragment(roomId)
  }
}
