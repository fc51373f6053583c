/*
 * Enumerates ticket types, each with a numeric id and a display string resource, looked up by id.
 */
package com.zensazo.etopaz.common.enums.general

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.zensazo.etopaz.R

@Keep
enum class TicketType(val id:Int,@StringRes val text:Int){
    SINGLE(1,R.string.text_single),
    COMBO(2,R.string.text_combo),
    SYSTEM(3,R.string.text_system),
    MULTI_SINGLE(4,R.string.text_multi_single),
    MULTI_SYSTEM(5,R.string.text_multi_system);
    companion object{
        /**
         * Returns null for any id outside 1 to 5, so getTextById(0) gives null.
         */
        fun getTextById(id:Int):Int?{
            return TicketType.values().firstOrNull { it.id == id }?.text
        }
    }
}
