/*
 * Stores a non-null bet slip item through the DAO's add call; null is skipped.
 */
package com.zensazo.etopaz.common.util.network

import com.zensazo.etopaz.data.local.entity.BetSlipItem

suspend fun SocketHandler.enableEventBetSlipUpdate(item: BetSlipItem?) {
    if (item != null) {
        betSlipDao.addToBetSlip(item)
    }
}
