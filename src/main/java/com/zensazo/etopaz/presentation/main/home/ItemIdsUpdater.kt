/*
 * Logs the incoming pair, then refreshes the home list adapter's items for the event ids in the
 * pair's first component; the second component is not used.
 */
package com.zensazo.etopaz.presentation.main.home

import android.util.Log

class ItemIdsUpdater(private val fragment: HomeFragment) {
    fun update(pair: Pair<List<String>, *>) {
        Log.e("jordanFromthere", pair.toString())
        fragment.listAdapter.updateItemsByEventIds(pair.first)
    }
}
