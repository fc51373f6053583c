/*
 * Tags bonus states with integer ids, where CANCELLED uses the negative id -1.
 */
package com.zensazo.etopaz.common.enums.bonus

import androidx.annotation.Keep

@Keep
enum class BonusStatus(val id: Int) {
    ACTIVE(1),
    CANCELLED(-1),
    USED(2),
    EXPIRED(3);

    companion object {
        /**
         * Returns null for any id not listed, e.g. 0.
         */
        fun getStatusById(id: Int): BonusStatus? {
            return values().find {
                it.id == id
            }
        }
    }
}
