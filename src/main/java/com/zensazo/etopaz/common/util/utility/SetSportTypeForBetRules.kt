/*
 * Encodes the bet-rules sport types to a JSON string, since preferences hold only simple values,
 * and stores it under its key.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.MutablePreferences
import com.zensazo.etopaz.data.remote.dto.menu.bet_rule.SportTypeDtoContainer

fun MutablePreferences.setSportTypeForBetRules(sportTypes: SportTypeDtoContainer) {
    this[DataStoreManager.SPORT_TYPES_FOR_BET_RULES] =
        SingleObjects.json.encodeToString(SportTypeDtoContainer.serializer(), sportTypes)
}
