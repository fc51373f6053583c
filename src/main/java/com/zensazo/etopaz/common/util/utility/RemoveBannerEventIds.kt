/*
 * Drops the given IDs from the banner-event list, which is kept as one JSON string array; a
 * missing entry reads as empty.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

fun MutablePreferences.removeBannerEventIds(items: List<String>) {
    val jsonList = get(DataStoreManager.BANNER_EVENTS_ID)
    val currentList = jsonList?.let { SingleObjects.json.decodeFromString(ListSerializer(String.serializer()), it) } ?: emptyList()

    // Every occurrence of each listed ID goes, so [a, b, a] minus [a] gives [b].
    val updatedList = currentList.filterNot { it in items }

    set(DataStoreManager.BANNER_EVENTS_ID, SingleObjects.json.encodeToString(ListSerializer(String.serializer()), updatedList))
}
