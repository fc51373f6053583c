/*
 * Maps stored mode strings to UI theme modes, each carrying a display string resource and an
 * index.
 */
package com.zensazo.etopaz.common.util.enums

import androidx.annotation.Keep
import com.zensazo.etopaz.R

@Keep
enum class UIMode(val mode: String, val longMessageId: Int, val index: Int) {
    Light("light", R.string.text_day, 1),
    Dark("dark", R.string.text_night, 0),
    Auto("auto", R.string.text_auto, 2);

    companion object {
        /**
         * Null or unknown strings fall back to Auto, so from("sepia") returns Auto.
         */
        fun from(mode: String?): UIMode = values().firstOrNull { it.mode == mode } ?: Auto
    }
}
