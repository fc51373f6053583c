/*
 * Fills one bonus free-bet history list item from a BonusFreeBetDto, writing its name, amount,
 * expiry date and user bonus ID into the bound views. The status text comes from the static status
 * list passed in, and the status styling comes from the BonusStatus enum, both keyed by the same
 * status id.
 */
package com.zensazo.etopaz.presentation.main.menu.bonus.history

import android.annotation.SuppressLint
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.bonus.BonusStatus
import com.zensazo.etopaz.common.extension.configureActiveStatus
import com.zensazo.etopaz.common.extension.makeFirstCharUpperCase
import com.zensazo.etopaz.common.util.utility.convertTimestampToFormattedDate
import com.zensazo.etopaz.data.remote.dto.menu.bonus_free_bet.BonusFreeBetDto
import com.zensazo.etopaz.data.remote.dto.static_data.StaticListDto
import com.zensazo.etopaz.databinding.ListItemBonusFreeBetHistoryBinding

@SuppressLint("SetTextI18n")
fun ListItemBonusFreeBetHistoryBinding.bindHeaderData(
    bonus: BonusFreeBetDto,
    bonusStatuses: StaticListDto
) {
    // Daxil olan verilənləri dəyişənə təyin edirik
    val data: BonusFreeBetDto = bonus

    // Bonus başlığını təyin edirik
    textViewBonusTitle.text = data.bonusName

    // Bonus məbləğini təyin edirik
    textViewBonusAmount.text = root.context.getString(R.string.text_azn, data.givenAmount.toString())

    // Bonusun son tarixini göstəririk
    textViewBonusDate.text = data.expiresAt?.run {
        // If expiresAt is null, run is skipped and the date view gets null text, so it shows
        // nothing.
        convertTimestampToFormattedDate(this, "dd.MM.yyyy HH:mm:ss")
    }

    // Bonus ID-sini göstəririk
    textViewBonusId.text = "ID: ${data.userBonusId}"

    // Əgər bonus statusu mövcuddursa, aktiv statusu təyin edirik
    data.bonusStatus?.let { statusId ->
        textViewBonusActiveStatus.text =
            bonusStatuses.items?.find { it.id == statusId }?.label?.makeFirstCharUpperCase()
        // The label is the first static item whose id equals the status id, with its first letter
        // upper-cased; with no match the text is null. Styling is applied only when BonusStatus
        // knows the id. If bonusStatus itself is null, neither the text nor the styling of this
        // view is touched.
        BonusStatus.getStatusById(statusId)?.let {
            textViewBonusActiveStatus.configureActiveStatus(it)
        }
    }
}
