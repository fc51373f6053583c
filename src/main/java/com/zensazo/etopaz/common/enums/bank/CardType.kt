/*
 * Lists two card kinds that are identified only by their enum names.
 */
package com.zensazo.etopaz.common.enums.bank

import androidx.annotation.Keep

@Keep
enum class CardType {
    AZERI_CARD,
    CIB_PAY,
}
