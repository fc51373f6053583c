/*
 * Serializable outcome record; every constructor field is nullable and defaults to null when
 * absent.
 */
package com.zensazo.etopaz.data.remote.dto.feed.events

import com.zensazo.etopaz.data.remote.dto.feed.descriptions.Names
import kotlinx.serialization.Serializable

@Serializable
data class Outcome(
    val id :String? = null,
    val odd :Double? = null,
    val status :Int? = null,
    val shortCode: Int? = null,
    var outcomeName: Names? = null,
    val label: Names? = null,
){
    /**
     * Declared outside the constructor, so the data class equals, hashCode and copy ignore it.
     */
    var isAddedToBetSlip: Boolean = false
}
