/*
 * Encodes the whole timezone list as JSON and stores it under one key, replacing the earlier list.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences
import com.zensazo.etopaz.data.remote.dto.menu.settings.timezone.TimezoneListDto

fun MutablePreferences.setTimezones(timezones: TimezoneListDto) {
    this[DataStoreManager.TIME_ZONES] =
        SingleObjects.json.encodeToString(TimezoneListDto.serializer(), timezones)
}
