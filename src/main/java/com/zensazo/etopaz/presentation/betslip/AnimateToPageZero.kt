/*
 * Suspends while animating the given pager back to page index 0 over a 400 ms tween.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

suspend fun animateToPageZero(betSlipPagerState: PagerState) =
    betSlipPagerState.animateScrollToPage(0, animationSpec = tween(400))
