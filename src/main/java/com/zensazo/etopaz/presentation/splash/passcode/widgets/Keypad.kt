/*
 * Draws a four-row numeric keypad for passcode entry and reports each press to the caller through
 * onKeyClicked as a KeyType. The composable converts the pixel width and height in
 * KeypadDimensions to Dp with the current density. It then lays out three digit rows from
 * keypadDigits and a last row holding biometric or a blank cell, "0" and backspace. Every cell
 * gets the same size, a third of the width and a quarter of the height left after the three
 * vertical gaps, so the columns line up under SpaceBetween. Colors go to every KeypadButton and
 * the text style only to those with text labels.
 */
package com.zensazo.etopaz.presentation.splash.passcode.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.times
import com.zensazo.etopaz.R

/**
 * Keys set the row order. mapOf keeps insertion order, so rows render as 1-2-3, 4-5-6 and 7-8-9
 * from top to bottom.
 */
private val keypadDigits: Map<Int, List<String>> =
    mapOf(1 to listOf("1", "2", "3"), 2 to listOf("4", "5", "6"), 3 to listOf("7", "8", "9"))

/**
 * Keeps no entered digits itself, so the caller must collect them from the KeyType events.
 * isBiometricEnabled defaults to true, so the fingerprint key shows unless the caller turns it
 * off.
 */
@Composable
internal fun Keypad(
    modifier: Modifier = Modifier,
    onKeyClicked: (type: KeyType) -> Unit,
    isBiometricEnabled: Boolean = true,
    keypadDimensions: KeypadDimensions,
    keypadButtonColors: KeypadButtonColors,
    keypadButtonTextStyle: KeypadButtonTextStyle
) {
    // The Column takes exactly the converted keypad size, and verticalSpacing, already a Dp value,
    // goes between all four rows.
    Column(
        modifier = modifier
            .size(
                width = with(LocalDensity.current) { keypadDimensions.width.toDp() },
                height = with(LocalDensity.current) { keypadDimensions.height.toDp() }
            ),
        verticalArrangement = Arrangement.spacedBy(keypadDimensions.verticalSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        keypadDigits.keys.forEach { key ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(), // fills full width of its parent (keypad) to show evenly placed keypad buttons
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Cell height subtracts the three gaps between four rows before dividing. For
                // example, a height of 800 px at density 2 (400 dp) with 16 dp spacing gives cells
                // (400 − 48) / 4 = 88 dp tall, and a width of 900 px gives 450 / 3 = 150 dp wide.
                // The lookup uses a key taken from the same map, so the safe call never skips a
                // row here.
                keypadDigits[key]?.forEach { digit ->
                    KeypadButton(
                        modifier = Modifier
                            .height((with(LocalDensity.current) { keypadDimensions.height.toDp() } - 3 * keypadDimensions.verticalSpacing) / 4)
                            .width(with(LocalDensity.current) { keypadDimensions.width.toDp() } / 3),
                        colors = keypadButtonColors,
                        textStyle = keypadButtonTextStyle,
                        text = digit
                    ) {
                        // Sends the digit as its string label, the same text shown on the button.
                        onKeyClicked(KeyType.Digit(digit))
                    }
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // When biometrics are off, a blank Box of the same cell size takes the first slot
            // instead.
            if (isBiometricEnabled) {
                KeypadButton(
                    modifier = Modifier
                        .height((with(LocalDensity.current) { keypadDimensions.height.toDp() } - 3 * keypadDimensions.verticalSpacing) / 4)
                        .width(with(LocalDensity.current) { keypadDimensions.width.toDp() } / 3),
                    colors = keypadButtonColors,
                    icon = R.drawable.ic_fingerprint
                ) {
                    // Biometric carries no digit, so the caller decides how to handle it.
                    onKeyClicked(KeyType.Biometric)
                }
            } else {
                // empty placeholder keeps "0" and delete in their columns
                Box(
                    modifier = Modifier
                        .height((with(LocalDensity.current) { keypadDimensions.height.toDp() } - 3 * keypadDimensions.verticalSpacing) / 4)
                        .width(with(LocalDensity.current) { keypadDimensions.width.toDp() } / 3)
                        .clip(CircleShape)
                        .aspectRatio(1f)
                ) {}
            }
            KeypadButton(
                modifier = Modifier
                    .height((with(LocalDensity.current) { keypadDimensions.height.toDp() } - 3 * keypadDimensions.verticalSpacing) / 4)
                    .width(with(LocalDensity.current) { keypadDimensions.width.toDp() } / 3),
                colors = keypadButtonColors,
                textStyle = keypadButtonTextStyle,
                text = "0"
            ) {
                // Zero is sent the same way as the other digits, as Digit("0").
                onKeyClicked(KeyType.Digit("0"))
            }

            KeypadButton(
                modifier = Modifier
                    .height((with(LocalDensity.current) { keypadDimensions.height.toDp() } - 3 * keypadDimensions.verticalSpacing) / 4)
                    .width(with(LocalDensity.current) { keypadDimensions.width.toDp() } / 3),
                colors = keypadButtonColors,
                icon = R.drawable.ic_keypad_delete
            ) {
                // Backspace is only an event; removing the last digit happens wherever the caller
                // stores the entry.
                onKeyClicked(KeyType.Backspace)
            }

        }
    }
}
