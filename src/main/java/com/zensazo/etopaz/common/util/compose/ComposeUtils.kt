/*
 * Defines shared text styles, all on one two-weight Inter family, plus two composable helpers that
 * resolve theme attributes through the current composition's Context. The styles are immutable
 * shared values, so callers should vary one with copy().
 */
package com.zensazo.etopaz.common.util.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.composeColor
import com.zensazo.etopaz.common.extension.getThemedColor
import com.zensazo.etopaz.common.extension.getThemedDrawable

/**
 * Only SemiBold and Medium files are registered. Styles that ask for Normal weight get no exact
 * match and fall back to the nearest weight this family holds.
 */
val inter = FontFamily(
    Font(R.font.inter_semibold, FontWeight.SemiBold),
    Font(R.font.inter_medium, FontWeight.Medium),
)

val semibold18 = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = inter,
    lineHeight = 22.sp,
)

val semibold16 = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = inter,
    lineHeight = 22.sp,
)
val semibold20 = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = inter,
    lineHeight = 22.sp,
)


val medium18 = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = inter,
    lineHeight = 22.sp,
)
val medium16 = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = inter,
    lineHeight = 20.sp,
)
val regular16 = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = inter,
    lineHeight = 20.sp,
)
val regular14 = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = inter,
    lineHeight = 18.sp,
)

val medium14 = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = inter,
    lineHeight = 18.sp,
)

val medium12 = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = inter,
    lineHeight = 16.sp,
)


val regular12 = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = inter,
    lineHeight = 16.sp,
)

val semibold12 = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = inter,
    lineHeight = 22.sp,
)


/**
 * Reads LocalContext, so it works only inside composition. The value getThemedColor returns for
 * the id is turned into a Compose Color by the composeColor from the extension package.
 */
@Composable
fun themedColor(id: Int): Color = LocalContext.current.getThemedColor(id).composeColor

/**
 * The result of getThemedDrawable goes to painterResource as a drawable resource id. Like
 * themedColor, this needs an active composition.
 */
@Composable
fun themedPainterResource(attr: Int): Painter = painterResource(LocalContext.current.getThemedDrawable(attr))
