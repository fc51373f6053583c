/*
 * Waits 50 milliseconds, then redraws every row of the fragment's list adapter.
 */
package com.zensazo.etopaz.presentation.main.sports

import kotlinx.coroutines.delay

internal suspend fun delayedEventRefresh(fragment: SportsFragment) {
    delay(50)
    println("it is event")
    fragment.listAdapter.notifyDataSetChanged()
}
