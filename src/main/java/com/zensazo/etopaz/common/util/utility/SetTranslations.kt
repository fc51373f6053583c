/*
 * Serializes the translations object into one JSON string and stores it, so reading it back needs
 * the matching serializer.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences
import com.zensazo.etopaz.data.remote.dto.static_data.TranslationDto

fun MutablePreferences.setTranslations(translations: TranslationDto) {
    this[DataStoreManager.TRANSLATIONS] =
        SingleObjects.json.encodeToString(TranslationDto.serializer(), translations)
}
