/*
 * Maps the two bank operation kinds to integer codes and back.
 */
package com.zensazo.etopaz.common.enums.bank

import androidx.annotation.Keep

@Keep
enum class BankOperationType(val value: Int) {

    DEPOSIT(value = 0),
    WITHDRAW(value = 1);

    companion object {
        /**
         * Any code other than 0 or 1 falls back to DEPOSIT, so valueOf(7) returns DEPOSIT instead
         * of throwing.
         */
        fun valueOf(value: Int): BankOperationType = when (value) {
            0 -> DEPOSIT
            1 -> WITHDRAW
            else -> DEPOSIT
        }
    }
}
