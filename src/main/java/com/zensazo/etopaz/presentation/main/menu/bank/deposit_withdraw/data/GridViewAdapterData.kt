/*
 * Defines the closed set of payment ways that the deposit/withdraw grid can show. Each way is a
 * Parcelable singleton that pairs an operation direction with a way type, a drawable and a raw
 * name string. There are eight entries: five deposit ways and three withdraw ways, and MILLI_ON
 * and E_MANAT appear only as deposits. Because the type is Parcelable,
 * DepositWithdrawOperationFragmentArgs can read it from a Bundle as its navigation argument.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.bank.BankOperationType
import com.zensazo.etopaz.common.enums.bank.BankOperationWayType
import kotlinx.parcelize.Parcelize

/**
 * Every entry below sets icon and rawName and passes its direction and way type positionally; the
 * sealed hierarchy means a when over these entries can be exhaustive.
 */
@Keep
sealed class GridViewAdapterData(
    val operationType: BankOperationType,
    val wayType: BankOperationWayType,
    val icon: Int? = null,
    val iconAttr: Int? = null,
    val rawName: String? = null
) : Parcelable {

    /**
     * Parcelize on each object is what lets a chosen entry travel inside a navigation Bundle.
     */
    @Parcelize
    object DepositMilliOn : GridViewAdapterData(
        BankOperationType.DEPOSIT,
        BankOperationWayType.MILLI_ON,
        icon = R.drawable.ic_million,
        rawName = "MILLION"
    )

    @Parcelize
    object DepositAzeriCard : GridViewAdapterData(
        BankOperationType.DEPOSIT,
        BankOperationWayType.AZERI_CARD,
        icon = R.drawable.azeri_card_icon,
        rawName = "AZERICARD"
    )

    @Parcelize
    object WithDrawAzeriCard : GridViewAdapterData(
        BankOperationType.WITHDRAW,
        BankOperationWayType.AZERI_CARD,
        icon = R.drawable.azeri_card_icon,
        rawName = "AZERICARD"
    )

    @Parcelize
    object DepositM10 : GridViewAdapterData(
        BankOperationType.DEPOSIT,
        BankOperationWayType.M10,
        icon = R.drawable.m10_logo,
        rawName = "M10"
    )

    @Parcelize
    object WithDrawM10 : GridViewAdapterData(
        BankOperationType.WITHDRAW,
        BankOperationWayType.M10,
        icon = R.drawable.m10_logo,
        rawName = "M10"
    )

    @Parcelize
    object DepositCibPay : GridViewAdapterData(
        BankOperationType.DEPOSIT,
        BankOperationWayType.CIB_PAY,
        icon = R.drawable.cib_pay_logo,
        rawName = "CIB"
    )

    @Parcelize
    object WithDrawCibPay : GridViewAdapterData(
        BankOperationType.WITHDRAW,
        BankOperationWayType.CIB_PAY,
        icon = R.drawable.cib_pay_logo,
        rawName = "CIB"
    )

    @Parcelize
    object DepositEManat : GridViewAdapterData(
        BankOperationType.DEPOSIT,
        BankOperationWayType.E_MANAT,
        icon = R.drawable.emanat_new_logo,
        rawName = "EMANAT"
    )
}
