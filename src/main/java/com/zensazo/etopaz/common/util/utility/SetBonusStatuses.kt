/*
 * Saves the bonus statuses as a JSON string encoded with the shared SingleObjects.json instance,
 * replacing any earlier value.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences
import com.zensazo.etopaz.data.remote.dto.static_data.StaticListDto

fun MutablePreferences.setBonusStatuses(bonusStatuses: StaticListDto) {
    set(DataStoreManager.BONUS_STATUSES, SingleObjects.json.encodeToString(StaticListDto.serializer(), bonusStatuses))
}
