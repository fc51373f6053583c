package com.zensazo.etopaz.data.remote.dto.menu.bonus_free_bet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One sport-wagering bonus or free bet (user/account-bonuses/...); Parcelable because the detail
 * sheets receive it as a navigation argument.
 */
@Serializable
@Parcelize
data class BonusFreeBetDto(
    val userBonusId: Long? = null,
    val bonusName: String? = null,
    val description: String? = null,
    val givenAmount: Double? = null,
    val expiresAt: Long? = null,
    val bonusStatus: Int? = null,
    val detailedBonusStatus: String? = null,
    val qualifyConditionEnabled: Boolean? = null,
    val qualifyWageredAmount: Double? = null,
    val qualifyLeftToWagerAmount: Double? = null,
    val qualifyWagerProgressPct: Double? = null,
    val withdrawWageredAmount: Double? = null,
    val withdrawLeftToWagerAmount: Double? = null,
    val withdrawWagerProgressPct: Double? = null
) : Parcelable
