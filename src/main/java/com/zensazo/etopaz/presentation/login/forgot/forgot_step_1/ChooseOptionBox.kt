/*
 * Shows the delivery choices in a bordered card and keeps no state of its own. The caller holds
 * the chosen type, the typed values and the errors. Each OptionRow only reports a tap.
 * ChooseOptionBox checks the current type to decide which callback that tap calls. The field for
 * the chosen option expands under its row.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interFontFamily
import com.zensazo.etopaz.common.util.compose.roundedCorner6
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.presentation.common.compose.TextInputField
import com.zensazo.etopaz.presentation.common.compose.check_box.CheckBox
import com.zensazo.etopaz.presentation.common.compose.text_field.MobileNumberTextField

/**
 * The two places the reset code can go after an account check: the account's masked e-mail and
 * masked number. The chosen one ([type]) opens its field, where the user types the full address or
 * number. Tapping the chosen option again goes back to [OptionType.DEFAULT]. An option whose masked
 * value is blank (the account has none) is not shown. Errors are string resource ids.
 */
@Composable
fun ChooseOptionBox(
    maskedEmail: String,
    maskedNumber: String,
    email: String,
    @StringRes emailError: Int?,
    mobileNumber: String,
    @StringRes mobileNumberError: Int?,
    onNumberChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    selectedPrefixIndex: Int,
    onPrefixClick: () -> Unit,
    type: OptionType,
    onDefaultClick: () -> Unit,
    onEmailClick: () -> Unit,
    onPhoneClick: () -> Unit
) {
    // The keyboard controller is read once and passed to hideKeyboard from both fields' Done
    // actions.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Padding before the clip and border sets the card's outer margin. The 12dp padding after the
    // border spaces the rows from the edge. The clip and border use the same shape, so the corners
    // match.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
            .fillMaxWidth()
            .clip(roundedCorner6)
            .border(1.dp, themedColor(R.attr.colorNeutral75AndNeutral900), roundedCorner6)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // isNotBlank also treats a masked value made only of whitespace as missing, so that row
        // and its field are left out.
        if (maskedEmail.isNotBlank()) {
            // The same row either switches to this option or clears it. For example, with type
            // PHONE a tap calls onEmailClick and switches straight to e-mail. With type EMAIL the
            // tap calls onDefaultClick.
            OptionRow(
                text = maskedEmail,
                selected = type == OptionType.EMAIL,
                onClick = if (type == OptionType.EMAIL) onDefaultClick else onEmailClick
            )
            // The field leaves the composition after its exit animation. The typed e-mail survives
            // because it lives with the caller.
            AnimatedVisibility(visible = type == OptionType.EMAIL) {
                // The error id is resolved to text only when it is not null, so the field shows an
                // error only after the caller sets one.
                TextInputField(
                    value = email,
                    onValueChange = onEmailChanged,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(text = stringResource(R.string.text_e_mail)) },
                    error = emailError?.let { stringResource(it) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = { hideKeyboard(keyboardController) }),
                    singleLine = true
                )
            }
        }

        // The phone option follows the same blank rule, so an account can show one option, both or
        // neither.
        if (maskedNumber.isNotBlank()) {
            // This works like the e-mail row: a tap switches to PHONE, or returns to DEFAULT if
            // PHONE is already chosen.
            OptionRow(
                text = maskedNumber,
                selected = type == OptionType.PHONE,
                onClick = if (type == OptionType.PHONE) onDefaultClick else onPhoneClick
            )
            // Only one field can be open at a time, because type holds a single option.
            AnimatedVisibility(visible = type == OptionType.PHONE) {
                // Taps on the number field's prefix are passed to onPrefixClick, and the chosen
                // prefix comes back as selectedPrefixIndex.
                MobileNumberTextField(
                    number = mobileNumber,
                    onNumberChanged = onNumberChanged,
                    error = mobileNumberError?.let { stringResource(it) },
                    numberPrefixIndex = selectedPrefixIndex,
                    onPrefixClicked = onPrefixClick,
                    keyboardActions = KeyboardActions(onDone = { hideKeyboard(keyboardController) })
                )
            }
        }
    }
}

/**
 * One delivery option: the project's check box used as a radio mark, then the masked value. The
 * whole row is tappable.
 */
@Composable
private fun OptionRow(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The whole row, including the padding, is the tap target. The clip keeps the ripple inside
    // the rounded shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(roundedCorner6)
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The new checked value is ignored, and the box calls the same onClick as the row. Tapping
        // the box again therefore clears the choice instead of leaving it checked.
        CheckBox(
            checked = selected,
            onCheckedChange = { onClick() }
        )
        // The masked value is shown exactly as the caller passes it.
        Text(
            text = text,
            color = themedColor(R.attr.colorNeutral975AndNeutral1),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = interFontFamily
        )
    }
}
