/*
 * Gives each bank operation channel an integer code from 0 to 4 in declaration order, and the
 * empty companion lets extension functions attach to the type.
 */
package com.zensazo.etopaz.common.enums.bank

import androidx.annotation.Keep

@Keep
enum class BankOperationWayType(val value: Int) {
    M10(value = 0),
    E_MANAT(value = 1),
    MILLI_ON(value = 2),
    CIB_PAY(value = 3),
    AZERI_CARD(value = 4);

    companion object
}
