/*
 * Shows a small, centered number field for a bet amount that keeps its own text and reports parsed
 * values to the caller. The caller's betAmount comes in through an effect that rewrites the text.
 * Each accepted edit goes out through onAmountChange as a Double, or 0.0 when the field is
 * cleared. The reported number lags the text whenever the text does not parse.
 */
package com.zensazo.etopaz.presentation.betslip.components.bet_controls

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.blue500
import com.zensazo.etopaz.common.util.compose.medium14
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.utility.formatDouble

@Composable
fun CurrentBetAmount(
    modifier: Modifier = Modifier,
    betAmount: Double,
    isClosed: Boolean = false,
    onAmountChange: (Double) -> Unit = {},
) {

    // Saveable, so a partly typed amount survives configuration changes; it stays empty unless the
    // effect below finds a non-zero betAmount.
    var betAmountStr by rememberSaveable {
        mutableStateOf("")
    }
    LaunchedEffect(betAmount) {
        // Zero is skipped so that clearing the field, which reports 0.0, does not get "0" written
        // back when the caller passes 0.0 in again.
        if (betAmount != 0.0) {
            betAmountStr = formatDouble(betAmount)
        }
    }


    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Rebuilt on every recomposition with the selection at the end, so the cursor always returns
    // to the end of the text after each edit.
    val textFieldValue = TextFieldValue(
        text = betAmountStr,
        selection = TextRange(betAmountStr.length)
    )

    // Disabled while isClosed; Done only clears focus, because each edit has already reported its
    // amount.
    BasicTextField(
        value = textFieldValue,
        onValueChange = {
            if (it.text.length <= 15) {
                // Only reached for text of 15 characters or fewer; a longer edit leaves the state
                // unchanged, so the field keeps its old text.
                betAmountStr = it.text
                if (it.text.isEmpty()) {
                    betAmountStr = ""
                    onAmountChange(0.0)
                }else {
                    try {
                        // A comma counts as the decimal point, so "2,5" reports 2.5; text such as
                        // "." fails to parse, and the caller keeps the last reported amount.
                        onAmountChange(it.text.replace(',', '.').toDouble())
                    } catch (e: NumberFormatException) {
                        // Input that is not a number yet is kept as text only
                    }
                }
            }

        },
        enabled = !isClosed,
        textStyle = medium14.copy(
            color = themedColor(R.attr.colorNeutral975AndNeutral1),
            textAlign = TextAlign.Center
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            }
        ),

        modifier = modifier
            .focusRequester(focusRequester)
            .widthIn(min = 50.dp, max = 80.dp)
            .onFocusChanged {

            }.imePadding(),
        cursorBrush = SolidColor(blue500)
    )
}
