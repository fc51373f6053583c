/*
 * Marks each stored bet slip item closed when the setting for its section is "DOWN", then saves it
 * back.
 */
package com.zensazo.etopaz.common.util.network

import kotlinx.coroutines.flow.first

suspend fun SocketHandler.updateBetSlipClosedStates() {
    val betSlipItems = betSlipDao.getBetSlipItems().first()
    for (item in betSlipItems) {
        // Live items read "LIVE", while false or null read "PRE_MATCH". A missing key gives null,
        // which leaves the item open.
        val eventTypeStatus = when (item.live) {
            true -> ssbtSettings.value["LIVE"]
            else -> ssbtSettings.value["PRE_MATCH"]
        }
        item.closed = eventTypeStatus == "DOWN"
        betSlipDao.addToBetSlip(item)
    }
}
