/*
 * An empty use case wrapping a Params holder whose five fields are all nullable.
 */
package com.zensazo.etopaz.domain.use_case.menu.my_bets

class GetBetHistoryUseCase{
    data class Params(
        val bonusType:List<String>?,
        val endDate:Long?,
        val startDate:Long?,
        val stakeAmount:Double?,
        val status:Int?
    )
}
