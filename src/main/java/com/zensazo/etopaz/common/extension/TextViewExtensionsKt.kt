/*
 * Maps bonus, ticket and payment statuses to the colors of status labels and markers, and sets
 * start and end icons on text views. Each label helper pairs a solid text color with the matching
 * Alpha15 resource as background tint. The ticket marker helper and the color lookup use the solid
 * color alone. The three ticket helpers repeat the same status-to-color table, so a color change
 * needs all three edited.
 */
package com.zensazo.etopaz.common.extension

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.bet.TicketSubStatus
import com.zensazo.etopaz.common.enums.bonus.BonusStatus
import com.zensazo.etopaz.common.enums.transaction.PaymentStatus

// region Draw start or end icons on text views
fun TextView.changeTextViewDrawables(@DrawableRes startDrawable: Int?, @DrawableRes endDrawable: Int?) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        startDrawable?.let { drawable -> ContextCompat.getDrawable(context, drawable) },
        null,
        endDrawable?.let { drawable -> ContextCompat.getDrawable(context, drawable) },
        null
    )
// endregion

// region Configuring status text view
fun TextView.configureActiveStatus(status: BonusStatus) {
    when (status) {
        // Text gets the solid color and the background tint the matching Alpha15 resource; the
        // other branches follow the same pairing.
        BonusStatus.ACTIVE -> {
            setTextColor(context.getColor(R.color.green500))
            backgroundTintList = context.getColorStateList(R.color.green500Alpha15)
        }
        BonusStatus.EXPIRED -> {
            setTextColor(context.getColor(R.color.orange500))
            backgroundTintList = context.getColorStateList(R.color.orange500Alpha15)
        }
        BonusStatus.USED -> {
            setTextColor(context.getColor(R.color.blue500))
            backgroundTintList = context.getColorStateList(R.color.blue500Alpha15)
        }
        BonusStatus.CANCELLED -> {
            setTextColor(context.getColor(R.color.red500))
            backgroundTintList = context.getColorStateList(R.color.red500Alpha15)
        }

    }

}
// endregion
fun TextView.configureTicketSubStatus(status: TicketSubStatus) {
    // CASH_OUT and VOID share blue. Because the when at 182 lists no else, SOLD is the only value
    // left for the else branch. Here SOLD is blue, matching the view tint and the resource lookup
    // below.
    when (status) {
        TicketSubStatus.WON -> {
            setTextColor(context.getColor(R.color.green500))
            backgroundTintList = context.getColorStateList(R.color.green500Alpha15)
        }
        TicketSubStatus.LOST -> {
            setTextColor(context.getColor(R.color.red500))
            backgroundTintList = context.getColorStateList(R.color.red500Alpha15)
        }
        TicketSubStatus.REFUNDED -> {
            setTextColor(context.getColor(R.color.neutralYellow))
            // REFUNDED resolves its tint to a single color int and wraps it, whereas the other
            // branches load a color state list resource; for a plain color resource both give the
            // same single color.
            backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.neutralYellowAlpha15))

        }

        TicketSubStatus.CANCELED -> {
            setTextColor(context.getColor(R.color.orange500))
            backgroundTintList = context.getColorStateList(R.color.orange500Alpha15)
        }

        TicketSubStatus.VOID -> {
            setTextColor(context.getColor(R.color.blue500))
            backgroundTintList = context.getColorStateList(R.color.blue500Alpha15)
        }

        TicketSubStatus.CASH_OUT -> {
            setTextColor(context.getColor(R.color.blue500))
            backgroundTintList = context.getColorStateList(R.color.blue500Alpha15)
        }
        TicketSubStatus.OPEN -> {
            setTextColor(context.getColor(R.color.neutral400))
            backgroundTintList = context.getColorStateList(R.color.neutral400Alpha15)
        }


        else -> {
            setTextColor(context.getColor(R.color.blue500))
            backgroundTintList = context.getColorStateList(R.color.blue500Alpha15)
        }

    }
}


fun View.configureViewColorAccordingTicketStatus(status: TicketSubStatus) {
    // An exhaustive when expression with no else, so adding a TicketSubStatus value will not
    // compile until a color is chosen here and in the lookup below; the tint is the solid color,
    // not the Alpha15 variant the label uses.
    backgroundTintList = when (status) {
        TicketSubStatus.WON -> context.getColorStateList(R.color.green500)
        TicketSubStatus.LOST -> context.getColorStateList(R.color.red500)
        TicketSubStatus.REFUNDED -> context.getColorStateList(R.color.neutralYellow)
        TicketSubStatus.CANCELED ->  context.getColorStateList(R.color.orange500)
        TicketSubStatus.VOID -> context.getColorStateList(R.color.blue500)
        TicketSubStatus.CASH_OUT -> context.getColorStateList(R.color.blue500)
        TicketSubStatus.OPEN -> context.getColorStateList(R.color.neutral400)
        TicketSubStatus.SOLD -> context.getColorStateList(R.color.blue500)
    }
}

fun getColorAccordingTicketStatus(status: TicketSubStatus): Int {
    // Returns a color resource ID, not a resolved color, so callers must resolve it, for example
    // with ContextCompat.getColor, before use; SOLD gives R.color.blue500, the same resource as
    // VOID and CASH_OUT.
    return when (status) {
        TicketSubStatus.WON -> R.color.green500
        TicketSubStatus.LOST -> R.color.red500
        TicketSubStatus.REFUNDED -> R.color.neutralYellow
        TicketSubStatus.CANCELED ->  R.color.orange500
        TicketSubStatus.VOID -> R.color.blue500
        TicketSubStatus.CASH_OUT -> R.color.blue500
        TicketSubStatus.OPEN -> R.color.neutral400
        TicketSubStatus.SOLD -> R.color.blue500
    }
}



fun TextView.configureTransactionStatus(status: PaymentStatus) {
    // Colors pair up as PENDING and REFUNDED orange, CONFIRMED green, DECLINED and CANCELLED red,
    // IN_PROGRESS and FINISHED blue.
    when (status) {
        PaymentStatus.PENDING -> {
            setTextColor(context.getColor(R.color.orange500))
            backgroundTintList = context.getColorStateList(R.color.orange500Alpha15)
        }

        PaymentStatus.CONFIRMED -> {
            setTextColor(context.getColor(R.color.green500))
            backgroundTintList = context.getColorStateList(R.color.green500Alpha15)
        }
        PaymentStatus.DECLINED,
        PaymentStatus.CANCELLED -> {
            setTextColor(context.getColor(R.color.red500))
            backgroundTintList = context.getColorStateList(R.color.red500Alpha15)
        }
        PaymentStatus.IN_PROGRESS -> {
            setTextColor(context.getColor(R.color.blue500))
            backgroundTintList = context.getColorStateList(R.color.blue500Alpha15)
        }
        PaymentStatus.FINISHED -> {
            setTextColor(context.getColor(R.color.blue500))
            backgroundTintList = context.getColorStateList(R.color.blue500Alpha15)
        }
        PaymentStatus.REFUNDED -> {
            setTextColor(context.getColor(R.color.orange500))
            backgroundTintList = context.getColorStateList(R.color.orange500Alpha15)
        }

    }
}
