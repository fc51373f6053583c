/*
 * Serializable pair of Azerbaijani and English strings, with two lookups that each pick one value
 * by language.
 */
package com.zensazo.etopaz.data.remote.dto.feed.descriptions

import com.zensazo.etopaz.common.enums.general.Language
import kotlinx.serialization.Serializable

@Serializable
data class Names(
    val aze: String? = null,
    val eng: String? = null
) {

    /**
     * A null or unlisted language falls back to aze, which may itself be null.
     */
    fun name(language: Language? = null): String? {
        return when (language) {
            Language.English -> eng
            Language.Azerbaijani -> aze
            else -> aze
        }
    }

    /**
     * Matches against each Language's langCodeForApi; null or unmatched codes return aze.
     */
    fun name(languageCode: String? = null): String? {
        return when {
            languageCode == Language.English.langCodeForApi -> eng
            languageCode == Language.Azerbaijani.langCodeForApi -> aze
            else -> aze
        }
    }
}
