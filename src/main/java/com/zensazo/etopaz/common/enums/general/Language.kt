/*
 * Lists the supported languages with locale-code and display-name string resources, a three-letter
 * API code and a lookup index.
 */
package com.zensazo.etopaz.common.enums.general

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.zensazo.etopaz.R

@Keep
enum class Language(
    @StringRes val langCodeForLocale: Int,
    val langCodeForApi: String,
    @StringRes val longMessageId: Int,
    val index: Int
) {
    English(
        R.string.text_lang_code_local_english,
        "eng",
        R.string.text_english, 0
    ),
    Azerbaijani(
        R.string.text_lang_code_local_azerbaijani,
        "aze",
        R.string.text_azerbaijani,
        1
    );

    companion object {
        val default: Language = Azerbaijani
        /**
         * An unknown or null index falls back to Azerbaijani, so from(5) and from(null) both
         * return Azerbaijani.
         */
        fun from(index: Int?) = values().firstOrNull { it.index == index } ?: Azerbaijani
    }
}
