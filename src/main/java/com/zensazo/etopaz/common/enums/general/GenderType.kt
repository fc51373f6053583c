/*
 * Pairs each gender with a display string resource, its API string and a numeric id.
 */
package com.zensazo.etopaz.common.enums.general

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.zensazo.etopaz.R

@Keep
enum class GenderType(@StringRes val uiValue:Int , val apiValue: String,val id:Int) {
    MALE(R.string.text_male,"MALE",0),
    FEMALE(R.string.text_female,"FEMALE",1)
}
