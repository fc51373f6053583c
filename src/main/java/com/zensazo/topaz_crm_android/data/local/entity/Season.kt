/*
 * Room entity for the season table, keyed by a caller-supplied string id; every other column is
 * nullable and defaults to null.
 */
package com.zensazo.topaz_crm_android.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "season")
data class Season(

    @PrimaryKey
    val id: String,

    val seasonName: String? = null,

    val categoryOrder: String? = null,

    val categoryName: String? = null,

    val countryCode: String? = null,

    val order: Int? = null
)
