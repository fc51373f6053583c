/*
 * Builds the toolbar and routes its clicks, using one shared flag for web view visibility.
 */
package com.zensazo.etopaz.presentation.main.more_market

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController

@Composable
internal fun MoreMarketToolbarContent(
    fragment: MoreMarketFragment,
    isWebViewVisible: MutableState<Boolean>
) {
    // Back first dismisses an open web view, and only when none is shown does it pop the
    // navigation stack.
    val onBack: () -> Unit = {
        if (isWebViewVisible.value) {
            isWebViewVisible.value = false
        } else {
            fragment.findNavController().popBackStack()
        }
    }

    val onClose = {
    }

    // Remembered so the same lambda instance is passed across recompositions.
    val onWebViewClick = remember {
        {
            isWebViewVisible.value = true
        }
    }
    MoreMarketToolbar(
        onBackClick = onBack,
        onFavoriteClick = onClose,
        onStatsClick = onWebViewClick
    )
}
