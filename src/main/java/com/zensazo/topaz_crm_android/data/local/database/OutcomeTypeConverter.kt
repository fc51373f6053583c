/*
 * Serializes a String-to-Name map as JSON text and parses it back, sharing one Gson and a fixed
 * map type.
 */
package com.zensazo.topaz_crm_android.data.local.database

import com.zensazo.etopaz.data.local.embedded.Name
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object OutcomeTypeConverter {
    private val gson = Gson()

    private val outcomeMapType = TypeToken.getParameterized(
        Map::class.java,
        String::class.java,
        Name::class.java
    ).type

    @JvmStatic
    fun toNameMap(value: String): Map<String, Name>? =
        gson.fromJson(value, outcomeMapType)

    /**
     * Gson writes a null map as the text null.
     */
    @JvmStatic
    fun fromNameMap(value: Map<String, Name>?): String =
        gson.toJson(value)
}
