/*
 * Three stake counts, each defaulting to 1, which Gson reads and writes under the JSON keys "1",
 * "2" and "3".
 */
package com.zensazo.topaz_crm_android.data.model.bet_slip

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Stakes(

    @SerializedName("1")
    var single: Int = 1,

    @SerializedName("2")
    var combo: Int = 1,

    @SerializedName("3")
    var system: Int = 1
)
