/*
 * Two-value enum marking whether a payment method deposits or withdraws.
 */
package com.zensazo.etopaz.data.remote.dto.account

enum class MethodType {
    DEPOSIT, WITHDRAW
}
