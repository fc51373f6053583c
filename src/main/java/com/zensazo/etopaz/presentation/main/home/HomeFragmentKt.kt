/*
 * Decides whether a sport counts as esports by matching its referenceId against a fixed list of
 * ids.
 */
package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.common.enums.general.SportType
import com.zensazo.etopaz.data.remote.dto.home.SportResponse

fun SportResponse.isEsports(): Boolean {
    return listOf(
        SportType.E_SOCCER.id,
        "1:sr:sport:196",
        "1:sr:sport:137",
        "1:sr:sport:195",
        "1:sr:sport:153"
    ).contains(referenceId)
}
