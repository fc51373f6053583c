/*
 * Stores ticket sub-statuses as one JSON string, encoded with the shared Json instance, because
 * preferences keep only simple types.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences
import com.zensazo.etopaz.data.remote.dto.static_data.StaticListDto

fun MutablePreferences.setTicketSubStatuses(ticketSubStatuses: StaticListDto) {
    this[DataStoreManager.TICKET_SUB_STATUSES] =
        SingleObjects.json.encodeToString(StaticListDto.serializer(), ticketSubStatuses)
}
