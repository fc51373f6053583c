package com.zensazo.etopaz.presentation.util.enums

import androidx.annotation.Keep

/**
 * The payment providers a transaction names by id; the label shows with its first letter upper
 * case and "_" as "-". Withdrawals through CIB (4) and AzeriCard (5) can be cancelled.
 */
@Keep
enum class Providers(val id: Int, val label: String) {
    CIB(4, "cib"),
    AZERI_CARD(5, "azeri_card")
}
