/*
 * Carries the counts, ticket id and money amounts for one accepted bet; each amount may be null.
 */
package com.zensazo.etopaz.presentation.betslip.accepted

data class BetDetailData(
    val betCount: Int = 1,
    val eventCount: Int = 1,
    val id: String = "215616",
    val stake: Double? = 5.0,
    val betTax: Double? = 0.0,
    val netWin: Double? = 33.5,
)
