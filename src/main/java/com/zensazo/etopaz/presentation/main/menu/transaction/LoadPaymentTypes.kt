/*
 * Returns the stored payment type items, or an empty list when none are stored.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction

import com.zensazo.etopaz.common.util.utility.DataStoreManager

suspend fun loadPaymentTypes(dataStoreManager: DataStoreManager) =
    dataStoreManager.paymentTypes()?.items ?: emptyList()
