/*
 * Provides Inter font families: the first maps five weight files so fontWeight picks one, and each
 * of the others holds a single file used whatever weight is asked for.
 */
package com.zensazo.etopaz.common.util.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.zensazo.etopaz.R

val interFontFamily = FontFamily(
    Font(R.font.inter_bold, FontWeight.Bold),
    Font(R.font.inter_light, FontWeight.Light),
    Font(R.font.inter_medium, FontWeight.Medium),
    Font(R.font.inter_regular, FontWeight.Normal),
    Font(R.font.inter_semibold, FontWeight.SemiBold)
)

/**
 * Each single-file family registers its font at the default Normal weight.
 */
val interRegular = FontFamily(
    Font(R.font.inter_regular),
)

val interMedium = FontFamily(
    Font(R.font.inter_medium),
)

val interSemiBold = FontFamily(
    Font(R.font.inter_semibold),
)
val interBold = FontFamily(
    Font(R.font.inter_bold),
)
val interLight = FontFamily(
    Font(R.font.inter_light),
)
