/*
 * Extension functions on the transaction history screen binding that show whether a provider or
 * status filter is active. Each one looks up the selected id. A match gives an enabled-colour
 * button with the chosen label and a close icon. No match resets the button to a disabled
 * placeholder with a down-arrow icon.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.transaction.PaymentStatus
import com.zensazo.etopaz.common.extension.makeFirstCharUpperCase
import com.zensazo.etopaz.data.remote.dto.static_data.StaticDto
import com.zensazo.etopaz.databinding.FragmentTransactionHistoryBinding
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.setButtonTextDisabledColor
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.setButtonTextEnabledColor
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.setImageViewIconArrowBottom
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.setImageViewIconClose

fun FragmentTransactionHistoryBinding.handleProviderButtonTextAndIcon(
    providerOptions: List<StaticDto>?,
    id: Int?
) {
    // A null list, or no entry whose id equals id, leaves selectedProvider null and sends the
    // button back to its placeholder state.
    val selectedProvider = providerOptions?.find {
        it.id == id
    }

    if (selectedProvider != null) {
        // Underscores in the label become hyphens, and a null label shows as empty text.
        setButtonTextEnabledColor(buttonProviderFilter, selectedProvider.label?.makeFirstCharUpperCase()?.replace("_", "-") ?: "")
        setImageViewIconClose(imageViewProviderFilter)
    } else {
        setButtonTextDisabledColor(buttonProviderFilter, root.context.getString(R.string.text_provider))
        setImageViewIconArrowBottom(imageViewProviderFilter)
    }
}


fun FragmentTransactionHistoryBinding.handleStatusButtonTextAndIcon(
    paymentOptions: List<StaticDto>?,
    id: Int?
) {
    // The status is matched against every PaymentStatus entry by id, not against paymentOptions,
    // and a null id never matches.
    val selectedStatus =  PaymentStatus.values().toList().find {
        (id != null && it.id == id)
    }

    if (selectedStatus != null) {
        // If the button has no context, its text is left as it was, but the icon still switches to
        // close below.
        buttonStatusFilter.context?.getString(selectedStatus.statusName)?.let {
            setButtonTextEnabledColor(
                buttonStatusFilter, it
            )
        }
        setImageViewIconClose(imageViewStatusFilter)
    } else {
        setButtonTextDisabledColor(buttonStatusFilter, root.context.getString(R.string.text_status_filter))
        setImageViewIconArrowBottom(imageViewStatusFilter)
    }
}
