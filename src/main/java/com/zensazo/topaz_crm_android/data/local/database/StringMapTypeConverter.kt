/*
 * Serializes a String-to-String map as JSON text and parses it back, sharing one Gson instance.
 */
package com.zensazo.topaz_crm_android.data.local.database

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object StringMapTypeConverter {
    private val gson = Gson()

    /**
     * Built with getParameterized so parsed keys and values are typed as String.
     */
    private val playerNameType = TypeToken.getParameterized(
        Map::class.java,
        String::class.java,
        String::class.java
    ).type

    @JvmStatic
    fun toStringMap(value: String): Map<String, String>? =
        gson.fromJson(value, playerNameType)

    @JvmStatic
    fun fromStringMap(value: Map<String, String>?): String =
        gson.toJson(value)
}
