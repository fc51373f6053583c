/*
 * Enumerates identity document kinds, each holding a string value equal to its name.
 */
package com.zensazo.etopaz.common.enums

import androidx.annotation.Keep

@Keep
enum class DocumentType(val value :String) {
    PERSONAL_ID("PERSONAL_ID"),
    DRIVING_LICENCE("DRIVING_LICENCE"),
    PASSPORT("PASSPORT")
}
