/*
 * Turns a BetSlipItem list into JSON text and parses it back, both through one Gson instance.
 */
package com.zensazo.topaz_crm_android.data.local.database

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BetSlipItemListConverter {
    private val gson = Gson()

    /**
     * The anonymous TypeToken keeps the element type, so parsing yields BetSlipItem objects.
     */
    private val listType = object : TypeToken<List<BetSlipItem>>() {}.type

    fun fromBetSlipItemList(value: List<BetSlipItem>?): String? {
        return gson.toJson(value)
    }

    fun toBetSlipItemList(value: String?): List<BetSlipItem>? {
        return gson.fromJson(value, listType)
    }
}
