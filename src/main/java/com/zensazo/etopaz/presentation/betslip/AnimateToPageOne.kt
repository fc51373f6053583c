/*
 * Suspends while animating the given pager to page index 1 over a 400 ms tween.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

suspend fun animateToPageOne(betSlipPagerState: PagerState) =
    betSlipPagerState.animateScrollToPage(1, animationSpec = tween(400))
