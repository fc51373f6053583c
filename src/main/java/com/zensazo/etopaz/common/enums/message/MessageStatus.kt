/*
 * Message read states, each holding its own name as value.
 */
package com.zensazo.etopaz.common.enums.message

import androidx.annotation.Keep

@Keep
enum class MessageStatus(val value: String) {
    READ("READ"),
    UNREAD("UNREAD"),
    UNDEFINED("UNDEFINED")
}
