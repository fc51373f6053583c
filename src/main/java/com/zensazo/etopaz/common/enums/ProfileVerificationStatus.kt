/*
 * Lists four profile verification states, with no extra data attached to any.
 */
package com.zensazo.etopaz.common.enums

import androidx.annotation.Keep

@Keep
enum class ProfileVerificationStatus {
    VERIFIED,
    PENDING,
    NOT_VERIFIED,
    REJECTED
}
