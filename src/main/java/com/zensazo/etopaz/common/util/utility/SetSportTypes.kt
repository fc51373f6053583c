/*
 * Encodes the sport types as JSON with the shared Json instance and stores that string,
 * overwriting earlier data.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences
import com.zensazo.etopaz.data.remote.dto.menu.results.SportTypes

fun MutablePreferences.setSportTypes(sportTypes: SportTypes) {
    this[DataStoreManager.SPORT_TYPES] =
        SingleObjects.json.encodeToString(SportTypes.serializer(), sportTypes)
}
