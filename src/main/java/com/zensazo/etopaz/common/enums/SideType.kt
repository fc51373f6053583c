/*
 * Enumerates FRONT, BACK and SELFIE, each holding an identical string value.
 */
package com.zensazo.etopaz.common.enums

import androidx.annotation.Keep

@Keep
enum class SideType(val value: String) {
    FRONT("FRONT"),
    BACK("BACK"),
    SELFIE("SELFIE")
}
