/*
 * Transaction directions with integer codes; valueOf maps any unknown code, such as 5, to DEPOSIT.
 */
package com.zensazo.etopaz.common.enums.transaction

import androidx.annotation.Keep

@Keep
enum class TransactionType(val value: Int) {
    DEPOSIT(0),
    WITHDRAW(1);

    companion object{
        fun valueOf(value: Int):TransactionType{
            return when(value){
                0 -> DEPOSIT
                1 -> WITHDRAW
                else -> DEPOSIT
            }
        }
    }

}
