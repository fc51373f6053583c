/*
 * Room database holding only the bet_slip table at schema version 4, exposing its single DAO
 * through betSlipDao.
 */
package com.zensazo.etopaz.data.local.database

import androidx.room.Database
import com.zensazo.etopaz.data.local.dao.BetSlipDao
import com.zensazo.etopaz.data.local.entity.BetSlipItem

@Database(entities = [BetSlipItem::class], version = 4)
abstract class RoomDatabase : androidx.room.RoomDatabase() {
    abstract fun betSlipDao(): BetSlipDao
}
