/*
 * Returns the stored provider type items, or an empty list when none are stored.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction

import com.zensazo.etopaz.common.util.utility.DataStoreManager

suspend fun loadProviderTypes(dataStoreManager: DataStoreManager) =
    dataStoreManager.providerTypes()?.items ?: emptyList()
