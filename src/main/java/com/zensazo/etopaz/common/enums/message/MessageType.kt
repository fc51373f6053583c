/*
 * Message kinds with integer codes: INBOX is 0, REQUEST is 1.
 */
package com.zensazo.etopaz.common.enums.message

import androidx.annotation.Keep

@Keep
enum class MessageType(val value: Int) {
    INBOX(0),
    REQUEST(1);

    companion object
}
