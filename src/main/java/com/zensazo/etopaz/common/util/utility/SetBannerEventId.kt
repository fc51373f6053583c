/*
 * Appends an ID to the banner-event list, which is kept as one JSON string array; a missing entry
 * starts an empty list.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

fun MutablePreferences.setBannerEventId(newItem: String) {
    val jsonList = get(DataStoreManager.BANNER_EVENTS_ID)
    val currentList = jsonList?.let { SingleObjects.json.decodeFromString(ListSerializer(String.serializer()), it) } ?: emptyList()

    // Duplicates are not checked, so adding a to [a] gives [a, a].
    val updatedList = currentList + newItem

    set(DataStoreManager.BANNER_EVENTS_ID, SingleObjects.json.encodeToString(ListSerializer(String.serializer()), updatedList))
}
