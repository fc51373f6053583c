/*
 * Returns an editor that encodes the static list to a JSON string through the shared json instance
 * and stores that text under PAYMENT_TYPES.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences
import com.zensazo.etopaz.data.remote.dto.static_data.StaticListDto

fun setPaymentTypesEditor(paymentTypes: StaticListDto): suspend (MutablePreferences) -> Unit = { preferences ->
    preferences[DataStoreManager.PAYMENT_TYPES] =
        SingleObjects.json.encodeToString(StaticListDto.serializer(), paymentTypes)
}
