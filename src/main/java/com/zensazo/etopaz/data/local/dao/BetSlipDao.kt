/*
 * Room data access for the bet_slip table: both inserts replace any row with a conflicting key,
 * the per-market updates and the single delete match on marketId, and getBetSlipItems returns a
 * Flow that Room re-emits whenever the table changes.
 */
package com.zensazo.etopaz.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import kotlinx.coroutines.flow.Flow

@Dao
interface BetSlipDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addToBetSlip(item: BetSlipItem)

    @Query("DELETE FROM bet_slip WHERE marketId = :id")
    suspend fun removeFromBetSlip(id: String)

    @Query("SELECT * FROM bet_slip")
    fun getBetSlipItems(): Flow<List<BetSlipItem>>

    @Query("DELETE FROM bet_slip")
    suspend fun deleteAllBets()

    /**
     * No WHERE clause, so every row in the slip gets the same closed flag.
     */
    @Query("update bet_slip set isMarketClosed = :isClosed")
    suspend fun updateAllBetsClosed(isClosed: Boolean)

    @Query("UPDATE bet_slip SET amount = :amount WHERE marketId = :marketId")
    suspend fun updateBetSlipItemAmount(marketId: String, amount: Double)

    @Query("UPDATE bet_slip SET isBanco = :isBanco WHERE marketId = :marketId")
    suspend fun updateBetSlipItemBanco(marketId: String, isBanco: Boolean)

    @Query("UPDATE bet_slip SET isOutcomeFrozen = :isOutcomeFrozen WHERE marketId = :marketId")
    suspend fun updateBetSlipItemOutcomeFreeze(marketId: String, isOutcomeFrozen: Boolean)

    /**
     * One-shot count, unlike the observed getBetSlipItems stream.
     */
    @Query("SELECT COUNT(*) FROM bet_slip")
    suspend fun getBetSlipItemsCount(): Int

    /**
     * Filters by marketId and stores the status as an Int; an unknown marketId changes no rows.
     */
    @Query("UPDATE bet_slip SET outcomeStatus = :status WHERE marketId = :marketId")
    suspend fun updateMarketStatusByEventId(marketId: String, status: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addToBetSlipList(valueToUse: List<BetSlipItem>)
}
