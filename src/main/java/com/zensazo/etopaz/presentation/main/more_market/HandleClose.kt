/*
 * Pops the fragment's navigation back stack when the close flag is true.
 */
package com.zensazo.etopaz.presentation.main.more_market

import androidx.navigation.fragment.findNavController

internal suspend fun MoreMarketFragment.handleClose(isClosed: Boolean) {
    if (isClosed) findNavController().popBackStack()
}
