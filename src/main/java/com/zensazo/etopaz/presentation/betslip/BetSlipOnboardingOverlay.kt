package com.zensazo.etopaz.presentation.betslip

import androidx.compose.runtime.Composable

/**
 * The onboarding hint drawn over a slip with selections. The first commit holds nothing of its
 * content (no texts, images or a "seen" flag), so it draws nothing.
 */
@Composable
fun BetSlipOnboardingOverlay() {
}
