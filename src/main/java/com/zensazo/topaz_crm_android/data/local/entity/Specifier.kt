/*
 * Room table of nullable name/value rows, each tagged by an indexed belongingUniqueMarketId for
 * quick lookup by that value.
 */
package com.zensazo.topaz_crm_android.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "specifier"
)
/**
 * Leaving id at 0 lets Room assign the key on insert.
 */
data class Specifier(

    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    val name: String?,

    val value: String?,

    @ColumnInfo(index = true)
    val belongingUniqueMarketId: String?
)
