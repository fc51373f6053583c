/*
 * These extension functions fill an active bonus or free-bet list card from a BonusFreeBetDto.
 * They set the header text, the two wagering progress bars with their colors and visibility, the
 * info button's navigation and a constraint change. The functions share nothing but the binding's
 * views. configureProgressVisibility keeps the status label's first top margin in that view's tag,
 * so later calls on the same view can restore it after shrinking it.
 */
package com.zensazo.etopaz.presentation.main.menu.bonus.active

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.NavController
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.bonus.BonusStatus
import com.zensazo.etopaz.common.extension.configureActiveStatus
import com.zensazo.etopaz.common.extension.isGone
import com.zensazo.etopaz.common.extension.isVisibleOrGone
import com.zensazo.etopaz.common.extension.makeFirstCharUpperCase
import com.zensazo.etopaz.common.extension.orZero
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.util.utility.convertDpToPixel
import com.zensazo.etopaz.common.util.utility.convertTimestampToFormattedDate
import com.zensazo.etopaz.data.remote.dto.menu.bonus_free_bet.BonusFreeBetDto
import com.zensazo.etopaz.data.remote.dto.static_data.StaticListDto
import com.zensazo.etopaz.databinding.ListItemActiveBonusFreeBetBinding
import com.zensazo.etopaz.presentation.main.menu.bonus.BonusFragmentDirections
import com.zensazo.etopaz.presentation.main.menu.free_bet.FreeBetFragmentDirections

fun ListItemActiveBonusFreeBetBinding.bindHeaderData(
    bonus: BonusFreeBetDto,
    bonusStatuses: StaticListDto
) {
    textViewBonusTitle.text = bonus.bonusName
    textViewBonusAmount.text = root.context.getString(R.string.text_azn, bonus.givenAmount.toString())
    // A null expiresAt sets the date text to null, so the field shows nothing.
    textViewBonusDate.text = bonus.expiresAt?.convertTimestampToFormattedDate("dd.MM.yyyy HH:mm:ss")
    textViewBonusId.text = StringBuilder().apply {
        append("ID: ")
        append(bonus.userBonusId)
    }.toString()

    // The label text is the matching static-list entry's label with its first letter capitalised.
    // The colour styling is applied only when BonusStatus knows the id. A null bonusStatus leaves
    // both the text and the style unchanged.
    bonus.bonusStatus?.let {
        textViewBonusActiveStatus.text =
            bonusStatuses.items?.firstOrNull { status -> status.id == it }
                ?.label?.makeFirstCharUpperCase()
        BonusStatus.getStatusById(it)?.let {
            textViewBonusActiveStatus.configureActiveStatus(it)
        }
    }

}


fun ListItemActiveBonusFreeBetBinding.setOnListeners(
    navController: NavController,
    bonusData: BonusFreeBetDto,
    isFreeBet: Boolean
) {
    imageViewInfo.setOnClickListener {
        // Each Directions action belongs to its own fragment's destination, so isFreeBet has to
        // match the screen that hosts this list.
        if (isFreeBet) {
            navController.safeNavigate(
                FreeBetFragmentDirections.actionFreeBetFragmentToFreeBetDetailBottomSheetFragment(
                    freeBetData = bonusData
                )
            )
        } else {
            navController.safeNavigate(
                BonusFragmentDirections.actionBonusesFragmentToBonusDetailBottomSheetFragment(
                    bonusData = bonusData
                )
            )
        }
    }
}

fun ListItemActiveBonusFreeBetBinding.configureProgressColor(bonus: BonusFreeBetDto) {
    progressIndicatorBonus.setIndicatorColor(
        if (bonus.qualifyWagerProgressPct != 100.0 && bonus.qualifyLeftToWagerAmount != 0.0) {
            root.resources.getColor(R.color.blue500, null)
        } else {
            root.resources.getColor(R.color.green500, null)
        }

    )

    progressIndicatorRealBalance.setIndicatorColor(
        if (bonus.withdrawWagerProgressPct != 100.0 && bonus.withdrawLeftToWagerAmount != 0.0) {
            root.resources.getColor(R.color.blue500, null)
        } else {
            root.resources.getColor(R.color.green500, null)
        }
    )
}

fun ListItemActiveBonusFreeBetBinding.configureProgressVisibility(
    bonus: BonusFreeBetDto,
    isFreeBet: Boolean
) {
    groupFirstProgress.isVisibleOrGone(bonus.qualifyConditionEnabled == true)
    if (!isFreeBet) {
        // The withdraw bar shows only in the WITHDRAW_CONDITION state with a wagered amount other
        // than 0.0. A null amount also counts as other than 0.0, so it shows.
        groupSecondProgress.isVisibleOrGone(bonus.detailedBonusStatus == "WITHDRAW_CONDITION" && bonus.withdrawWageredAmount != 0.0)
    } else {
        groupSecondProgress.isGone()
    }


    // With both progress groups hidden, give the status label its own top spacing
    textViewBonusActiveStatus.apply {
        // The tag is written only on the first call, so it keeps the layout's own margin rather
        // than the 8dp override. When a progress group becomes visible again, the later branch
        // restores that margin.
        if (tag == null) tag = (layoutParams as ConstraintLayout.LayoutParams).topMargin
        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = if (groupFirstProgress.visibility == View.GONE && groupSecondProgress.visibility == View.GONE) {
                convertDpToPixel(8f, root.context).toInt()
            } else {
                (tag as? Int) ?: topMargin
            }
        }
    }
}

fun ListItemActiveBonusFreeBetBinding.configureConstraints(bonus: BonusFreeBetDto) {
    // Only an explicit false takes effect, so a null flag leaves the constraints as they are.
    if (bonus.qualifyConditionEnabled == false) {
        ConstraintSet().apply {
            clone(constraintLayout)
            connect(
                progressIndicatorRealBalance.id,
                ConstraintSet.END,
                textViewBonusActiveStatus.id,
                ConstraintSet.START
            )
            applyTo(constraintLayout)
        }
    }
}

fun ListItemActiveBonusFreeBetBinding.bindFirstProgressData(bonus: BonusFreeBetDto) {
    imageViewInfo.visibility = if (bonus.description.isNullOrEmpty()) View.GONE else View.VISIBLE
    // toInt truncates the percentage, so 99.9 shows as 99.
    progressIndicatorBonus.progress = bonus.qualifyWagerProgressPct?.toInt() ?: 0
    // The first figure is wagered minus left, truncated after the subtraction, and the second is
    // the wagered amount. For example, wagered 500.0 and left 120.5 gives "379" and "500". Null
    // amounts count as zero.
    textViewTurnoverBonusAmount.text = root.context.getString(
        R.string.text_x_x_azn,
        (bonus.qualifyWageredAmount.orZero() - bonus.qualifyLeftToWagerAmount.orZero()).toInt()
            .toString(),
        bonus.qualifyWageredAmount.orZero().toInt().toString()
    )
}

fun ListItemActiveBonusFreeBetBinding.bindSecondProgressData(bonus: BonusFreeBetDto) {
    // This uses the same formula as the qualifying bar, applied to the withdraw amounts.
    progressIndicatorRealBalance.progress = bonus.withdrawWagerProgressPct?.toInt() ?: 0
    textViewTurnoverRealBalanceAmount.text = root.context.getString(
        R.string.text_x_x_azn,
        (bonus.withdrawWageredAmount.orZero() - bonus.withdrawLeftToWagerAmount.orZero()).toInt()
            .toString(),
        bonus.withdrawWageredAmount.orZero().toInt().toString()
    )
}
