/*
 * Lists payment states, each with a numeric id, a string resource for its label and a drawable for
 * its icon. The two lookups scan the values and return null, rather than throwing, for an unknown
 * or null key.
 */
package com.zensazo.etopaz.common.enums.transaction

import androidx.annotation.Keep
import com.zensazo.etopaz.R

@Keep
enum class PaymentStatus(val id: Int, val statusName: Int, val icon: Int) {
    IN_PROGRESS(1, R.string.text_in_progess, R.drawable.ic_pending_orange),
    PENDING(2, R.string.text_pending_status, R.drawable.ic_pending_orange),
    CONFIRMED(3, R.string.text_confirmed, R.drawable.ic_green_check),
    DECLINED(4, R.string.text_declined, R.drawable.ic_cancelled),
    CANCELLED(5, R.string.text_cancelled, R.drawable.ic_cancelled),
    FINISHED(6, R.string.text_finished, R.drawable.ic_cancelled),
    REFUNDED(7, R.string.text_refunded, R.drawable.ic_cancelled);


    companion object{
        /**
         * Ids run 1 to 7, so getById(3) gives CONFIRMED while getById(0) or getById(null) gives
         * null.
         */
        fun getById(id: Int?): PaymentStatus?{
            PaymentStatus.values().forEach {
                if(id == it.id)  return it
            }
            return null
        }
        /**
         * Compares against the constant name case-sensitively: "PENDING" matches, "pending" gives
         * null.
         */
        fun getByname(name: String?): PaymentStatus? {
            PaymentStatus.values().forEach {
                if (it.name == name) return it
            }
            return null
        }
    }
}
