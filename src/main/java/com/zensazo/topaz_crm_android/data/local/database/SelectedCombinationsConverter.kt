/*
 * Converts a list of Int to JSON text and parses such text back through one shared Gson.
 */
package com.zensazo.topaz_crm_android.data.local.database

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SelectedCombinationsConverter {
    private val gson = Gson()

    private val listType = object : TypeToken<List<Int>>() {}.type

    fun fromBetSlipItemList(value: List<Int>?): String? {
        return gson.toJson(value)
    }

    /**
     * Null text gives back a null list.
     */
    fun toBetSlipItemList(value: String?): List<Int>? {
        return gson.fromJson(value, listType)
    }
}
