/*
 * Describes a league with its season and category, nested in FavoriteEvent; as a data class, two
 * leagues with the same fields are equal.
 */
package com.zensazo.topaz_crm_android.data.local.entity

data class League(
    val id: String,
    val currentSeasonId: String,
    val seasonName: String,
    val sportTypeRefId: String,
    val categoryId: String,
    val categoryName: String,
    val categoryOrder: Long,
    val countryCode: String,
    val year: String,
    val order: Long,
    val mbn: Long,
)
